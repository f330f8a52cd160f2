/*
 * Holds one configuration entry parsed from JSON by Gson, mapping snake_case keys such as
 * relate_type and jump_url onto camelCase fields. It carries identity (id, ball_id, city_id),
 * display data (name, icon, sort), two groups of jump data (jump_* and business_*) and goods query
 * settings. Six fields are typed Object, so Gson keeps whatever JSON shape arrives and callers
 * must check the runtime type before use. Every accessor passes its field through unchanged.
 */
package cn.com.jalmevan.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * String fields also accept JSON numbers, which Gson stores as their text, so sort holds text and
 * compares as text if sorted directly.
 */
public class BallActivityBean {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("relate_type")
    private String relateType;
    /**
     * Because the field is typed Object, a JSON number arrives as a Double (for example, 2 becomes
     * 2.0), a string stays a String, and null or an absent key stays null.
     */
    @SerializedName("ball_type")
    private Object ballType;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("ball_id")
    private String ballId;
    /**
     * Same Object handling as ballType; casting to a specific type without a check can throw
     * ClassCastException.
     */
    @SerializedName("activity_id")
    private Object activityId;
    @SerializedName("sort")
    private String sort;
    @SerializedName("jump_type")
    private String jumpType;
    @SerializedName("jump_value")
    private Object jumpValue;
    @SerializedName("jump_url")
    private String jumpUrl;
    /**
     * A JSON array arrives as a List and a JSON object as a Map, since the field type gives Gson
     * no element type.
     */
    @SerializedName("gd_category_ids")
    private Object gdCategoryIds;
    @SerializedName("gd_sort_rule")
    private Object gdSortRule;
    @SerializedName("show_num")
    private Object showNum;
    /**
     * The business_* group is stored beside the jump_* group; this class does not choose between
     * them.
     */
    @SerializedName("business_type")
    private String businessType;
    @SerializedName("business_jump_data")
    private String businessJumpData;
    @SerializedName("business_jump_url")
    private String businessJumpUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRelateType() {
        return relateType;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public Object getBallType() {
        return ballType;
    }

    public void setBallType(Object ballType) {
        this.ballType = ballType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getBallId() {
        return ballId;
    }

    public void setBallId(String ballId) {
        this.ballId = ballId;
    }

    public Object getActivityId() {
        return activityId;
    }

    public void setActivityId(Object activityId) {
        this.activityId = activityId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public Object getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(Object jumpValue) {
        this.jumpValue = jumpValue;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public Object getGdCategoryIds() {
        return gdCategoryIds;
    }

    public void setGdCategoryIds(Object gdCategoryIds) {
        this.gdCategoryIds = gdCategoryIds;
    }

    public Object getGdSortRule() {
        return gdSortRule;
    }

    public void setGdSortRule(Object gdSortRule) {
        this.gdSortRule = gdSortRule;
    }

    public Object getShowNum() {
        return showNum;
    }

    public void setShowNum(Object showNum) {
        this.showNum = showNum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessJumpData() {
        return businessJumpData;
    }

    public void setBusinessJumpData(String businessJumpData) {
        this.businessJumpData = businessJumpData;
    }

    public String getBusinessJumpUrl() {
        return businessJumpUrl;
    }

    public void setBusinessJumpUrl(String businessJumpUrl) {
        this.businessJumpUrl = businessJumpUrl;
    }
}
