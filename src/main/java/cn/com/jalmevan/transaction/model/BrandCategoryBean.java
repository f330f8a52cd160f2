/*
 * A brand's id and name; brandId has no setter here.
 */
package cn.com.jalmevan.transaction.model;

/**
 * A brand of the category screen.
 */
public class BrandCategoryBean {
    private int brandId;
    private String brandName;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
