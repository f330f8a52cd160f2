/*
 * Shows the completed-order screen registered at the router path "/transaction/orderFinish". It
 * reads an order id from the fragment arguments and offers three exits. The back arrow calls
 * finishAll, one link opens that order's detail and another opens the main screen, both through
 * the ClearTop jump helpers. During view setup it also places a grid-style recommendation list
 * fragment into the frame layout.
 */
package cn.com.jalmevan.transaction.order;

import android.os.Bundle;
import android.view.View;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.product.GuessLikeProductFragment;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/transaction/orderFinish")
public class OrderFinishFragment extends BaseFragment
{
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // bundle comes from the base class; if the caller passed no "key-string" argument, orderId
        // stays null and is forwarded as is to the detail jump.
        orderId = bundle.getString("key-string");
    }

    @Override
    public void initToolBar()
    {
        super.initToolBar();
        setCenter("交易成功");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finishAll();
            }
        });
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_order_finish;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        findViewById(R.id.tv_view_detail).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // orderId is read when the click happens, so it is whatever onCreate stored.
                JumpTransactionUtils.toOrderDetailFragmentClearTop(mActivity, orderId);
            }
        });

        findViewById(R.id.tv_to_home).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                JumpTransactionUtils.toMainFragmentClearTop(mActivity, 0);
            }
        });

        // commitAllowingStateLoss lets the embedded recommendation list be attached even after
        // state was saved.
        mFragmentManager.beginTransaction().replace(R.id.frameLayout, GuessLikeProductFragment.getInstance(GuessLikeProductFragment.gridlayoutmanager, true)).commitAllowingStateLoss();
    }


}
