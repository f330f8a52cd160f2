package cn.com.jalmevan.widget.autoslideview;

/**
 * An item a slide banner can show: its image url.
 */
public interface ISlideModel {

    String getImgUrl();
}
