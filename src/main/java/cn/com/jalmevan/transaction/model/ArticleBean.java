/*
 * An article's id and title, each with a getter and setter.
 */
package cn.com.jalmevan.transaction.model;

/**
 * An article ("生意经") headline.
 */
public class ArticleBean {
    private String id;
    private String title;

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
}
