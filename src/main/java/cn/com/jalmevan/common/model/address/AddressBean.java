package cn.com.jalmevan.common.model.address;

import java.util.List;

/**
 * A place in the district dictionary with the places below it.
 */
public class AddressBean {
    private String id;
    private String name;
    /**
     * No setter: the list stays as it was read, and is null when the answer left it out.
     */
    private List<AddressBean> childList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AddressBean> getChildList() {
        return childList;
    }
}
