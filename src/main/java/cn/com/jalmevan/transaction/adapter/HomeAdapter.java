/*
 * Fills each row of a StrategyBean list with a picture and a title; tapping a row opens the item's
 * url in a web page screen, and a row whose url is empty ignores the tap.
 */
package cn.com.jalmevan.transaction.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.StrategyBean;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.LoadImgUtils;

import java.util.List;

/**
 * The business-tips list of the old home screen: picture and title; a tap opens the tip's page.
 */
public class HomeAdapter extends CommonAdapter<StrategyBean> {
    /**
     * Kept so the tap handler can start the web screen from it.
     */
    private final Activity activity;

    public HomeAdapter(Activity activity, List<StrategyBean> list) {
        super(activity, R.layout.item_home_strategy, list);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final StrategyBean bean) {
        LoadImgUtils.loadImage((ImageView) holder.getView(R.id.iv_strategy_img), bean.getImage());
        holder.setText(R.id.tv_strategy_title, bean.getTitle());
        // The listener is set again on every bind, so a recycled row always opens the url of the
        // item it now shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats a null url and an empty one the same.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    JumpTransactionUtils.toWebViewActivity(activity, bean.getUrl(), bean.getTitle());
                }
            }
        });
    }
}
