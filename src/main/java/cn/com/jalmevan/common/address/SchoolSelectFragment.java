/*
 * Shows a searchable list of schools for one district and hands the picked school back to the
 * caller. onCreate reads the district ids from the inherited bundle. initView builds the list,
 * wires the search box and then calls requestSchools, which fills schoolList from the server.
 * search filters schoolList by name into a new list for the adapter, so the full result stays
 * available for every later query. Tapping a row returns the school's id and name through
 * finishAllWithResult.
 */
package cn.com.jalmevan.common.address;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.OnItemClickListener;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.commom.R;
import cn.com.jalmevan.common.model.address.SchoolBean;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.net.JavaRequestParem;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.net.request.RequestListner;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/schoolSelect")
public class SchoolSelectFragment extends BaseFragment {

    private CommonAdapter commonAdapter;
    /**
     * Holds the full server result. It starts empty, so a keystroke typed before the response
     * arrives filters nothing and shows no rows.
     */
    private List<SchoolBean> schoolList = new ArrayList<>();
    /**
     * Sent as the districtIds query value. It stays null when the fragment has no bundle or the
     * bundle has no "key-id" entry.
     */
    private String districtIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bundle != null) {
            districtIds = bundle.getString("key-id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_select;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        removeDivider();
        // Back leaves through finishAll, which, unlike a row click, is given no result bundle.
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
        // The adapter starts with no data; rows appear only after requestSchools succeeds with a
        // non-empty list.
        recyclerView.setAdapter(commonAdapter = new CommonAdapter<SchoolBean>(mActivity, R.layout.item_school_select, null) {

            @Override
            public void convert(ViewHolder holder, final SchoolBean school) {
                holder.setText(R.id.schoolNameTV, school.getName());
            }
        });
        commonAdapter.setOnItemClickListener(new OnItemClickListener<SchoolBean>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, SchoolBean school, int position) {
                // The keys "schoolId" and "schoolName" must match what the caller reads from the
                // result; renaming them here alone breaks that hand-off.
                Bundle bundle = new Bundle();
                bundle.putString("schoolId", school.getId());
                bundle.putString("schoolName", school.getName());
                finishAllWithResult(bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, SchoolBean school, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        final EditText searchET = findViewById(R.id.searchET);
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. Clearing the box passes an empty string, which every
                // name contains, so the full list comes back.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Applies the same filter as the text watcher. Returning false lets the
                    // editor's default action for the key still run.
                    search(searchET.getText().toString());
                }
                return false;
            }
        });
        requestSchools();
    }

    private void requestSchools() {
        RequestParem javaRequestParem = JavaRequestParem.get(BaseUrlAddress.PURCHASE_JAVA_URL + "/v1/private/common/data/userschool/district");
        // Whatever onCreate read, including null, is sent as is.
        javaRequestParem.put("districtIds", districtIds);

        IonNetInterface.get().doRequest(javaRequestParem, new RequestListner<SchoolBean>(SchoolBean.class) {
            @Override
            public void onEnd(ResultMessage resultMessage) {
                super.onEnd(resultMessage);
            }

            @Override
            public boolean onSuccess(List<SchoolBean> schools) throws Exception {
                // An empty response leaves both schoolList and the shown rows as they were.
                if (!schools.isEmpty()) {
                    schoolList = schools;
                    // The adapter gets a copy so that later filtering never changes schoolList
                    // itself.
                    List<SchoolBean> tmpSchoolList = new ArrayList<>();
                    tmpSchoolList.addAll(schoolList);
                    commonAdapter.setDatas(tmpSchoolList);
                }
                return super.onSuccess(schools);
            }
        });
    }


    /**
     * Matching is a case-sensitive substring test. With "Alpha School" and "Beta School", the
     * query "ta" keeps only the second, and "school" keeps neither. Each call starts again from
     * schoolList, so widening a query after narrowing it brings rows back.
     */
    private void search(String searchText) {
        List<SchoolBean> tmpSchoolList = new ArrayList<>();
        for (SchoolBean school : schoolList) {
            if (school.getName().contains(searchText)) {
                tmpSchoolList.add(school);
            }
        }
        commonAdapter.setDatas(tmpSchoolList);
    }

}
