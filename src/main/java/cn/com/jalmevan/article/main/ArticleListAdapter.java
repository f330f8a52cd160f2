/*
 * Binds article beans to list rows that show an image, a channel tag, a title, a summary and a
 * like count in a liked or unliked style. All rows share one view type, and each holder looks up
 * its child views lazily through getters and then reuses them. A tap on the like label hands the
 * row's bean to the OnUpClickListener set at the time of the tap, which leaves the like request to
 * that listener.
 */
package cn.com.jalmevan.article.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalmevan.article.R;
import cn.com.jalmevan.article.model.ArticleBean;
import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.base.BaseRecyclerViewHolder;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;

import java.util.List;

public class ArticleListAdapter extends BaseRecyclerViewAdapter<ArticleBean> {

    public ArticleListAdapter(Context context, List<ArticleBean> list) {
        super(context, list);
    }

    @Override
    protected BaseRecyclerViewHolder<ArticleBean> getViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ArticleViewHolder(inflater.inflate(R.layout.item_article_list, parent, false));
    }

    @Override
    protected int getViewType(int position) {
        // Always 0, so every row uses the item_article_list layout.
        return 0;
    }

    public class ArticleViewHolder extends BaseRecyclerViewHolder<ArticleBean> {

        private View mTopSpace;
        private ImageView mImageIV;
        private TextView mTitleTV;
        private TextView mContentTV;
        private TextView mLikeTV;
        private TextView mTagTV;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(R.color.white);
        }

        public View getmTopSpace() {
            // Looks the view up only when isNeedNew reports that the cached reference must be
            // replaced; the other getters follow the same pattern.
            if (isNeedNew(mTopSpace)) {
                mTopSpace = findViewById(R.id.view_top_space);
            }
            return mTopSpace;
        }

        public ImageView getmImageIV() {
            if (isNeedNew(mImageIV)) {
                mImageIV = findViewById(R.id.iv_post_img);
            }
            return mImageIV;
        }

        public TextView getmTitleTV() {
            if (isNeedNew(mTitleTV)) {
                mTitleTV = findViewById(R.id.tv_title);
            }
            return mTitleTV;
        }

        public TextView getmContentTV() {
            if (isNeedNew(mContentTV)) {
                mContentTV = findViewById(R.id.tv_content);
            }
            return mContentTV;
        }

        public TextView getmLikeTV() {
            if (isNeedNew(mLikeTV)) {
                mLikeTV = findViewById(R.id.tv_like);
            }
            return mLikeTV;
        }

        public TextView getmTagTV() {
            if (isNeedNew(mTagTV)) {
                mTagTV = findViewById(R.id.tv_tag);
            }
            return mTagTV;
        }

        @Override
        protected void bindData(int position, final ArticleBean articleBean) {

            // Only the first image in the list is shown. An empty or missing list falls back to
            // the default drawable.
            if (!NoNullUtils.isEmptyOrNull(articleBean.getImagesList()))
                LoadImgUtils.loadImage(getmImageIV(), articleBean.getImagesList().get(0));
            else
                NoNullUtils.setImageResource(getmImageIV(), R.drawable.app_default);
            // The tag is hidden when the channel name is null or empty, so a recycled row does not
            // keep an earlier tag.
            if (!TextUtils.isEmpty(articleBean.getChannelName())) {
                NoNullUtils.setText(getmTagTV(), articleBean.getChannelName());
                NoNullUtils.setVisible(getmTagTV(), true);
            } else
                NoNullUtils.setVisible(getmTagTV(), false);
            NoNullUtils.setText(getmTitleTV(), articleBean.getTitle());
            NoNullUtils.setText(getmContentTV(), articleBean.getContent());
            // A count of 0 or less shows empty text rather than 0. For example, 3 shows "3" and 0
            // shows nothing.
            if (articleBean.getUpCt() > 0) {
                NoNullUtils.setText(getmLikeTV(), "" + articleBean.getUpCt());
            } else {
                NoNullUtils.setText(getmLikeTV(), "");
            }
            // Only upFlag 1 gets the liked icon and color; every other value is styled as not
            // liked.
            if (articleBean.getUpFlag() == 1) {
                NoNullUtils.setTextViewDrawableLeft(context, getmLikeTV(), R.drawable.icon_like);
                NoNullUtils.setTextColor(getmLikeTV(), Color.parseColor("#FB8A76"));
            } else {
                NoNullUtils.setTextViewDrawableLeft(context, getmLikeTV(), R.drawable.icon_like_nor);
                NoNullUtils.setTextColor(getmLikeTV(), Color.parseColor("#D1DAE7"));
            }

            NoNullUtils.setOnClickListener(getmLikeTV(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives the click. With no listener set, the tap does nothing.
                    if (articleBean != null && onUpClickListener != null) {
                        onUpClickListener.onUpClick(articleBean);
                    }
                }
            });
            // Only the row bound at position 0 shows the top spacer. Other rows hide it so
            // recycled rows do not keep it.
            if (position == 0) {
                NoNullUtils.setVisible(getmTopSpace(), true);
            } else {
                NoNullUtils.setVisible(getmTopSpace(), false);
            }
        }
    }

    private OnUpClickListener onUpClickListener;

    /**
     * Called with the tapped row's bean; the adapter itself changes no like state.
     */
    public interface OnUpClickListener {
        void onUpClick(ArticleBean articleBean);
    }

    public void setOnUpClickListener(OnUpClickListener onUpClickListener) {
        this.onUpClickListener = onUpClickListener;
    }

}
