/*
 * Carries one address between screens and storage. It can be serialized whole, or flattened into a
 * Parcel field by field in a fixed order that the reading constructor repeats. Setters exist only
 * for the place names and ids, so only the place levels can change after creation. The receiver,
 * phone, street and server-built texts come only from parsing or a Parcel, and otherwise stay
 * null.
 */
package cn.com.jalmevan.common.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A receiver address down to the town. An id of 0 means the level is not chosen.
 */
public class ReceiverAddressBean implements Serializable, Parcelable {
    /**
     * The server's id for the saved address. Nothing here sets it, so an address made by either
     * constructor keeps 0.
     */
    private int id;
    private String receiveProvince;
    private int receiveProvinceId;
    private String receiveCity;
    private int receiveCityId;
    private String receiveArea;
    private int receiveAreaId;
    private String town;
    private int townId;
    private String receiveUser;
    private String receiveMobile;
    private String receiveAddress;
    private String addressSummary;
    private String addressAreaDetail;

    public ReceiverAddressBean() {
    }

    /**
     * Builds an address from the place levels alone. The id stays 0, and the receiver, phone,
     * street and summary fields stay null.
     */
    public ReceiverAddressBean(String province, int provinceId, String city, int cityId, String area, int areaId, String town, int townId) {
        this.receiveProvince = province;
        this.receiveProvinceId = provinceId;
        this.receiveCity = city;
        this.receiveCityId = cityId;
        this.receiveArea = area;
        this.receiveAreaId = areaId;
        this.town = town;
        this.townId = townId;
    }

    public int getId() {
        return id;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public int getReceiveProvinceId() {
        return receiveProvinceId;
    }

    public void setReceiveProvinceId(int receiveProvinceId) {
        this.receiveProvinceId = receiveProvinceId;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public int getReceiveCityId() {
        return receiveCityId;
    }

    public void setReceiveCityId(int receiveCityId) {
        this.receiveCityId = receiveCityId;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public void setReceiveArea(String receiveArea) {
        this.receiveArea = receiveArea;
    }

    public int getReceiveAreaId() {
        return receiveAreaId;
    }

    public void setReceiveAreaId(int receiveAreaId) {
        this.receiveAreaId = receiveAreaId;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public int getTownId() {
        return townId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    /**
     * Province, city, district and town run together, leaving out the levels not chosen.
     */
    public String getAddressAll() {
        // No separator is added and null levels are skipped. Province "A", city "B", no area and
        // town "C" give "ABC"; with all four null the result is the empty string.
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{receiveProvince, receiveCity, receiveArea, town}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    /**
     * The street and house, under the area.
     */
    public String getReceiveAddress() {
        return receiveAddress;
    }

    /**
     * Province, city, area and town in one line, as the server words it.
     */
    public String getAddressSummary() {
        return addressSummary;
    }

    /**
     * The street and house, as the server words it.
     */
    public String getAddressAreaDetail() {
        return addressAreaDetail;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A change to the reads must be made to the
     * writes too, or every later field shifts into the wrong slot.
     */
    protected ReceiverAddressBean(Parcel in) {
        id = in.readInt();
        receiveProvince = in.readString();
        receiveProvinceId = in.readInt();
        receiveCity = in.readString();
        receiveCityId = in.readInt();
        receiveArea = in.readString();
        receiveAreaId = in.readInt();
        town = in.readString();
        townId = in.readInt();
        receiveUser = in.readString();
        receiveMobile = in.readString();
        receiveAddress = in.readString();
        addressSummary = in.readString();
        addressAreaDetail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fourteen fields, ints and strings in turn. A null string passes through the
        // Parcel and is read back as null.
        dest.writeInt(id);
        dest.writeString(receiveProvince);
        dest.writeInt(receiveProvinceId);
        dest.writeString(receiveCity);
        dest.writeInt(receiveCityId);
        dest.writeString(receiveArea);
        dest.writeInt(receiveAreaId);
        dest.writeString(town);
        dest.writeInt(townId);
        dest.writeString(receiveUser);
        dest.writeString(receiveMobile);
        dest.writeString(receiveAddress);
        dest.writeString(addressSummary);
        dest.writeString(addressAreaDetail);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild the object. createFromParcel
     * goes through the reading constructor, and newArray makes an array of nulls of the asked
     * size.
     */
    public static final Creator<ReceiverAddressBean> CREATOR = new Creator<ReceiverAddressBean>() {
        @Override
        public ReceiverAddressBean createFromParcel(Parcel in) {
            return new ReceiverAddressBean(in);
        }

        @Override
        public ReceiverAddressBean[] newArray(int size) {
            return new ReceiverAddressBean[size];
        }
    };
}
