/*
 * Robolectric tests of the update check that runs when MainActivity is set up against the test
 * backend. Each test starts the backend before building MainActivity, then polls with waitFor
 * because the answer arrives off the main thread. The first test leaves the installed version as
 * it is: the answer is cached and the dialog tagged "order_detail" never appears. The second test
 * lowers the installed version name so the dialog appears, then follows the confirm click through
 * UpdateService, the DownloadManager request and the completion broadcast to the install intent.
 */
package cn.com.jalmevan.common.update;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.commom.R;
import cn.com.jalmevan.purchase.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateHelperTest {

    @Test
    public void sameVersionShowsNoDialogButCachesTheAnswer() {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Poll until the update check has stored its answer, then drain the main looper so any
        // dialog would already be added before the fragment lookup below.
        waitFor(() -> UpdateUtil.getLocalUpdateBean() != null);
        idle();
        assertEquals("1.0.0", UpdateUtil.getLocalUpdateBean().getUpdate_version());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("order_detail"));
    }

    @Test
    public void newerVersionAsksThenDownloadsAndInstallsWithoutAMarket() throws Exception {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        // "0.9.12" is lower than the "1.0.0" that the first test shows the backend reports, so
        // this run is expected to offer an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.12";
        // With checkActivities(true), starting an activity that nothing resolves throws, so the
        // confirm path must work without any store app to hand the update to.
        shadowOf(app).checkActivities(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("order_detail") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("order_detail");
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString().contains("修复已知问题"));

        // Clear earlier service starts so that getNextStartedService returns the one started by
        // the confirm click.
        shadowOf(app).clearStartedServices();
        click(dialog.getView(), R.id.tv_confirm);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // Robolectric only records startService, so the service is built by hand from the captured
        // intent and started with flags 0 and start id 1.
        UpdateService service = Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1).get();
        DownloadManager manager = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // Exactly one download is queued, and it targets the apk_url held in the cached answer.
        assertEquals(UpdateUtil.getLocalUpdateBean().getApk_url(), shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

        // Put a non-empty file at the Downloads path, under the name the install URI below
        // expects, so the completion handler finds a file to install.
        File apk = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/jalmevan_yijinjing.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K'});
        }
        // Switched off so that starting the install activity does not need a resolver.
        shadowOf(app).checkActivities(false);
        // Simulate DownloadManager finishing; idle lets the receiver run before the started
        // activity is read.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is exposed through a FileProvider URI, with "download" as the path segment,
        // rather than as a file path.
        assertEquals("content://cn.com.jalmevan.purchase.fileProvider/download/jalmevan_yijinjing.apk", install.getData().toString());
        // The service was built outside a controller's lifecycle, so it is destroyed by hand.
        service.onDestroy();
    }
}
