/*
 * Lists the areas under the first city of the first province in the district dictionary and
 * returns the tapped area together with that province and city. initView builds the list and the
 * search box, then calls requestAddress. That call stores the province and city ids and names in
 * fields and keeps the area list in addressList. search filters addressList by name into a fresh
 * list for the adapter, leaving addressList whole. The click handler in convert reads the province
 * and city fields at tap time; rows only exist once the response has set them.
 */
package cn.com.jalmevan.common.address;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.commom.R;
import cn.com.jalmevan.common.model.address.AddressBean;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.net.JavaRequestParem;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.net.request.RequestListner;

import java.util.ArrayList;
import java.util.List;

public class SchoolSelectOldFragment extends BaseFragment {

    private CommonAdapter commonAdapter;
    /**
     * Starts empty, so typing before the response arrives shows no rows instead of failing.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    /**
     * These four are set together in the success handler of requestAddress and copied into every
     * result bundle.
     */
    private String provinceId;
    private String cityId;
    private String provinceName;
    private String cityName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_select;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        removeDivider();
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAll();
            }
        });
        setCenter("学校选择");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        RecyclerView recyclerView = findViewById(R.id.schoolRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(commonAdapter = new CommonAdapter<AddressBean>(mActivity, R.layout.item_school_select, null) {

            @Override
            public void convert(ViewHolder holder, final AddressBean addressBean) {
                holder.setText(R.id.schoolNameTV, addressBean.getName());
                // The listener sits on the name text view, not the whole row, so only a tap on the
                // name selects the area.
                holder.setOnClickListener(R.id.schoolNameTV, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("provinceId", provinceId);
                        bundle.putString("provinceName", provinceName);
                        bundle.putString("cityId", cityId);
                        bundle.putString("cityName", cityName);
                        // Only areaId and areaName come from the tapped row; the other four keys
                        // are the same for every row.
                        bundle.putString("areaId", addressBean.getId());
                        bundle.putString("areaName", addressBean.getName());
                        finishAllWithResult(bundle);
                    }
                });
            }
        });
        final EditText searchET = findViewById(R.id.searchET);
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        requestAddress();
    }

    private void requestAddress() {
        RequestParem javaRequestParem = JavaRequestParem.get(BaseUrlAddress.PURCHASE_JAVA_URL + "/pub/dictionary/district");
        // The handler below expects a province list whose first entry nests cities and then areas.
        javaRequestParem.put("type", 1);

        IonNetInterface.get().doRequest(javaRequestParem, new RequestListner<AddressBean>(AddressBean.class) {
            @Override
            public void onEnd(ResultMessage resultMessage) {
                super.onEnd(resultMessage);
            }

            @Override
            public boolean onSuccess(List<AddressBean> addressBeans) throws Exception {
                if (!addressBeans.isEmpty()) {
                    // Each check guards the next lookup. If any link in the province, city and
                    // area chain is missing, no field changes and the list stays as it was.
                    // Example: a response of province P holding city C holding areas A1 and A2
                    // fixes P and C and shows A1 and A2.
                    if (addressBeans.get(0) != null && addressBeans.get(0).getChildList() != null
                            && !addressBeans.get(0).getChildList().isEmpty() && addressBeans.get(0).getChildList().get(0) != null
                            && addressBeans.get(0).getChildList().get(0).getChildList() != null) {
                        provinceId = addressBeans.get(0).getId();
                        provinceName = addressBeans.get(0).getName();
                        cityId = addressBeans.get(0).getChildList().get(0).getId();
                        cityName = addressBeans.get(0).getChildList().get(0).getName();
                        addressList = addressBeans.get(0).getChildList().get(0).getChildList();

                        List<AddressBean> tmpAddressList = new ArrayList<>();
                        // The adapter gets a copy so that filtering never alters addressList.
                        tmpAddressList.addAll(addressList);
                        commonAdapter.setDatas(tmpAddressList);
                    }
                }
                return super.onSuccess(addressBeans);
            }
        });
    }


    /**
     * Case-sensitive substring match over addressList. An empty query matches every area, so
     * clearing the box restores the full list.
     */
    private void search(String searchText) {
        List<AddressBean> tmpAddressList = new ArrayList<>();
        for (AddressBean addressBean : addressList) {
            if (addressBean.getName().contains(searchText)) {
                tmpAddressList.add(addressBean);
            }
        }
        commonAdapter.setDatas(tmpAddressList);
    }

}
