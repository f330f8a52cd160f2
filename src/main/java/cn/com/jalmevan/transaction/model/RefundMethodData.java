package cn.com.jalmevan.transaction.model;

import java.util.List;

/**
 * The ways the goods of an after-sales application may be handed back.
 */
public class RefundMethodData {
    /**
     * Getter only; the list stays null until the response fills it.
     */
    private List<PickUpMethodsBean> pickUpMethods;

    public List<PickUpMethodsBean> getPickUpMethods() {
        return pickUpMethods;
    }

    /**
     * One way: its key (sent as pickWareType) and its label.
     */
    public static class PickUpMethodsBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
