package cn.com.jalmevan.transaction.model;

/**
 * A reason the user may give for an after-sales application; cstChecked marks the chosen one.
 */
public class RefundReasonBean {
    private int applyReasonId;
    private String applyReasonName;
    /**
     * Client state that starts false and is set with setCstChecked; applyReasonId identifies the
     * chosen reason.
     */
    private boolean cstChecked;

    public int getApplyReasonId() {
        return applyReasonId;
    }

    public String getApplyReasonName() {
        return applyReasonName;
    }

    public boolean isCstChecked() {
        return cstChecked;
    }

    public void setCstChecked(boolean cstChecked) {
        this.cstChecked = cstChecked;
    }
}
