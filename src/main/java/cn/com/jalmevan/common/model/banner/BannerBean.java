package cn.com.jalmevan.common.model.banner;

import cn.com.jalmevan.widget.autoslideview.ISlideModel;

/**
 * A banner: its image and the jump code (businessType with businessJumpData) a tap follows.
 */
public class BannerBean implements ISlideModel {
    private int id;
    private String image;
    private int businessType;
    private String businessJumpData;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getBusinessJumpData() {
        return businessJumpData;
    }

    /**
     * The slide view loads the slide image from here, the same field getImage returns.
     */
    @Override
    public String getImgUrl() {
        return image;
    }
}
