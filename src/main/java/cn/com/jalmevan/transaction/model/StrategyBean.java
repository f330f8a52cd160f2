/*
 * One tips entry with id, title, image and link, all strings. The url has no setter, so it keeps
 * its deserialized value.
 */
package cn.com.jalmevan.transaction.model;

/**
 * A business-tips entry of the old home screen.
 */
public class StrategyBean {
    /**
     * The id is text here, not a number.
     */
    private String id;
    private String title;
    private String image;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }
}
