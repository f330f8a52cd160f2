package cn.com.jalmevan.transaction.model;

import java.io.Serializable;

/**
 * A reason the user may give for cancelling an order; cstChecked marks the chosen one.
 */
public class CancelReasonBean implements Serializable {
    private String msg;
    private int value;
    /**
     * Starts false and is changed with setCstChecked; keeping a single chosen reason is up to the
     * caller.
     */
    private boolean cstChecked;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isCstChecked() {
        return cstChecked;
    }

    public void setCstChecked(boolean cstChecked) {
        this.cstChecked = cstChecked;
    }
}
