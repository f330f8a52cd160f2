/*
 * Holds one partner's group of cart goods: purchasable and non-purchasable lists, the minimum
 * order amount, a group checkbox flag and a provider type. getCheckedSize and calculateCountPrice
 * each scan only validGoods and count items whose own isChecked is true; the group's isChecked
 * flag is not consulted by either. getBuyDesStr combines startPrice with calculateCountPrice into
 * the order-threshold message.
 */
package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;

import java.math.BigDecimal;
import java.util.List;

public class DBGoodsCheckBean {
    //商家id
    private String partnerId;

    private String partnerName;
    //起送价格
    private BigDecimal startPrice;
    //可购买的商品
    private List<GoodsDetailBeanEntity> validGoods;
    //不可购买的商品
    private List<GoodsDetailBeanEntity> invalidGoods;
    //check box是否被选中
    private boolean isChecked;

    /**
     * Only 0 adds the free-shipping wording in getBuyDesStr; any other value leaves it out.
     */
    private int providerType;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public BigDecimal getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(BigDecimal startPrice) {
        this.startPrice = startPrice;
    }

    public List<GoodsDetailBeanEntity> getValidGoods() {
        return validGoods;
    }

    public void setValidGoods(List<GoodsDetailBeanEntity> validGoods) {
        this.validGoods = validGoods;
    }

    public List<GoodsDetailBeanEntity> getInvalidGoods() {
        return invalidGoods;
    }

    public void setInvalidGoods(List<GoodsDetailBeanEntity> invalidGoods) {
        this.invalidGoods = invalidGoods;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getProviderType() {
        return providerType;
    }

    public void setProviderType(int providerType) {
        this.providerType = providerType;
    }

    /**
     * Null or empty validGoods gives 0; invalidGoods is never counted.
     */
    public int getCheckedSize() {
        int count = 0;
        if (validGoods != null && !validGoods.isEmpty()) {
            for (GoodsDetailBeanEntity bean : validGoods) {
                if (bean.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Sums real price times buy count for checked valid items; for example, 12.5 × 2 plus 3 × 1
     * gives 28.0. A failure while converting an item is printed, the loop stops, and the total of
     * the items before it is returned.
     */
    public BigDecimal calculateCountPrice() {
        BigDecimal countPrice = new BigDecimal(0);
        if (validGoods == null || validGoods.isEmpty()) {
            return countPrice;
        }
        try {
            for (GoodsDetailBeanEntity bean : validGoods) {
                if (bean.isChecked()) {
                    countPrice = countPrice.add(new BigDecimal(bean.getRealPrice()).multiply(new BigDecimal(bean.getBuyNum())));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countPrice;
    }

    /**
     * Returns an empty string unless startPrice is set. With startPrice 100.00 and a checked total
     * of 28.0 it yields 100元起订：选中商品总价28元，再购72元可订货. stripTrailingZeros with toPlainString drops the
     * .00 without switching to exponent form.
     */
    public String getBuyDesStr() {
        StringBuilder sb = new StringBuilder();
        if (startPrice != null && startPrice.stripTrailingZeros() != null) {
            sb.append(startPrice.stripTrailingZeros().toPlainString() + "元起订：");
            sb.append("选中商品总价" + calculateCountPrice().stripTrailingZeros().toPlainString() + "元，");
            // The two amounts are compared as float. When the total reaches or passes startPrice,
            // as with 120 against 100, the met-threshold branch runs.
            if (startPrice.floatValue() > calculateCountPrice().floatValue()) {
                sb.append("再购" + startPrice.subtract(calculateCountPrice()).stripTrailingZeros().toPlainString() + "元可订货");
            } else {
                sb.append("已满足起订金额");
                if (providerType == 0) {
                    sb.append("并包邮");
                }
            }
        }
        return sb.toString();
    }

}
