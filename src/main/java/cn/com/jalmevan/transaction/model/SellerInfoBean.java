/*
 * A seller profile holding an icon, a name and a location; province and city have only getters, so
 * the location keeps whatever was deserialized.
 */
package cn.com.jalmevan.transaction.model;

/**
 * A distributor's public profile.
 */
public class SellerInfoBean {
    private String icon;
    private String name;
    private String province;
    private String city;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
