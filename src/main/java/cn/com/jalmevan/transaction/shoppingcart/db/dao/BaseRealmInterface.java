/*
 * Read-only view of a shopping-cart goods record: goods id, price, time, big and inner category
 * ids and names, sale stock, buy count and checked flag, plus three setters typed to return the
 * interface so calls can be chained.
 */
package cn.com.jalmevan.transaction.shoppingcart.db.dao;

public interface BaseRealmInterface {

    String getShoppingCartGoodsId();

    double getShoppingCartPrice();

    long getShoppingCartTime();

    int getBigCategoryId();

    String getBigCategoryName();

    int getInnerCategoryId();

    String getInnerCategoryName();

    long getSaleStock();

    int getBuyNum();

    boolean isChecked();


    BaseRealmInterface setShoppingCartTime(long time);

    BaseRealmInterface setBuyNum(int buyNum);

    BaseRealmInterface setChecked(boolean checked);
}
