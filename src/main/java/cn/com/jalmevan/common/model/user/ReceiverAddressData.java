/*
 * Holds the addresses under the key shopAddressBeanList; the list is null when the answer leaves
 * it out.
 */
package cn.com.jalmevan.common.model.user;

import java.util.List;

/**
 * The shop's receiving addresses.
 */
public class ReceiverAddressData {
    private List<ReceiverAddressBean> shopAddressBeanList;

    public List<ReceiverAddressBean> getShopAddressBeanList() {
        return shopAddressBeanList;
    }
}
