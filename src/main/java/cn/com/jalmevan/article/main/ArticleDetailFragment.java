/*
 * Shows one article or brand story: it reads the id, title and mode from its arguments, requests
 * the detail over the network, and renders a title block and an HTML body in a web view. The mode
 * set at creation decides which request loadData sends and whether the share button starts out
 * visible, and the post type in the response then decides the final layout. Pull-to-refresh, the
 * reload hook and the first view setup all go through loadData, and both of its callbacks end the
 * refresh spinner. shareBrandCode is shared between the response handler and the share button.
 */
package cn.com.jalmevan.article.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.jalmevan.article.R;
import cn.com.jalmevan.article.model.ArticleBean;
import cn.com.jalmevan.article.utils.RequestUtils;
import cn.com.jalmevan.base.NoDataFragment;
import cn.com.jalmevan.common.share.ShareManager;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.utils.TimeUtils;
import cn.com.jalmevan.widget.pullrecyclerview.CstSwipeRefreshLayout;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/article/articleDetail")
public class ArticleDetailFragment extends BaseLoadingRxFragment {

    private String id;
    private String name;

    private TextView mTitleTV;
    private TextView mTimeTV;
    private WebView mContentWebView;
    private CstSwipeRefreshLayout cstSwipeRefreshLayout;
    private LinearLayout mTopLayout;
    //0:生意经详情，1:品牌故事详情
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys missing from the arguments leave id and name null and the mode at 0.
        id=bundle.getString("key-id");
        name=bundle.getString("key-string");
        type=bundle.getInt("key-int",0);
        // In brand-story mode the id itself serves as the share code until a response supplies the
        // brand code.
        if(type ==1){
            shareBrandCode=id;
        }
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter(name);
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
        setRight(R.drawable.icon_blue_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    ShareManager.getInstance().share(mActivity,"进大牌好货，我选易筋经", "易筋经和各领域大品牌战略合作，推出独家新货，让您生意更轻松，小店更赚钱",
                            "https://res.example/icon_share_monkey_head.png",
                            BaseUrlAddress.getYiJinJingBrandH5Url(shareBrandCode),
                            new ShareManager.ShareCallbackListener() {
                                @Override
                                public void doSuccess(String plamType) {

                                }

                                @Override
                                public void doFail() {

                                }
                            });
            }
        });
        // The share button starts visible only in mode 1. setArticleDetail and the empty-id path
        // may change it later.
        if(type ==1){
            topBanner.setRightVisible(true);
        }else{
            topBanner.setRightVisible(false);
        }

    }

    @Override
    protected int getSuccessLayoutId() {
        return R.layout.fragment_article_detail;
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        cstSwipeRefreshLayout= findViewById(R.id.swipe_fresh_layout);
        cstSwipeRefreshLayout.setColorSchemeResources(Constant.MD_RF_COLOR);
        mTopLayout=findViewById(R.id.layout_top);
        mTitleTV=findViewById(R.id.tv_title);
        mTimeTV=findViewById(R.id.tv_time);
        mContentWebView=findViewById(R.id.web_content);
        WebSettings settings = mContentWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setDisplayZoomControls(false);
        settings.setDefaultFontSize(20);
        settings.setMinimumFontSize(12);
        // A text zoom of 200 renders text at twice its size, on top of the default font size of
        // 20.
        settings.setTextZoom(200);
        cstSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // An empty id never reaches the network: the no-data view shows and sharing is hidden.
        if(NoNullUtils.isEmpty(id)){
            showNoDataView();
            topBanner.setRightVisible(false);
        }else {
            loadData();
        }
    }

    private void loadData(){
        Single single=null;
        // Any mode other than 0 falls through to the brand request. For example, mode 1 calls
        // getArticleDetailByBrandId with the same id.
        if(type==0){
            single= RequestUtils.getArticleDetail(id, Constant.getLoginToken());
        }else{
            //品牌故事详情
            single= RequestUtils.getArticleDetailByBrandId(id, Constant.getLoginToken());
        }
        // Bound to the fragment lifecycle, run on an io thread and delivered on the main thread,
        // because both callbacks touch views.
        single.compose(this.<ArticleBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<ArticleBean>() {
                    @Override
                    public void onErr(ResultException e) {
                        // Only this error code switches to the no-data view. Any other error keeps
                        // the current view and shows the server message as a toast.
                        if (NoNullUtils.isEqule(e.getErrCode(), "-10005")) {
                            showNoDataView();
                        } else {
                            AlyToast.show(e.toResultMsg().getMessage());
                        }
                        stopRefresh();
                    }

                    @Override
                    public void onSuccess(ArticleBean articleBean) {
                        showSuccessView();
                        setArticleDetail(articleBean);
                        stopRefresh();
                    }
                });
    }

    private void stopRefresh(){
        cstSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onReloadData() {
        loadData();
    }

    private String shareBrandCode;

    private void setArticleDetail(ArticleBean articleBean){
        if(articleBean!=null){
            // Post type 1 shows the title and creation time and hides sharing. Any other type
            // hides that block, clears the web view's margins, shows sharing and replaces the
            // share code with the brand code from the response.
            if(articleBean.getPostType()==1){
                //生意经
                setCenter("生意经");
                mTopLayout.setVisibility(View.VISIBLE);
                NoNullUtils.setText(mTitleTV,articleBean.getTitle());
                // createTime is parsed as a long and formatted with the year-to-second pattern.
                NoNullUtils.setText(mTimeTV,
                        TimeUtils.getStrDate(Long.valueOf(articleBean.getCreateTime()),TimeUtils.YEAR_MONTH_DATA_HOUR_MIN_SECOND));
                topBanner.setRightVisible(false);
            }else{
                //品牌故事
                mTopLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)mContentWebView.getLayoutParams();
                lp.setMargins(0,0,0,0);
                topBanner.setRightVisible(true);
                shareBrandCode=articleBean.getBrandCode();
            }
            // Loaded with a base URL so '#' and '%' in the HTML stay text, read as UTF-8.
            mContentWebView.loadDataWithBaseURL(null, getNewContent(articleBean.getLongContent()),
                    "text/html", "UTF-8", null); //解决乱码
        }
    }

    @Override
    protected Fragment getNoDataFragment() {
        // The base no-data page is cast to NoDataFragment so its text can be replaced in
        // brand-story mode; other modes keep the default text.
        NoDataFragment noDataFragment= (NoDataFragment) super.getNoDataFragment();
        if(type ==1){
            noDataFragment.setNodataText("故事正在酝酿中");
        }
        return noDataFragment;
    }

    public static String getNewContent(String htmltext){
        // Adds auto height and full width to every img tag so images fit the web view. For
        // example, "<img src=a>" becomes "<img height="auto"; width="100%" src=a>".
        return htmltext.replace("<img", "<img height=\"auto\"; width=\"100%\"");
    }
}
