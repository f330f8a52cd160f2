/*
 * Carries one promotion page's id, banner picture, name and goods list. topBannerPic can only be
 * read here. goodsList is null until set, and getGoodsList returns the stored list itself.
 */
package cn.com.jalmevan.transaction.model;

import java.util.List;

/**
 * A promotion page: its banner, name and goods.
 */
public class ActivityProductBean {
    private String id;
    private String topBannerPic;
    private String name;
    private List<GoodsListEntity> goodsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopBannerPic() {
        return topBannerPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GoodsListEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }
}
