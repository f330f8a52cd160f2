/*
 * Holds one product together with its purchase-list row, persisted as a Realm model. Every public
 * getter and setter goes through a realmGet$/realmSet$ pair, so a managed proxy can serve the
 * values from the database while an unmanaged object uses the plain fields. The fields marked
 * @Ignore live only on the in-memory object. getStep and getMaxSaleStock supply the rules that
 * initSaleStatus and changeBuyNum apply to the bought count. setBuyNum does not refresh
 * saleStatus, so saleStatus reflects the count as of the last initSaleStatus call.
 */
package cn.com.jalmevan.transaction.shoppingcart.db.dao;

import cn.com.jalmevan.transaction.model.ParamDetailBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import io.realm.GoodsDetailBeanEntityRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * A product as the server describes it, and a row of the purchase list (keyed by
 * shoppingCartGoodsId) with how many are bought and whether the row is ticked. The stored fields
 * are read and written through realmGet$/realmSet$ as in a Realm model.
 */
public class GoodsDetailBeanEntity implements RealmModel, BaseRealmInterface, GoodsDetailBeanEntityRealmProxyInterface, Serializable {
    /**
     * saleStatus after initSaleStatus: the bought count is fine, below the minimum order, off the
     * order step, or above the stock.
     */
    public static final int SALE_OK = 0;
    /**
     * Also chosen for a count of zero or less, even when the minimum order is zero.
     */
    public static final int SALE_BELOW_MIN = -1;
    public static final int SALE_OFF_STEP = -2;
    public static final int SALE_OVER_STOCK = -3;

    private long gdCode;
    private long saleableStock;
    private String storeCode;
    private String gdName;
    private String brandName;
    private String brandLogo;
    private String brandCode;
    private String unit;
    private String thumbnail;
    private String detail;
    private String realPrice;
    private String adviceSalePrice;
    private String specialOffer;
    private String recommendedReason;
    private String images;
    private String cartonSize;
    private int innerCategoryId;
    private String innerCategoryName;
    /**
     * Realm requires this key to be unique among stored entities, so it must be set before the
     * object is stored.
     */
    @PrimaryKey
    private String shoppingCartGoodsId;
    private int bigCategoryId;
    private String bigCategoryName;
    private int saleStatus;
    private int isCollected;
    private int buyNum;
    private int minSendUnit;
    private int minSendMultiple;
    private int productType;
    private String productionDate;
    private int cstType;
    private long shoppingCartTime;
    private boolean checked;
    /**
     * Not persisted by Realm; these lists exist only on the object as it was built in memory.
     */
    @Ignore
    private List<String> thumbnailList;
    @Ignore
    private List<ParamDetailBean> paramList;
    /**
     * Not persisted; when above zero, getMaxSaleStock returns it as is and ignores the stock
     * fields.
     */
    @Ignore
    private int maxSaleStock;

    public GoodsDetailBeanEntity() {
        // When Realm builds the object as its generated proxy subclass, this binds the proxy to
        // its Realm context before any accessor runs; a plain instance skips the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getGdCode() {
        // Reading through realmGet$ rather than the field matters: on a managed proxy the field is
        // never filled, and only the overridden accessor reads the stored value.
        return realmGet$gdCode();
    }

    public void setGdCode(long gdCode) {
        realmSet$gdCode(gdCode);
    }

    public long getSaleableStock() {
        return realmGet$saleableStock();
    }

    public String getStoreCode() {
        return realmGet$storeCode();
    }

    public void setStoreCode(String storeCode) {
        realmSet$storeCode(storeCode);
    }

    public String getGdName() {
        return realmGet$gdName();
    }

    public void setGdName(String gdName) {
        realmSet$gdName(gdName);
    }

    public String getBrandName() {
        return realmGet$brandName();
    }

    public void setBrandName(String brandName) {
        realmSet$brandName(brandName);
    }

    public String getBrandLogo() {
        return realmGet$brandLogo();
    }

    public String getBrandCode() {
        return realmGet$brandCode();
    }

    public void setBrandCode(String brandCode) {
        realmSet$brandCode(brandCode);
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public String getDetail() {
        return realmGet$detail();
    }

    public String getRealPrice() {
        return realmGet$realPrice();
    }

    public void setRealPrice(String realPrice) {
        realmSet$realPrice(realPrice);
    }

    public String getSpecialOffer() {
        return realmGet$specialOffer();
    }

    public String getRecommendedReason() {
        return realmGet$recommendedReason();
    }

    public String getImages() {
        return realmGet$images();
    }

    public String getCartonSize() {
        return realmGet$cartonSize();
    }

    public void setCartonSize(String cartonSize) {
        realmSet$cartonSize(cartonSize);
    }

    public int getInnerCategoryId() {
        return realmGet$innerCategoryId();
    }

    public String getInnerCategoryName() {
        return realmGet$innerCategoryName();
    }

    public String getShoppingCartGoodsId() {
        return realmGet$shoppingCartGoodsId();
    }

    public void setShoppingCartGoodsId(String shoppingCartGoodsId) {
        realmSet$shoppingCartGoodsId(shoppingCartGoodsId);
    }

    public int getBigCategoryId() {
        return realmGet$bigCategoryId();
    }

    public String getBigCategoryName() {
        return realmGet$bigCategoryName();
    }

    public int getSaleStatus() {
        return realmGet$saleStatus();
    }

    public int getIsCollected() {
        return realmGet$isCollected();
    }

    public int getBuyNum() {
        return realmGet$buyNum();
    }

    @Override
    public GoodsDetailBeanEntity setBuyNum(int buyNum) {
        // Returns this so calls can be chained; saleStatus keeps its old value until
        // initSaleStatus runs again.
        realmSet$buyNum(buyNum);
        return this;
    }

    public int getMinSendUnit() {
        return realmGet$minSendUnit();
    }

    public int getMinSendMultiple() {
        return realmGet$minSendMultiple();
    }

    public int getProductType() {
        return realmGet$productType();
    }

    public void setProductType(int productType) {
        realmSet$productType(productType);
    }

    public long getShoppingCartTime() {
        return realmGet$shoppingCartTime();
    }

    @Override
    public GoodsDetailBeanEntity setShoppingCartTime(long shoppingCartTime) {
        realmSet$shoppingCartTime(shoppingCartTime);
        return this;
    }

    public boolean isChecked() {
        return realmGet$checked();
    }

    @Override
    public GoodsDetailBeanEntity setChecked(boolean checked) {
        realmSet$checked(checked);
        return this;
    }

    @Override
    public long realmGet$gdCode() {
        // On an unmanaged object these accessors read and write the plain fields; a managed proxy
        // overrides them to go to the database.
        return gdCode;
    }

    @Override
    public void realmSet$gdCode(long value) {
        this.gdCode = value;
    }

    @Override
    public long realmGet$saleableStock() {
        return saleableStock;
    }

    @Override
    public void realmSet$saleableStock(long value) {
        this.saleableStock = value;
    }

    @Override
    public String realmGet$storeCode() {
        return storeCode;
    }

    @Override
    public void realmSet$storeCode(String value) {
        this.storeCode = value;
    }

    @Override
    public String realmGet$gdName() {
        return gdName;
    }

    @Override
    public void realmSet$gdName(String value) {
        this.gdName = value;
    }

    @Override
    public String realmGet$brandName() {
        return brandName;
    }

    @Override
    public void realmSet$brandName(String value) {
        this.brandName = value;
    }

    @Override
    public String realmGet$brandLogo() {
        return brandLogo;
    }

    @Override
    public void realmSet$brandLogo(String value) {
        this.brandLogo = value;
    }

    @Override
    public String realmGet$brandCode() {
        return brandCode;
    }

    @Override
    public void realmSet$brandCode(String value) {
        this.brandCode = value;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$unit(String value) {
        this.unit = value;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public void realmSet$thumbnail(String value) {
        this.thumbnail = value;
    }

    @Override
    public String realmGet$detail() {
        return detail;
    }

    @Override
    public void realmSet$detail(String value) {
        this.detail = value;
    }

    @Override
    public String realmGet$realPrice() {
        return realPrice;
    }

    @Override
    public void realmSet$realPrice(String value) {
        this.realPrice = value;
    }

    @Override
    public String realmGet$adviceSalePrice() {
        return adviceSalePrice;
    }

    @Override
    public void realmSet$adviceSalePrice(String value) {
        this.adviceSalePrice = value;
    }

    @Override
    public String realmGet$specialOffer() {
        return specialOffer;
    }

    @Override
    public void realmSet$specialOffer(String value) {
        this.specialOffer = value;
    }

    @Override
    public String realmGet$recommendedReason() {
        return recommendedReason;
    }

    @Override
    public void realmSet$recommendedReason(String value) {
        this.recommendedReason = value;
    }

    @Override
    public String realmGet$images() {
        return images;
    }

    @Override
    public void realmSet$images(String value) {
        this.images = value;
    }

    @Override
    public String realmGet$cartonSize() {
        return cartonSize;
    }

    @Override
    public void realmSet$cartonSize(String value) {
        this.cartonSize = value;
    }

    @Override
    public int realmGet$innerCategoryId() {
        return innerCategoryId;
    }

    @Override
    public void realmSet$innerCategoryId(int value) {
        this.innerCategoryId = value;
    }

    @Override
    public String realmGet$innerCategoryName() {
        return innerCategoryName;
    }

    @Override
    public void realmSet$innerCategoryName(String value) {
        this.innerCategoryName = value;
    }

    @Override
    public String realmGet$shoppingCartGoodsId() {
        return shoppingCartGoodsId;
    }

    @Override
    public void realmSet$shoppingCartGoodsId(String value) {
        this.shoppingCartGoodsId = value;
    }

    @Override
    public int realmGet$bigCategoryId() {
        return bigCategoryId;
    }

    @Override
    public void realmSet$bigCategoryId(int value) {
        this.bigCategoryId = value;
    }

    @Override
    public String realmGet$bigCategoryName() {
        return bigCategoryName;
    }

    @Override
    public void realmSet$bigCategoryName(String value) {
        this.bigCategoryName = value;
    }

    @Override
    public int realmGet$saleStatus() {
        return saleStatus;
    }

    @Override
    public void realmSet$saleStatus(int value) {
        this.saleStatus = value;
    }

    @Override
    public int realmGet$isCollected() {
        return isCollected;
    }

    @Override
    public void realmSet$isCollected(int value) {
        this.isCollected = value;
    }

    @Override
    public int realmGet$buyNum() {
        return buyNum;
    }

    @Override
    public void realmSet$buyNum(int value) {
        this.buyNum = value;
    }

    @Override
    public int realmGet$minSendUnit() {
        return minSendUnit;
    }

    @Override
    public void realmSet$minSendUnit(int value) {
        this.minSendUnit = value;
    }

    @Override
    public int realmGet$minSendMultiple() {
        return minSendMultiple;
    }

    @Override
    public void realmSet$minSendMultiple(int value) {
        this.minSendMultiple = value;
    }

    @Override
    public int realmGet$productType() {
        return productType;
    }

    @Override
    public void realmSet$productType(int value) {
        this.productType = value;
    }

    @Override
    public String realmGet$productionDate() {
        return productionDate;
    }

    @Override
    public void realmSet$productionDate(String value) {
        this.productionDate = value;
    }

    @Override
    public int realmGet$cstType() {
        return cstType;
    }

    @Override
    public void realmSet$cstType(int value) {
        this.cstType = value;
    }

    @Override
    public long realmGet$shoppingCartTime() {
        return shoppingCartTime;
    }

    @Override
    public void realmSet$shoppingCartTime(long value) {
        this.shoppingCartTime = value;
    }

    @Override
    public boolean realmGet$checked() {
        return checked;
    }

    @Override
    public void realmSet$checked(boolean value) {
        this.checked = value;
    }

    public List<String> getThumbnailList() {
        return thumbnailList;
    }

    public List<ParamDetailBean> getParamList() {
        return paramList;
    }

    /**
     * The price with two decimals, "" when there is none.
     */
    public String getRealPriceStr() {
        // For example "12.345" gives "12.35" and "5" gives "5.00".
        return toPriceStr(getRealPrice());
    }

    /**
     * The special-offer price with two decimals, "" when there is none.
     */
    public String getSpecialOfferStr() {
        return toPriceStr(getSpecialOffer());
    }

    private static String toPriceStr(String price) {
        if (price == null || price.trim().isEmpty()) {
            return "";
        }
        try {
            // Surrounding whitespace is trimmed first, HALF_UP rounds a trailing 5 upward, and
            // toPlainString keeps the result out of exponent form.
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number comes back unchanged, untrimmed, rather than empty.
            return price;
        }
    }

    public String getMinSendUnitStr() {
        // Joins the minimum count, the unit and a fixed suffix, for example 6 and "箱" give "6箱起订";
        // a null unit is left out.
        return getMinSendUnit() + (getUnit() == null ? "" : getUnit()) + "起订";
    }

    /**
     * The most that may be bought: the server's limit when it gives one; else unlimited for goods
     * without a stock count (productType 1), otherwise the saleable stock.
     */
    public int getMaxSaleStock() {
        if (maxSaleStock > 0) {
            return maxSaleStock;
        }
        // Goods of productType 1 have no upper bound unless the server limit above is set.
        if (getProductType() == 1) {
            return Integer.MAX_VALUE;
        }
        // The long stock is clamped to 0..Integer.MAX_VALUE before the cast, so a negative stock
        // gives 0 and a very large one does not wrap to a negative int.
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0, getSaleableStock()));
    }

    private int getStep() {
        // A multiple of zero or less counts as a step of 1, so the modulo and division that use
        // the step never divide by zero.
        return getMinSendMultiple() > 0 ? getMinSendMultiple() : 1;
    }

    /**
     * Sets saleStatus from the bought count: the minimum order, then the order step (minimum plus
     * whole multiples), then the stock.
     */
    public void initSaleStatus() {
        int num = getBuyNum();
        // The checks run in order and the first match wins. For example, with a minimum of 6, a
        // step of 3 and a stock of 10, a count of 4 is below the minimum.
        if (num < getMinSendUnit() || num <= 0) {
            realmSet$saleStatus(SALE_BELOW_MIN);
        } else if ((num - getMinSendUnit()) % getStep() != 0) {
            realmSet$saleStatus(SALE_OFF_STEP);
        } else if (num > getMaxSaleStock()) {
            realmSet$saleStatus(SALE_OVER_STOCK);
        } else {
            realmSet$saleStatus(SALE_OK);
        }
    }

    /**
     * The nearest count that may be bought: at least the minimum order, on the order step, and
     * not above the stock.
     */
    public int changeBuyNum(int num) {
        // A minimum order of zero or less is raised to 1, so the result is never below 1.
        int min = Math.max(getMinSendUnit(), 1);
        if (num < min) {
            num = min;
        }
        // Integer division rounds down to the last step at or below num. For example, with a
        // minimum of 6 and a step of 4, 13 becomes 6 + (7 / 4) * 4 = 10.
        num = min + (num - min) / getStep() * getStep();
        int max = getMaxSaleStock();
        if (num > max && max >= min) {
            // Again rounds down, this time from the limit. With a stock of 15, 20 first becomes 18
            // and then 6 + (9 / 4) * 4 = 14. When the stock is below the minimum, this branch is
            // skipped and the count stays above the stock.
            num = min + (max - min) / getStep() * getStep();
        }
        return num;
    }

    @Override
    public double getShoppingCartPrice() {
        try {
            // A null or non-numeric realPrice throws, and the catch turns either case into a price
            // of 0.
            return Double.parseDouble(getRealPrice());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public long getSaleStock() {
        // Exposes the saleable stock through the shared interface.
        return getSaleableStock();
    }
}
