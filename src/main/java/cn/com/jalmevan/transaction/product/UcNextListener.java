/*
 * Declares one callback, onClickNext, with no arguments and no result.
 */
package cn.com.jalmevan.transaction.product;

public interface UcNextListener {
    void onClickNext();
}
