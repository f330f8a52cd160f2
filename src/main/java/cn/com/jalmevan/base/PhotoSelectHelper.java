/*
 * Lets a screen pick photos from the gallery and then upload them. selectPhoto asks for storage
 * access and then opens the picker. The picked paths come back through onActivityResult, or
 * through onNewIntent from the photo pages, and reach the screen through onResultPhoto. upload
 * sends the files one at a time on a background thread. It moves back to the main thread to close
 * the wait dialog, then either shows an error or records the results and calls onUploadComplete.
 */
package cn.com.jalmevan.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.retrofit.wrapper.BaseBean;
import cn.com.jalmevan.utils.ImageResult;
import cn.com.jalmevan.utils.PermissionCallback;
import cn.com.jalmevan.utils.RunTimePermissionUtils;
import cn.com.jalmevan.widget.dialog.CstWaitDialog;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.google.gson.reflect.TypeToken;

import org.beahugs.imagepicker.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Picks photos from the gallery for a screen and uploads them. Picked paths reach the screen
 * through onResultPhoto, uploaded addresses through onUploadComplete.
 */
public class PhotoSelectHelper {
    /**
     * The request code that onActivityResult checks for, so results for other requests are
     * ignored.
     */
    public static final int REQUEST_SELECT_PHOTO = 3002;
    private final Activity activity;
    private final IPhotoSelelctView view;
    /**
     * Bound to the main looper, so the dialog and view callbacks in upload run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean crop;
    /**
     * The largest number of photos that can be picked, 9 by default; a value of 1 switches the
     * picker to single mode.
     */
    private int max = 9;
    private CstWaitDialog waitDialog;

    /**
     * Cleared and refilled only when an upload fully succeeds, so after a failed upload it still
     * holds the last successful result.
     */
    private final List<ImageResult> uploadResult = new ArrayList<>();

    public PhotoSelectHelper(Activity activity, IPhotoSelelctView view) {
        this.activity = activity;
        this.view = view;
    }

    public PhotoSelectHelper(Activity activity, IPhotoSelelctView view, boolean crop) {
        this(activity, view);
        this.crop = crop;
    }

    /**
     * What the last complete upload gave: each local file with its address.
     */
    public List<ImageResult> getUploadResult() {
        return uploadResult;
    }

    public PhotoSelectHelper setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public PhotoSelectHelper setMax(int max) {
        this.max = max;
        return this;
    }

    public void selectPhoto() {
        RunTimePermissionUtils.onStorage(activity, new PermissionCallback() {
            @Override
            public void onPermissionSucess() {
                // The picker opens with the screen's earlier picks already chosen, and it returns
                // to onActivityResult under REQUEST_SELECT_PHOTO.
                ImageSelector.builder()
                        .useCamera(true)
                        .setCrop(crop)
                        .setSingle(max == 1)
                        .setMaxSelectCount(max)
                        .setSelected(view.getTempList())
                        .start(activity, REQUEST_SELECT_PHOTO);
            }

            @Override
            public void onPermissionFailure() {
                AlyToast.show("请允许访问存储后再选择照片");
            }
        });
    }

    /**
     * The result is taken only when the code matches, the user confirmed and data came back; a
     * cancelled picker reaches no callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            view.onResultPhoto(data.getStringArrayListExtra(ImageSelector.SELECT_RESULT));
        }
    }

    /**
     * The photo pages hand picked paths back in a new intent, under "key-list".
     */
    public void onNewIntent(Bundle bundle) {
        if (bundle != null && bundle.getStringArrayList("key-list") != null) {
            view.onResultPhoto(bundle.getStringArrayList("key-list"));
        }
    }

    /**
     * Uploads the files one after another; the screen hears of the addresses only if all of
     * them were uploaded.
     */
    public void upload(final List<String> paths) {
        // One dialog is created lazily and reused by every later upload.
        if (waitDialog == null) {
            waitDialog = new CstWaitDialog(activity);
        }
        waitDialog.show("图片上传中...", false, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> urls = new ArrayList<>();
                String error = null;
                // Files go up in order. The first failure stops the loop, and its message is
                // shown, so files after it are not sent.
                for (String path : paths) {
                    try {
                        urls.add(uploadFile(new File(path)));
                    } catch (Exception e) {
                        error = ResultException.from(e).getErrorMsg();
                        break;
                    }
                }
                final String failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (waitDialog.isShowing()) {
                            waitDialog.cancel();
                        }
                        if (failure != null) {
                            AlyToast.show(failure);
                        } else {
                            uploadResult.clear();
                            // urls holds one entry per path in the same order, so index i pairs
                            // each path with its address. For example, paths [a, b] and urls [u1,
                            // u2] give (a, u1) and (b, u2).
                            for (int i = 0; i < urls.size(); i++) {
                                uploadResult.add(new ImageResult(paths.get(i), urls.get(i)));
                            }
                            view.onUploadComplete(urls);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the calling thread with a blocking execute, so it must stay off the main thread. It
     * throws a ResultException when the reply cannot be parsed or reports no success.
     */
    private static String uploadFile(File file) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.get("image/*"), file))
                .build();
        Request request = new Request.Builder().url(BaseUrlAddress.PURCHASE_JAVA_URL + "/v1/pub/upload/image").post(body).build();
        // The try-with-resources closes the response after its body has been read, including on
        // the failure paths.
        try (Response response = IonNetInterface.get().getClient().newCall(request).execute()) {
            BaseBean<String> bean = Constant.gson.fromJson(response.body().string(), new TypeToken<BaseBean<String>>() {
            }.getType());
            if (bean == null || !bean.isResult()) {
                throw new ResultException(ResultException.ERR_DEFAULT, bean == null ? "图片上传失败" : bean.getRealMsg());
            }
            return bean.getData();
        }
    }
}
