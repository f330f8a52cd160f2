/*
 * One tracking line that can travel between screens either as Serializable or as Parcelable; the
 * parcel form writes and reads its two strings in one fixed order.
 */
package cn.com.jalmevan.transaction.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One line of a parcel's tracking: when and what happened.
 */
public class LogisticsInfoBean implements Serializable, Parcelable {
    private String time;
    private String content;

    public LogisticsInfoBean() {
    }

    /**
     * Reads time and then content, the same order writeToParcel writes them; changing either side
     * alone would swap the two values.
     */
    protected LogisticsInfoBean(Parcel in) {
        time = in.readString();
        content = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR for the platform to rebuild single instances and
     * arrays.
     */
    public static final Creator<LogisticsInfoBean> CREATOR = new Creator<LogisticsInfoBean>() {
        @Override
        public LogisticsInfoBean createFromParcel(Parcel in) {
            return new LogisticsInfoBean(in);
        }

        @Override
        public LogisticsInfoBean[] newArray(int size) {
            return new LogisticsInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(content);
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
