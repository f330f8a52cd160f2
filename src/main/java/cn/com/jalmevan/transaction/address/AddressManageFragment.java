/*
 * Shows the logged-in user's receiver addresses in a list and, when opened in choose mode, hands
 * the tapped address back to the caller. onCreate reads choose mode and the previously chosen
 * address id from the arguments. initSuccessView builds the list and calls requestData, which
 * fetches the addresses on an IO thread and fills the adapter on the main thread. The add and edit
 * buttons open the address editor, and its result comes back through onActivityResult, which
 * reloads the list and may flag that the old address was touched. onFragmentBackPressd then reads
 * the shared fields addressId, mReceiverAddressBean and isOldAddressChange to decide what result,
 * if any, to return.
 */
package cn.com.jalmevan.transaction.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.OnItemClickListener;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.model.user.ReceiverAddressData;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.NoNullUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path, so other modules open it by route rather than by class.
 */
@Route(path = "/address/manage")
public class AddressManageFragment extends BaseLoadingRxFragment {
    private RecyclerView mAddressRV;
    private CommonAdapter<ReceiverAddressBean> mAdapter;
    private TextView addBottomTV;
    private boolean isChoose = false;//true是选择 false 管理
    /**
     * Address tapped in choose mode; it stays null until a row is tapped, and is put into the
     * result bundle whenever a result is returned.
     */
    private ReceiverAddressBean mReceiverAddressBean;
    private long oldAddressId = 0;//旧地址ID
    /**
     * Id of the address tapped in choose mode; 0 means nothing was picked.
     */
    private long addressId = 0;
    private boolean isOldAddressChange = false;//旧地址是否被修改

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments have defaults when absent: choose mode off and an old id of 0, and an old
        // id of 0 turns off the change tracking in onActivityResult.
        isChoose = bundle.getBoolean("isChoose", false);
        oldAddressId = bundle.getLong("addressId", 0);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFragmentBackPressd();
            }
        });
        if (isChoose) {
            setCenter("选择地址");
        } else {
            setCenter("地址管理");
        }
    }

    @Override
    protected int getSuccessLayoutId() {
        return R.layout.layout_address_manage;
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        mAddressRV = findViewById(R.id.recyclerView);
        addBottomTV = findViewById(R.id.tv_add_address);
        mAddressRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with null data and is filled only once requestData succeeds.
        mAddressRV.setAdapter(mAdapter = new CommonAdapter<ReceiverAddressBean>(mActivity, R.layout.item_address_manage, null) {
            @Override
            public void convert(ViewHolder holder, final ReceiverAddressBean address) {
                holder.setText(R.id.tv_name, address.getReceiveUser());
                holder.setText(R.id.tv_name_phone, address.getReceiveMobile());
                // The summary and the area detail are joined with no separator between them.
                holder.setText(R.id.tv_detail, address.getAddressSummary() + address.getAddressAreaDetail());
                // The edit icon opens the editor on this row's address, separately from the row
                // click used for choosing.
                holder.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpTransactionUtils.toAddressEditFragment(mActivity, address);
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ReceiverAddressBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ReceiverAddressBean bean, int position) {
                // In manage mode a row tap does nothing; in choose mode it records the pick and
                // leaves at once through the back handler, which builds the result.
                if (isChoose) {
                    mReceiverAddressBean = bean;
                    addressId = bean.getId();
                    onFragmentBackPressd();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ReceiverAddressBean o, int position) {
                return false;
            }
        });
        addBottomTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the editor for a new address; the no-data button below does
                // the same.
                JumpTransactionUtils.toAddressEditFragment(mActivity, null);
            }
        });
        setNodataBtn("添加新地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toAddressEditFragment(mActivity, null);
            }
        });
        requestData();
    }

    private void requestData() {
        PurchaseRetrofit.getJavaService().getReceiverAddressList(Constant.getLoginToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<ReceiverAddressData>() {
                    @Override
                    public void onSuccess(ReceiverAddressData addressBean) {
                        // A null response and an empty list are treated alike: the success view
                        // shows with an empty list and the add button stays visible.
                        if (addressBean == null || NoNullUtils.isEmptyOrNull(addressBean.getShopAddressBeanList())) {
                            showSuccessView();
                            mAdapter.setDatas(new ArrayList<ReceiverAddressBean>());
                            addBottomTV.setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.setDatas(addressBean.getShopAddressBeanList());
                            showSuccessView();
                            addBottomTV.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErr(ResultException e) {
                        // Errors replace the content with the error view; onReloadData retries
                        // with the same request.
                        showOtherErrorView(e.toResultMsg());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful return from the address editor reloads the list, whether an address was
        // added or edited.
        if (requestCode == JumpTransactionUtils.REQUEST_EDIT_ADDRESS && resultCode == Activity.RESULT_OK) {
            // Change tracking needs choose mode, a previous address id and a returned intent, and
            // a positive addressId extra from the editor sets the flag.
            if (isChoose && oldAddressId > 0 && data != null) {
                long newAddressId = data.getLongExtra("addressId", 0);
                if (newAddressId > 0) {
                    isOldAddressChange = true;
                }
            }
            requestData();
        }
    }

    @Override
    public boolean onFragmentBackPressd() {
        // When the old address was edited, the old id goes back together with the tapped bean,
        // which is null if no row was tapped; for example, opened with id 5, an edit returning id
        // 8 and no tap gives addressId 5 and a null bean.
        if (isChoose && isOldAddressChange) {
            Bundle bundle = new Bundle();
            bundle.putLong("addressId", oldAddressId);
            bundle.putParcelable("ReceiverAddressBean", mReceiverAddressBean);
            finishAllWithResult(bundle);
        }
        // A tapped address returns its id and bean; with no pick the id is 0 and the fragment
        // finishes with no result.
        if (addressId > 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("addressId", addressId);
            bundle.putParcelable("ReceiverAddressBean", mReceiverAddressBean);
            finishAllWithResult(bundle);
        } else {
            finishAll();
        }
        // Returning true marks the back press as handled here.
        return true;
    }

    @Override
    public void onReloadData() {
        requestData();
    }
}
