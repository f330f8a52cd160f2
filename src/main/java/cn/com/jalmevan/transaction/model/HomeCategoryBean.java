package cn.com.jalmevan.transaction.model;

/**
 * A goods category shown as a tab on the home screen.
 */
public class HomeCategoryBean {
    /**
     * id is a String here, while GoodsCategoryBean and IndexCategoryBean use int ids.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
