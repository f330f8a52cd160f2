/*
 * Static shortcuts that open photo viewer and picker screens and the user-role and city/school
 * setup screens. Each one builds a route, attaches extras under the shared key names, and
 * navigates from the given Activity. Photo routes use ARouter; role and city/school routes use
 * FRouter.
 */
package cn.com.jalmevan.common.utils;

import android.app.Activity;
import android.content.Intent;

import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.env.Key;
import cn.com.jalmevan.widget.photos.Photos;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class BaseJumpUtils implements Key {
    public static final String PK_NAME ="cn.com.jalmevan";

    /**
     * photos is cast to ArrayList, so the caller must pass an ArrayList instance; any other List
     * type throws ClassCastException. dfIndex goes under key-int.
     */
    public static void toPhotosActivity(Activity activity, int dfIndex, List<? extends Photos> photos) {
        ARouter.getInstance().build("/comlibs/photos")
                .withParcelableArrayList("key-list", (ArrayList) photos)
                .withInt("key-int",dfIndex)
                .navigation(activity);
    }

    /**
     * Delegates with a null title, so key-string carries null.
     */
    public static void toSimplePhotosActivity(Activity activity, int dfIndex, List<String> photos) {
        toSimplePhotosActivity(activity,dfIndex,photos,null);
    }

    /**
     * The same ArrayList cast rule applies, but here the list is sent as Serializable, not
     * Parcelable.
     */
    public static void toSimplePhotosActivity(Activity activity, int dfIndex, List<String> photos, String title) {
        ARouter.getInstance().build("/comlibs/simplePhotos")
                .withSerializable("key-list", (ArrayList) photos)
                .withInt("key-int",dfIndex)
                .withString("key-string",title)
                .navigation(activity);
    }

    /**
     * Sends the calling Activity's class under key-other and maxSize under key-int. paths must be
     * an ArrayList or null.
     */
    public static void toSelectPhotoActivity(Activity activity, List<String> paths, int maxSize) {
        ARouter.getInstance().build("/comlibs/selectPhotos")
                .withSerializable("key-list", (ArrayList) paths)
                .withSerializable("key-other",activity.getClass())
                .withInt("key-int",maxSize)
                .navigation(activity);
    }

    public static void toPhotoReadActivity(Activity activity, String path) {
        ARouter.getInstance().build("/comlibs/photoRead")
                .withString("key-url", path)
                .navigation(activity);
    }

    /**
     * The resource id goes under key-other instead of key-url, so the photo screen receives one
     * extra or the other.
     */
    public static void toPhotoReadActivity(Activity activity, int resId) {
        ARouter.getInstance().build("/comlibs/photoRead")
                .withInt("key-other", resId)
                .navigation(activity);
    }

    /**
     * Copies paths into a fresh ArrayList, so any List type works and null becomes an empty list.
     * Unlike the other overload, no key-int is sent.
     */
    public static void toSelectPhotoActivity(Activity activity, List<String> paths) {
        ArrayList<String> list=new ArrayList<>();
        if(paths!=null){
            list.addAll(paths);
        }
        ARouter.getInstance().build("/comlibs/selectPhotos")
                .withSerializable("key-list", list)
                .withSerializable("key-other",activity.getClass())
                .navigation(activity);
    }

    public static void toSelectUserRoleFragment(Activity activity, boolean isFinish) {
        FRouter.getInstance()
                .build("/app/selectUserRole")
                .withBoolean("key-boolean", isFinish)
                .navigation(activity);
    }

    /**
     * With CLEAR_TOP, if the role screen is already in the task, the activities above it are
     * closed instead of a new instance being stacked.
     */
    public static void toSelectUserRoleFragmentClearTop(Activity activity, boolean isFinish) {
        FRouter.getInstance()
                .build("/app/selectUserRole")
                .withBoolean("key-boolean", isFinish)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity);
    }


    /**
     * role is passed under key-int.
     */
    public static void toCompleteCityAndSchoolFragment(Activity activity, int role) {
        FRouter.getInstance()
                .build("/app/completeCityAndSchool")
                .withInt("key-int", role)
                .navigation(activity);
    }
}
