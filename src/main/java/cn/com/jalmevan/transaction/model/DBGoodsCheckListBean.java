/*
 * Holds the list of per-partner DBGoodsCheckBean groups; the list stays null until setList is
 * called.
 */
package cn.com.jalmevan.transaction.model;

import java.util.List;

public class DBGoodsCheckListBean {

    private List<DBGoodsCheckBean> list;

    public List<DBGoodsCheckBean> getList() {
        return list;
    }

    public void setList(List<DBGoodsCheckBean> list) {
        this.list = list;
    }
}
