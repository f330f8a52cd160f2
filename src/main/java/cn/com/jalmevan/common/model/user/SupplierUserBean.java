package cn.com.jalmevan.common.model.user;

/**
 * A distributor the shop buys from, as the profile lists it.
 */
public class SupplierUserBean {
    private String supplierId;
    private String icon;
    private String name;

    public String getSupplierId() {
        return supplierId;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Only the icon and name can be changed; the supplier id stays as read.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
