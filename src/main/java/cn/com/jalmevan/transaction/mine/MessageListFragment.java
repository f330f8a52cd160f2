/*
 * Shows the paged message-centre list. It supplies the pull-to-refresh base with an adapter over
 * list, a vertical layout manager, pull-down and pull-up paging, the data class and the request
 * for a page. Each row shows a date, title and content, and a row's date is hidden when it equals
 * the date of the row above, so messages group under one date. After each load, the stored unread
 * count is set to zero.
 */
package cn.com.jalmevan.transaction.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.base.BaseRecyclerViewHolder;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.rx.BasePullRecyclerViewRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.contract.MessageContract;
import cn.com.jalmevan.transaction.contract.MessagePresenter;
import cn.com.jalmevan.transaction.model.MessageBean;
import cn.com.jalmevan.transaction.model.MessageListData;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.widget.pullrecyclerview.OnRecyclerViewItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Single;

@Route(path = "/transaction/messageList")
public class MessageListFragment extends BasePullRecyclerViewRxFragment<MessageListData,MessageBean> implements MessageContract.IView {
    MessagePresenter messagePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messagePresenter = new MessagePresenter(this);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        // When topBanner is null, neither the back button nor the title is set.
        if(topBanner != null){
            setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAll();
                }
            });
            setCenter("消息中心");
        }
    }

    @Override
    public BaseRecyclerViewAdapter<MessageBean> getAdapter() {
        // The adapter is built over the fragment's list, and getItem in the rows reads from it.
        return new BaseRecyclerViewAdapter<MessageBean>(mActivity,list) {
            @Override
            protected  BaseRecyclerViewHolder<MessageBean> getViewHolder(Context context, ViewGroup parent,int viewType) {
                return new ViewHolder(context,mInflater.inflate(R.layout.item_message,parent,false)) {
                    @Override
                    public void bindData(final int position, Object o) {
                        // Each row gets a transparent background, so the list background shows
                        // through.
                        itemView.setBackgroundResource(R.color.transparent);
                        MessageBean messageBean = (MessageBean)o;
                        // Holders are reused, so the date is made visible first; otherwise a
                        // hidden date would stay hidden on a recycled row.
                        setVisible(R.id.tvDate,true);

                        // Row 0 always shows its date. A later row hides its date when the text
                        // equals the previous row's; for example, dates A, A, B show, hide, then
                        // show.
                        if(position > 0){
                            if(TextUtils.equals(messageBean.getCreateTimeStr(),getItem(position - 1).getCreateTimeStr()))
                            {
                                setVisible(R.id.tvDate,false);
                            }
                        }
                        // The date text is set even when hidden, so a reused row never keeps
                        // another message's date.
                        setText(R.id.tvDate,messageBean.getCreateTimeStr());
                        setText(R.id.tvTitle,messageBean.getTitle());
                        setText(R.id.tvContent,messageBean.getMessage());
                    }
                };
            }

            @Override
            protected  int getViewType(int position) {
                // Every row uses the same type, so one holder layout serves all positions.
                return 0;
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public boolean isPullDown() {
        return true;
    }

    @Override
    public  boolean isPullUp() {
        return true;
    }

    @Override
    public  Class<MessageListData> getDataClass() {
        return MessageListData.class;
    }

    @Override
    public Single<MessageListData> getRequestSingle(int pageNo, int pageSize, String nt) {
        // nt is unused; paging uses pageNo and pageSize.
        return PurchaseRetrofit.getJavaService().getMessageList(Constant.loginToken,pageNo,pageSize);
    }

    @Override
    protected void onLoadOver(boolean isEmpty) {
        super.onLoadOver(isEmpty);
        // The count is reset whether or not the load came back empty.
        MessagePresenter.saveUnreadMessageCount(0);
    }

    @Override
    public  void getMessageNum(int num) {

    }

    @Override
    public OnRecyclerViewItemClickListener<MessageBean> getOnItemClickListener() {
         // Returning null leaves rows without click handling.
         return null;
    }
}
