/*
 * Downloads an update package with the system DownloadManager and opens the package installer when
 * the download completes. onCreate gets the manager and registers a receiver for completion
 * broadcasts. onStartCommand deletes any old file, enqueues the URL from the "url" extra into the
 * public Downloads directory and records the returned id. The receiver matches each completion
 * against that id, then calls install, clears the id and stops the service. onDestroy unregisters
 * the receiver. While an id is stored, further start commands are ignored.
 */
package cn.com.jalmevan.common.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.FileProvider;

import cn.com.jalmevan.widget.toast.AlyToast;

import java.io.File;
import java.util.List;

public class UpdateService extends Service {
    private static final String FILENAME = "jalmevan_yijinjing.apk";
    private static final String FILEROOT = Environment.DIRECTORY_DOWNLOADS;
    private DownloadManager downloadManager;
    /**
     * -1 means no download is pending. Any other value is the id returned by enqueue, which guards
     * against starting a second download.
     */
    private long myDownloadReference = -1;
    private String url;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("UpdateService", "onCreate----------------");
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        IntentFilter intentFilter = new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered once per service instance and paired with the unregister in onDestroy, so
        // completions are heard for the service's whole life.
        registerReceiver(receiver, intentFilter);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("UpdateService", "onStartCommand----------------");
// A second start while a download is pending returns at once, so repeated requests do not enqueue
// duplicates.
if(myDownloadReference!=-1){
    return Service.START_NOT_STICKY;
}
        // Removes any earlier package at the fixed destination, so the finished download and the
        // path built in the receiver refer to the same new file.
        delete();
        try {
            // A null intent or a missing extra throws NullPointerException, and a URL whose scheme
            // is not http or https makes the Request constructor throw IllegalArgumentException.
            // Both are caught below and shown as a toast.
            url = intent.getStringExtra("url");
            Uri resource = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);

            request.setDestinationInExternalPublicDir(FILEROOT, FILENAME);
            myDownloadReference = downloadManager.enqueue(request);

        } catch (NullPointerException e) {

            AlyToast.show("无法下载内容，下载路径错误");
        } catch (IllegalArgumentException e) {
            AlyToast.show("无法下载内容，下载路径错误");

        } catch (Exception e) {

            e.printStackTrace();
            AlyToast.show("无法下载内容，下载管理器已禁用");

        }
        // If an exception left the id at -1, no completion will ever arrive, so the service stops
        // itself immediately.
        if (myDownloadReference == -1) {
            stopSelf();
        }

        // Not sticky, so the system does not recreate the service after its process is killed, and
        // the pending id is lost with it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        unregisterReceiver(receiver);
        Log.d("UpdateService", "onDestroy----------------");

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,
                    -1);
            // DownloadManager broadcasts completion for every download on the device, so only the
            // id recorded here leads to installation.
            if (myDownloadReference == reference) {
                // Rebuilds the path that enqueue targeted: the external storage root, then the
                // Downloads directory name, then the fixed file name.
                String filePath = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .append(File.separator)
                        .append(FILEROOT)
                        .append(File.separator)
                        .append(FILENAME).toString();
                install(UpdateService.this, filePath);
                // Cleared before stopping, so the guard in onStartCommand no longer blocks later
                // starts.
                myDownloadReference = -1;
                stopSelf();
            }

        }
    };

    private void delete() {
        File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), FILEROOT);
        File apkFile = new File(downloadDir, FILENAME);
        if (apkFile.exists()) {
            apkFile.delete();
        }
    }


    /**
     * Returns false without starting anything when the path is missing, empty or not a regular
     * file. Otherwise it opens the package installer and returns true.
     */
    public static boolean install(Context mContext, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        // 判断文件是否存在
        if (!file.exists() || file.length() <= 0 || !file.isFile()) {
            return false;
        }
        // 跳转到新版本安装界面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri data = FileProvider.getUriForFile(mContext, "cn.com.jalmevan.purchase.fileProvider", file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        // NEW_TASK is required because the caller here is the service, which has no activity task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        mContext.startActivity(intent);
        return true;
    }

    /**
     * Reports whether the system download list activity resolves. It returns false below
     * GINGERBREAD or on any exception.
     */
    public boolean isDownloadManagerAlive() {
        try {
            // If current Android OS version lower than 2.3, we treat it as DownloadManager disabled
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
                return false;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClassName("com.android.providers.downloads.ui", "com.android.providers.downloads.ui.DownloadList");
            List<ResolveInfo> list = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            Log.d("Download", "List ize is " + list.size());
            return list.size() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
