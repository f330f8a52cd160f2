/*
 * Holds one category's numeric id and display name as plain get and set pairs, with no checks on
 * either value.
 */
package cn.com.jalmevan.transaction.model;

/**
 * A goods category of the category screen.
 */
public class GoodsCategoryBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
