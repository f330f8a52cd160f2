package cn.com.jalmevan.model;

import java.util.List;

/**
 * A page of a list as the Java server sends it.
 */
public class BaseListJavaBean<T> {
    private List<T> list;
    private int total;
    private int pageNo;
    /**
     * Paging cursor; null when the server sends none.
     */
    private String nt;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getNt() {
        return nt;
    }
}
