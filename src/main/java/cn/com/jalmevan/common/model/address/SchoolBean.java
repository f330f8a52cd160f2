/*
 * A read-only school record, holding only an id and a name.
 */
package cn.com.jalmevan.common.model.address;

public class SchoolBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
