/*
 * A name and value pair of a product parameter, both plain strings with no checks.
 */
package cn.com.jalmevan.transaction.model;

/**
 * One parameter of a product: name and value.
 */
public class ParamDetailBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
