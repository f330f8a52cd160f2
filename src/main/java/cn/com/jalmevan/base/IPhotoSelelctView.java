package cn.com.jalmevan.base;

import java.util.List;

/**
 * A screen that picks photos through PhotoSelectHelper.
 */
public interface IPhotoSelelctView {
    /**
     * The local paths just picked.
     */
    void onResultPhoto(List<String> paths);

    /**
     * The server addresses of the uploaded photos, in the order given to upload.
     */
    void onUploadComplete(List<String> urls);

    /**
     * The paths picked before, to show as picked again.
     */
    List<String> getTempList();
}
