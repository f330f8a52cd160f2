package cn.com.jalmevan.transaction.model;

import java.io.Serializable;

/**
 * Where an after-sales return is sent: contact, phone and address.
 */
public class ApiLogisticsAddressBean implements Serializable {
    /**
     * Getters only: values come from deserialization; Serializable so it can go into an Intent.
     */
    private String contactsName;
    private String contactsMobile;
    private String address;

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public String getAddress() {
        return address;
    }
}
