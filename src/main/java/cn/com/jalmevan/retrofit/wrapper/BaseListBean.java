package cn.com.jalmevan.retrofit.wrapper;

import cn.com.jalmevan.model.BaseListJavaBean;
import cn.com.jalmevan.model.DataListener;

import java.util.List;

public class BaseListBean<T> extends BaseListJavaBean<T> implements DataListener<T> {
    @Override
    public List<T> getList() {
        return super.getList();
    }

    @Override
    public int getTotal() {
        return super.getTotal();
    }

    @Override
    public int getCurrentpage() {
        return super.getPageNo();
    }

    @Override
    public int getCurrentPageSize() {
        return getList() == null ? 0 : getList().size();
    }

    @Override
    public String getNextNt() {
        return super.getNt();
    }

    @Override
    public int getRowSize() {
        return 1;
    }
}
