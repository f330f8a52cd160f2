package cn.com.jalmevan.common.model.address;

/**
 * One province, city, district or town; childNum is the number of places one level below.
 */
public class AreaBean {
    private int id;
    private String name;
    /**
     * A childNum of 0 means the place has no level below it to pick.
     */
    private int childNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getChildNum() {
        return childNum;
    }
}
