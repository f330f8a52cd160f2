/*
 * Data record for one update entry: a target version string, a download URL, an integer update
 * mode and a reason text. UpdateUtil reads and writes it as JSON with Gson. It also implements
 * Parcelable: writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package cn.com.jalmevan.common.update;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateResponse implements Parcelable {

    private String update_version;
    private String apk_url;
    private int is_update;
    private String update_reason;

    public String getUpdate_version() {
        return update_version;
    }

    public void setUpdate_version(String update_version) {
        this.update_version = update_version;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public int getIs_update() {
        return is_update;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public String getUpdate_reason() {
        return update_reason;
    }

    public void setUpdate_reason(String update_reason) {
        this.update_reason = update_reason;
    }

    /**
     * 是否有强制更新
     * 3 强制更新
     */
    public boolean isForceUpdate(){
        // Only the mode value 3 counts as forced. Any other value returns false, including the
        // default 0 of a freshly constructed object.
        return is_update==3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is is_update, update_reason, apk_url, update_version. The Parcel
        // constructor must read in exactly this order, so adding or reordering a field means
        // changing both places together.
        dest.writeInt(this.is_update);
        dest.writeString(this.update_reason);
        dest.writeString(this.apk_url);
        dest.writeString(this.update_version);
    }

    /**
     * Leaves all three strings null and is_update at 0.
     */
    public UpdateResponse() {
    }

    protected UpdateResponse(Parcel in) {
        this.is_update = in.readInt();
        this.update_reason = in.readString();
        this.apk_url = in.readString();
        this.update_version = in.readString();
    }

    public static final Parcelable.Creator<UpdateResponse> CREATOR = new Parcelable.Creator<UpdateResponse>() {
        @Override
        public UpdateResponse createFromParcel(Parcel source) {
            return new UpdateResponse(source);
        }

        @Override
        public UpdateResponse[] newArray(int size) {
            return new UpdateResponse[size];
        }
    };
}
