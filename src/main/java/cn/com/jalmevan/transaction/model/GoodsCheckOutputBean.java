/*
 * Holds a checkout validation result: a status code, a message, goods that can be bought and goods
 * that cannot, the goods amount, the platform discount and the super order id. The int constants
 * name the status codes, and getStatusStr turns the current status into a Chinese label.
 * platformDiscountAmount has no accessor of its own; it leaves the object only through
 * getRightGoods, which copies it onto the last purchasable item.
 */
package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.utils.NoNullUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 结算页面订单效验bean
 */
public class GoodsCheckOutputBean {
    //代表后台效验成功
    public static final int STATUS_SUCCESS = 0;
    //代表后台效验结果存在部分购物车里商品商品信息有变化或部分商品不可购买
    public static final int STATUS_SOME_OUT_STOCK = 2001;
    /**
     * These three codes are explained only by their getStatusStr labels: 2002 means a quantity
     * below the minimum send quantity, 2003 a quantity that is not an allowed multiple, and 3000 a
     * changed supplier.
     */
    public static final int STATUS_SOME_NOT_MIN_SEND_UNIT = 2002;
    public static final int STATUS_SOME_SUPPLIER_CHANGE = 3000;
    public static final int STATUS_SOME_NOT_MINE_MULTIPLE = 2003;

    //全部商品不可售
    public static final int STATUS_ALL_NO_SALE = 1000;
    //部分商品不可售
    public static final int STATUS_SOME_NO_SALE = 1001;

    //商品不满足起送价
    public static final int STATUS_NOT_MIN_SEND_UNIT = 1002;

    //购物车商品价格有问题
    public static final int STATUS_ERROR_PRICE = 2000;

    //后台效验状态
    private int status;
    //后台效验信息
    private String message;
    //后台校验商品中，可正常购买的商品信息
    private List<GoodsCheckBean> rightGoods;
    //后台校验商品中，不可正常购买的商品信息
    private List<PrecheckGoodsBean> wrongGoods;
    /**
     * 商品总金额
     */
    private BigDecimal goodsAmount;


    /**
     * 平台优惠总金额
     */
    private BigDecimal platformDiscountAmount;


    //超级订单id
    private String superOrderId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every call has a side effect: the last entry receives platformDiscountAmount, null included,
     * so with three items only index 2 is changed. A null or empty list is returned untouched.
     */
    public List<GoodsCheckBean> getRightGoods() {
        if(!NoNullUtils.isEmptyOrNull(rightGoods)){
            rightGoods.get(rightGoods.size()-1).setPlatformDiscountAmount(platformDiscountAmount);
        }
        return rightGoods;
    }

    public void setRightGoods(List<GoodsCheckBean> rightGoods) {
        this.rightGoods = rightGoods;
    }

    public List<PrecheckGoodsBean> getWrongGoods() {
        return wrongGoods;
    }

    public void setWrongGoods(List<PrecheckGoodsBean> wrongGoods) {
        this.wrongGoods = wrongGoods;
    }

    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getSuperOrderId() {
        return superOrderId;
    }

    public void setSuperOrderId(String superOrderId) {
        this.superOrderId = superOrderId;
    }


    /**
     * Unknown codes have no case and yield an empty string.
     */
    public String getStatusStr(){
        // Each case returns at once, so no break is needed and the order of the cases does not
        // matter.
        switch (status){
            case STATUS_SUCCESS:
                return "成功";
            case STATUS_SOME_OUT_STOCK:
                return "部分商品选购数量超出库存";
            case STATUS_SOME_NOT_MIN_SEND_UNIT:
                return "部分商品低于最低起送数量";
            case STATUS_SOME_NOT_MINE_MULTIPLE:
                return "部分商品购买数量不符合购买倍数";
            case STATUS_SOME_SUPPLIER_CHANGE:
                return "部分商品供货商发生变更";
            case STATUS_ALL_NO_SALE:
                return "商品全部不可售";
            case STATUS_SOME_NO_SALE:
                return "部分商品不可售";
            case STATUS_NOT_MIN_SEND_UNIT:
                return "商品不满足起送价";
            case STATUS_ERROR_PRICE:
                return "商品价格有误";

        }
        return "";
    }
}
