package cn.com.jalmevan.transaction.model;

/**
 * A courier the user may pick for a return.
 */
public class ExpressCompanyBean {
    /**
     * The courier is known only by its name; there is no id field.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
