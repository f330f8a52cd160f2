/*
 * No setter or constructor sets these fields, so they are filled only by reflection when an answer
 * is parsed. A field the answer leaves out stays null or 0.
 */
package cn.com.jalmevan.common.model.jump;

/**
 * The data of a server jump code: which screen to open and with what.
 */
public class JumpBean {
    private String activityId;
    private String title;
    private String categoryIds;
    private int sortRule;
    /**
     * This is a long, so goods ids beyond the int range survive parsing.
     */
    private long goodsId;
    private String url;
    private String postId;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public int getSortRule() {
        return sortRule;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getUrl() {
        return url;
    }

    public String getPostId() {
        return postId;
    }
}
