/*
 * Launches the app from LaunchActivity under Robolectric with native graphics, prints every
 * visible text on the screen and in the latest dialog, and saves a screenshot to target/start.png.
 * The backend is started first so the launch can reach it, and the main looper is idled so the
 * start-up work settles before anything is read or drawn.
 */
package cn.com.jalmevan;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalmevan.purchase.main.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (not a test; the default test run leaves it out): starts the backend
 * stand-in, then the app as Android would, prints the texts on screen and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.backend();
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TestSupport.idle();
        View screen = activity.getWindow().getDecorView();
        // A dialog draws in a window of its own, so the latest one is fetched separately and
        // layered over the activity's picture.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("=== on screen: " + activity.getClass().getSimpleName() + " ===");
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            printTexts(dialogView);
            // Dims the screen, then centres the dialog: for a 1080-wide screen and a 900-wide
            // dialog the shift is (1080 - 900) / 2 = 90.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // A relative path, so the file lands under the working directory's target folder, which
        // must already exist or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: target/start.png ===");
    }

    /**
     * Depth-first walk that skips a hidden view together with all its children and prints each
     * non-empty TextView's text in layout order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
