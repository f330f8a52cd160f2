package cn.com.jalmevan.transaction.model;

import java.io.Serializable;

/**
 * One progress step of an after-sales service: its text (key) and time (value).
 */
public class StepTypesBean implements Serializable {
    /**
     * key carries the step text and value its time, both plain strings.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
