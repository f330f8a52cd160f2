package cn.com.jalmevan.transaction.model;

/**
 * Size of a stored picture, as the image host reports it.
 */
public class AliyunPicInfo {
    /**
     * No setters, so the dimensions come only from deserialization.
     */
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
