/*
 * One parcel of an order, made both Serializable and Parcelable, and held as an ArrayList by
 * OrderBean and OrderDetailBean. It has no setters, so its values come only from a parcel or from
 * deserialization.
 */
package cn.com.jalmevan.transaction.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One parcel of an order: the courier, its waybill code and when it was received.
 */
public class LogisticsType2InfoBean implements Serializable, Parcelable {
    private String expressName;
    private String expressCode;
    private String receiveTime;

    /**
     * Leaves all three fields null.
     */
    public LogisticsType2InfoBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: courier name, waybill code,
     * receive time. A new field must be added at the same position on both sides.
     */
    protected LogisticsType2InfoBean(Parcel in) {
        expressName = in.readString();
        expressCode = in.readString();
        receiveTime = in.readString();
    }

    public static final Creator<LogisticsType2InfoBean> CREATOR = new Creator<LogisticsType2InfoBean>() {
        @Override
        public LogisticsType2InfoBean createFromParcel(Parcel in) {
            return new LogisticsType2InfoBean(in);
        }

        @Override
        public LogisticsType2InfoBean[] newArray(int size) {
            return new LogisticsType2InfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expressName);
        dest.writeString(expressCode);
        dest.writeString(receiveTime);
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getReceiveTime() {
        return receiveTime;
    }
}
