package cn.com.jalmevan.widget.pullrecyclerview;

/**
 * Told when a row of a list is tapped, with its position in the data and its item.
 */
public interface OnRecyclerViewItemClickListener<T> {

    /**
     * Called on each tap, with t the item at that position.
     */
    void onClick(int position, T t);
}
