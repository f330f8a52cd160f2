/*
 * Plain data holder for one post. ArticleService returns it for detail and brand-story calls, and
 * in pages through ArticleListData. postType, longContent, channelName and imagesList have no
 * setters, so only whatever builds the object fills them.
 */
package cn.com.jalmevan.article.model;

import java.util.List;

/**
 * An article or brand story: list fields (title, summary, picture, channel, likes) and the detail's HTML.
 */
public class ArticleBean {
    private String id;
    private int postType;
    private String title;
    private String content;
    private String longContent;
    private String createTime;
    private String channelName;
    private List<String> imagesList;
    /**
     * 1 when the post is liked and 0 otherwise, as BaseArticleListFragment writes it.
     */
    private int upFlag;
    /**
     * Like count. BaseArticleListFragment changes it by one locally after a like succeeds and
     * keeps it at 0 or above.
     */
    private int upCt;
    private String brandCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPostType() {
        return postType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLongContent() {
        return longContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public int getUpFlag() {
        return upFlag;
    }

    public void setUpFlag(int upFlag) {
        this.upFlag = upFlag;
    }

    public int getUpCt() {
        return upCt;
    }

    public void setUpCt(int upCt) {
        this.upCt = upCt;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }
}
