package cn.com.jalmevan.transaction.model;

/**
 * A row of the category screen's left list: "all" (type 0), a goods category (type 1) or a
 * brand (type 2).
 */
public class IndexCategoryBean {
    private int type;
    private int id;
    private String name;

    /**
     * Fields are set once here and have no setters, so a row never changes its type.
     */
    public IndexCategoryBean(int type, int id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
