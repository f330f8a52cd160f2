package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.widget.autoslideview.ISlideModel;

/**
 * A picture shown in a banner, by its url.
 */
public class ImageBean implements ISlideModel {
    private String url;

    /**
     * The url is fixed at construction; there is no setter.
     */
    public ImageBean(String url) {
        this.url = url;
    }

    @Override
    public String getImgUrl() {
        return url;
    }
}
