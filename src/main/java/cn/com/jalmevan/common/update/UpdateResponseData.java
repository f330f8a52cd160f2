/*
 * Wrapper for the top level of the server reply; only its Android update entry is read, and that
 * entry may be null.
 */
package cn.com.jalmevan.common.update;

public class UpdateResponseData {

    private UpdateResponse android;

    public UpdateResponse getAndroid() {
        return android;
    }

    public void setAndroid(UpdateResponse android) {
        this.android = android;
    }
}
