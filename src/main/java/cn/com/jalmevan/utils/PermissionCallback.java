/*
 * Callback for a permission request, with one method for grant and one for refusal.
 */
package cn.com.jalmevan.utils;

public interface PermissionCallback {
    void onPermissionSucess();

    void onPermissionFailure();
}
