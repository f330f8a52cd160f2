/*
 * Declares paired accessors for one goods record kept in the io.realm package. Each field has a
 * realmGet$ method returning its value and a realmSet$ method taking the same type, so every field
 * can be read or written independently, with no required call order. Field types mix long, String,
 * int and one boolean.
 */
package io.realm;

public interface GoodsDetailBeanEntityRealmProxyInterface {
    /**
     * gdCode is a long, not an int, so codes beyond the int range still fit.
     */
    public long realmGet$gdCode();
    public void realmSet$gdCode(long value);
    /**
     * saleableStock is also a long, while buyNum and the other counts further down are int.
     */
    public long realmGet$saleableStock();
    public void realmSet$saleableStock(long value);
    public String realmGet$storeCode();
    public void realmSet$storeCode(String value);
    public String realmGet$gdName();
    public void realmSet$gdName(String value);
    public String realmGet$brandName();
    public void realmSet$brandName(String value);
    public String realmGet$brandLogo();
    public void realmSet$brandLogo(String value);
    public String realmGet$brandCode();
    public void realmSet$brandCode(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$detail();
    public void realmSet$detail(String value);
    /**
     * Prices are Strings rather than numbers, so any arithmetic on realPrice or adviceSalePrice
     * must parse them first and handle text that does not parse.
     */
    public String realmGet$realPrice();
    public void realmSet$realPrice(String value);
    public String realmGet$adviceSalePrice();
    public void realmSet$adviceSalePrice(String value);
    public String realmGet$specialOffer();
    public void realmSet$specialOffer(String value);
    public String realmGet$recommendedReason();
    public void realmSet$recommendedReason(String value);
    public String realmGet$images();
    public void realmSet$images(String value);
    public String realmGet$cartonSize();
    public void realmSet$cartonSize(String value);
    /**
     * The category pairs keep an int id beside a String name, and nothing here ties the two
     * together, so each must be set on its own.
     */
    public int realmGet$innerCategoryId();
    public void realmSet$innerCategoryId(int value);
    public String realmGet$innerCategoryName();
    public void realmSet$innerCategoryName(String value);
    public String realmGet$shoppingCartGoodsId();
    public void realmSet$shoppingCartGoodsId(String value);
    public int realmGet$bigCategoryId();
    public void realmSet$bigCategoryId(int value);
    public String realmGet$bigCategoryName();
    public void realmSet$bigCategoryName(String value);
    public int realmGet$saleStatus();
    public void realmSet$saleStatus(int value);
    /**
     * isCollected is an int, not a boolean, unlike checked at the end.
     */
    public int realmGet$isCollected();
    public void realmSet$isCollected(int value);
    public int realmGet$buyNum();
    public void realmSet$buyNum(int value);
    public int realmGet$minSendUnit();
    public void realmSet$minSendUnit(int value);
    public int realmGet$minSendMultiple();
    public void realmSet$minSendMultiple(int value);
    public int realmGet$productType();
    public void realmSet$productType(int value);
    /**
     * productionDate is plain text, not a date type, so comparing or sorting by it needs parsing.
     */
    public String realmGet$productionDate();
    public void realmSet$productionDate(String value);
    public int realmGet$cstType();
    public void realmSet$cstType(int value);
    public long realmGet$shoppingCartTime();
    public void realmSet$shoppingCartTime(long value);
    /**
     * checked is the only boolean field in the interface.
     */
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
}
