/*
 * Loads a guess-you-like goods list and hands it to a FavoriteFooter view in linear or grid form.
 * getInstance packs the layout type and a stock-display flag into the fragment's arguments, and
 * onCreate reads them back. initView then applies the flag to the footer and starts the request.
 * The request binds to the fragment lifecycle, runs on an IO thread and delivers to the main
 * thread, where showType picks the binding.
 */
package cn.com.jalmevan.transaction.product;

import android.os.Bundle;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.GoodsCollectListData;
import cn.com.jalmevan.transaction.shoppingcart.FavoriteFooter;
import cn.com.jalmevan.transaction.utils.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GuessLikeProductFragment extends BaseRxFragment {
    public static final int linearlayoutmanager = 1;
    public static final int gridlayoutmanager = 2;
    private int showType;
    private FavoriteFooter favoriteFooter;
    /**
     * Stays true when the fragment has no arguments.
     */
    private boolean isShow = true;

    /**
     * Keeping type and flag in the arguments Bundle lets Android restore them when it recreates
     * the fragment.
     */
    public static GuessLikeProductFragment getInstance(int type, boolean isShow){
        GuessLikeProductFragment fragment = new GuessLikeProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key-int",type);
        bundle.putBoolean("key-boolean",isShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_like_product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, before initView reads isShow and loadGoods reads showType.
        if(getArguments() != null){
            showType = getArguments().getInt("key-int");
            isShow = getArguments().getBoolean("key-boolean");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        favoriteFooter = findViewById(R.id.favoriteFooter);
        favoriteFooter.setShowStock(isShow);
        loadGoods();
    }


    public void loadGoods(){
        RequestUtils.getGuessYouLikeList(Constant.loginToken)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<GoodsCollectListData>() {
                    @Override
                    public void onSuccess(GoodsCollectListData goodsCollectListData) {
                        // A null response or null list binds nothing, leaving the footer as it
                        // was.
                        if(goodsCollectListData == null || goodsCollectListData.getList() == null ){
                            return;
                        }

                        // Only 1 or 2 bind; any other showType, such as the 0 default without
                        // arguments, binds nothing.
                        if(showType == linearlayoutmanager ) {
                            favoriteFooter.bindLinearLayout(goodsCollectListData.getList());
                        }else if (showType == gridlayoutmanager ){
                            favoriteFooter.bindGridLayout(goodsCollectListData.getList());
                        }
                    }

                    // Errors are ignored: no toast, no retry, and the footer stays unbound.
                    @Override
                    public void onErr(ResultException e) {

                    }
                });
    }
}
