package cn.com.jalmevan.transaction;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BasePullAnyViewRxFragment;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.common.model.user.SupplierUserBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.BaseJumpUtils;
import cn.com.jalmevan.common.utils.DialogUtil;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.contract.MessageContract;
import cn.com.jalmevan.transaction.contract.MessagePresenter;
import cn.com.jalmevan.transaction.contract.UserInfoContract;
import cn.com.jalmevan.transaction.contract.UserInfoPresenter;
import cn.com.jalmevan.transaction.order.OrderListFragment;
import cn.com.jalmevan.transaction.other.MessageNumEvent;
import cn.com.jalmevan.transaction.other.UserInfoChangeEvent;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.DevUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.utils.SharedPreferencesUtils;
import cn.com.jalmevan.widget.dialog.CstDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile tab for the signed-in user: shows user info, supplier list, order shortcuts and an
 * unread-message badge. It stays registered on the default EventBus from onCreate to onDestroy.
 */
public class MineFragment extends BasePullAnyViewRxFragment implements UserInfoContract.IView, MessageContract.IView {

    private UserInfoPresenter userInfoPresenter;
    private TextView tvName;
    private TextView tvShopName;
    private TextView tvCreditScore;
    private TextView tvCollectNum;
    private TextView tvBuyNum;
    private RecyclerView recylerview;
    private ImageView img;
    private TextView tvMessageNum;
    private MessagePresenter messagePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // gone; handlers that touch views must tolerate that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onReloadData() {
        // The two requests are independent; only getUserInfo's reply ends the loading state,
        // through getInfo or onError.
        userInfoPresenter.getUserInfo(Constant.loginToken);
        messagePresenter.getMessageNum();
    }

    @Override
    protected int getLayoutById() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initView() {
        removeTopbanner();
        removeDivider();
        userInfoPresenter = new UserInfoPresenter(this);
        messagePresenter = new MessagePresenter(this);
        tvName = findViewById(R.id.tvName);
        tvShopName = findViewById(R.id.tvShopName);
        tvCreditScore = findViewById(R.id.tvCreditScore);
        tvCollectNum = findViewById(R.id.tvCollectNum);
        tvBuyNum = findViewById(R.id.tvBuyNum);
        recylerview = findViewById(R.id.recylerview);
        tvMessageNum = findViewById(R.id.tvMessageNum);
        img = findViewById(R.id.img);
        // Top padding equal to the status bar height keeps the header content from drawing under
        // the status bar.
        findViewById(R.id.topLayout).setPadding(0, DevUtils.getStatusBarHeight(), 0, 0);

        findViewById(R.id.llProductCollect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/productCollect").navigation(mActivity);
            }
        });
        findViewById(R.id.llBuyList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/buyList").navigation(mActivity);
            }
        });
        findViewById(R.id.imgSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/setting").navigation(mActivity);
            }
        });
        findViewById(R.id.imgMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/messageList").navigation(mActivity);
            }
        });
        findViewById(R.id.tvAllOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toOrderListFragment(mActivity, OrderListFragment.TYPE_ALL);
            }
        });
        findViewById(R.id.tvToPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order status codes are passed as strings to the order list; these four and
                // TYPE_ALL pick which tab opens.
                JumpTransactionUtils.toOrderListFragment(mActivity, "1000");
            }
        });
        findViewById(R.id.tvToSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toOrderListFragment(mActivity, "1001");
            }
        });
        findViewById(R.id.tvToReceive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toOrderListFragment(mActivity, "2001");
            }
        });
        findViewById(R.id.tvFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toOrderListFragment(mActivity, "3001");
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toSmallShopDetailFragment(mActivity, Constant.userId);
            }
        });
        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/myShop").navigation(mActivity);
            }
        });
        findViewById(R.id.helpLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toWebViewActivity(mActivity, BaseUrlAddress.getHelpCenterH5Url(), "帮助中心");
            }
        });
    }

    /**
     * Called with a successful user-info reply. It also stores the shop info through UserInfoUtils
     * before filling the views.
     */
    @Override
    public void getInfo(final UserInfoBean userBean) {
        showSuccessView();
        onLoadFinish();
        UserInfoUtils.setShopInfo(userBean);
        tvName.setText(userBean.getNickName());
        tvShopName.setText(userBean.getName());
        // Concatenating with an empty string turns the numbers into text; setText with a bare int
        // would be read as a string resource id.
        tvCreditScore.setText(userBean.getCreditScore() + "");
        tvCollectNum.setText(userBean.getCollectNum() + "");
        tvBuyNum.setText(userBean.getBuyNum() + "");
        addView(userBean);

        // The listener is set again on each reload so the credit page gets the latest score rather
        // than the one captured at first load.
        tvCreditScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/credit").withInt("key-int", userBean.getCreditScore()).navigation(mActivity);
            }
        });

        LoadImgUtils.loadImageWithThumb(img, userBean.getIcon());

        // Incomplete profiles get a dialog that cannot be dismissed: no close button, OK does not
        // dismiss, and back is blocked. The only way out is the completion page. A new dialog
        // opens on every reload while info stays incomplete.
        if (!userBean.isInfoComplete()) {
            CstDialog dialog = DialogUtil.showAppHintDialog(Color.parseColor("#FF0875F9"), mActivity, "下一步", "", "你还没有填写全信息，请补全信息", "", new DialogUtil.OnDialogCallBackListener() {
                @Override
                public void clickSure(Object obj) {
                    BaseJumpUtils.toCompleteCityAndSchoolFragment(mActivity, 1);
                }

                @Override
                public void cancel() {

                }
            });
            dialog.setHasCloseBtn(false);
            dialog.setOKDismiss(false);
            dialog.setCancelable(false);
        }
    }

    /**
     * Rebuilds the layout manager and adapter on every user-info reply, so the supplier row always
     * matches the latest list.
     */
    private void addView(UserInfoBean userBean) {
        recylerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recylerview.setAdapter(new CommonAdapter<SupplierUserBean>(mActivity, R.layout.item_distributor, userBean.getSupplierList()) {
            @Override
            public void convert(ViewHolder holder, final SupplierUserBean supplierUserBean) {
                holder.getConvertView().setBackgroundResource(R.color.white);
                LoadImgUtils.loadImageWithThumb((ImageView) holder.getView(R.id.img), supplierUserBean.getIcon());
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpTransactionUtils.toSellerDetailFragment(mActivity, supplierUserBean.getSupplierId());
                    }
                });
            }
        });
    }

    /**
     * On failure the content view is still shown and the pull indicator stopped, so the page never
     * stays stuck loading.
     */
    @Override
    public void onError() {
        showSuccessView();
        onLoadFinish();
    }

    /**
     * The count passed in is ignored; the badge is always read from the stored preference, just as
     * for MessageNumEvent.
     */
    @Override
    public void getMessageNum(int num) {
        setMessageNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageNumEvent event) {
        setMessageNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoChangeEvent event) {
        onReloadData();
    }

    /**
     * Badge rule: zero or less hides it, 1 to 99 shows the number, and anything above 99 shows
     * "99+" (150 shows as "99+").
     */
    private void setMessageNum() {
        int num = SharedPreferencesUtils.getPreference("yijinjing_preference", "unread_message_count", 0);
        if (num > 0) {
            if (num > 99) {
                NoNullUtils.setText(tvMessageNum, "99+");
            } else {
                NoNullUtils.setText(tvMessageNum, num + "");
            }
            NoNullUtils.setVisible(tvMessageNum, true);
        } else {
            NoNullUtils.setVisible(tvMessageNum, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
