package cn.com.jalmevan.model;

import java.util.List;

/**
 * One page of a paged list answer.
 */
public interface DataListener<T> {
    /**
     * The items of this page only, not of the whole list.
     */
    List<T> getList();

    int getTotal();

    int getCurrentpage();

    int getCurrentPageSize();

    /**
     * The cursor of the next page, for lists paged by cursor.
     */
    String getNextNt();

    int getRowSize();
}
