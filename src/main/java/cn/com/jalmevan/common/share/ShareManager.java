package cn.com.jalmevan.common.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Sharing goes through the system share sheet; no share SDK is started, so nothing here runs
 * before the user accepted the rules.
 */
public class ShareManager {
    private static ShareManager instance;

    /**
     * The system share sheet needs no set-up.
     */
    public static void init(Context c) {
    }

    /**
     * The system share sheet keeps no account, so a login changes nothing for it.
     */
    public static void onLoginSuccess() {
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Offers the title, text and link to the apps that take shared text. The sheet reports no
     * outcome: success means the sheet opened, failure that no app can take it.
     */
    public void share(Activity activity, String title, String text, String imageUrl, String url, ShareCallbackListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // imageUrl is not sent, as plain text carries no image. A null title, text or url appears
        // as "null" in the text.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url);
        try {
            // The chooser shows the sheet even when only one app matches, and uses the share title
            // as its heading.
            activity.startActivity(Intent.createChooser(intent, title));
            if (listener != null) {
                // Reported as soon as the sheet opens, before the user picks an app or cancels.
                listener.doSuccess("system");
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.doFail();
            }
        }
    }

    public interface ShareCallbackListener {

        void doSuccess(String platform);

        void doFail();
    }
}
