package cn.com.jalmevan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import cn.com.comlibs.R;
import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.common.utils.LoginUtils;
import cn.com.jalmevan.purchase.utils.PurchaseRetrofit;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the app tests: the backend stand-in, the main looper, and following the screens the
 * app starts.
 */
public class TestSupport {
    private static BackendServer backend;
    private static android.app.Application backendApp;

    /**
     * The backend stand-in on the port of the app's server setting, fresh for each test (each test
     * has its own application), so no test sees what another one changed. Tests in another
     * graphics mode run in a sandbox of their own: the last server, wherever it was started, is
     * stopped through the system properties.
     */
    public static synchronized BackendServer backend() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // A new application means a new test, so the test gets a fresh server.
        if (backend == null || backendApp != app) {
            // A field of another sandbox's class loader cannot be seen here, but system properties
            // can. Runnable is a JDK type that both loaders share, so the cast works where a
            // BackendServer cast would not.
            Runnable last = (Runnable) System.getProperties().get(BackendServer.class.getName());
            if (last != null) {
                // The last test's requests under way end at the server that knows their token.
                waitFor(() -> Thread.getAllStackTraces().values().stream()
                        .noneMatch(stack -> java.util.Arrays.toString(stack).contains("RealCall")));
                // The old server is stopped before the new one binds the same port.
                last.run();
            }
            String url = app.getString(R.string.server_url);
            // The port is whatever follows the last colon, so server_url must end in the port. For
            // example, ":8080" gives 8080, while a trailing slash or path makes parseInt throw.
            backend = BackendServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
            System.getProperties().put(BackendServer.class.getName(), (Runnable) backend::stop);
            backendApp = app;
        }
        return backend;
    }

    /**
     * Logs in through the app's own services and session code, as the login screen does.
     */
    public static void login(String phone) {
        // The app's start logs a stale session out on a thread of its own: it must not clear this login.
        waitFor(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> java.util.Arrays.toString(stack).contains("LoginUtils$")));
        // An SMS is requested first so the backend has a code for this phone. The code is then
        // read back from the backend.
        PurchaseRetrofit.getPhpService().getSendSMS(phone).blockingGet();
        AccountInfoBean account = PurchaseRetrofit.getPhpService().getSMSLoginIn(phone, backend().latestCode(phone)).blockingGet();
        // The user info is fetched with the token that the login just returned.
        LoginUtils.loginIn(account, PurchaseRetrofit.getJavaService().getUserInfo(account.getToken()).blockingGet());
    }

    /**
     * Taps the row of a list that shows this text, once the list has it.
     */
    public static void clickRow(final RecyclerView list, final String text) {
        waitFor(() -> findText(list, text) != null);
        View view = findText(list, text);
        // Climbs from the text up to the list's direct child, the row, which takes the click. The
        // text must lie inside the list.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static void idle() {
        // Runs only tasks due now; delayed ones wait until the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads).
     */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is 30 seconds. The 20 ms sleep lets network threads deliver. An exception
        // thrown by the condition fails the test at once as an AssertionError.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /**
     * Starts, as the system would, the activity that the given one started last.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Also pops the for-result record, if any, so later reads of the two queues stay in step.
        shadowOf(from).getNextStartedActivityForResult();
        try {
            // Only explicit intents work, since an intent without a component makes getComponent
            // return null.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The drawable as it shows, at its own size (needs native graphics).
     */
    public static Bitmap render(Drawable drawable) {
        // A drawable without an intrinsic size reports -1, and createBitmap throws for sizes below
        // 1.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Fragment hosted(FragmentActivity activity) {
        // The fragment that the host shows in its base_fragment_replace container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.base_fragment_replace);
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    public static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * The first view under root showing exactly this text.
     */
    public static View findText(View root, String text) {
        // Compares the whole text exactly, depth first, with children in order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
