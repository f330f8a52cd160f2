/*
 * Holds one goods line (code, quantity and product type), and toString writes it as JSON object
 * text with every value quoted, the int type included.
 */
package cn.com.jalmevan.transaction.mine;

public class GoodsCheckSimpleBean {
    private String goodsCode;
    private String buyNum;
    private int productType;

    public GoodsCheckSimpleBean(String goodsCode, String buyNum, int productType) {
        this.goodsCode = goodsCode;
        this.buyNum = buyNum;
        this.productType = productType;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    @Override
    public String toString() {
        // For example, ("A1", "2", 3) gives {"goodsCode":"A1","buyNum":"2","productType":"3"}. A
        // null code or quantity prints as "null" inside the quotes.
        return "{" +
                "\"goodsCode\":\"" + goodsCode + '\"' +
                ",\"buyNum\":\"" + buyNum + '\"' +
                ",\"productType\":\"" + productType + '\"' +
                '}';
    }
}
