package cn.com.jalmevan.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.comlibs.R;
import cn.com.jalmevan.utils.BarUtils;
import cn.com.jalmevan.utils.RunTimePermissionUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

/**
 * Base of every screen. A screen either hosts the fragment that getFragment returns, or shows
 * getLayoutId as its content. New intents and back presses are handed to the hosted fragment.
 */
public abstract class BaseActivity extends FragmentActivity {
    private Fragment hostedFragment;
    private long lastBackTime;

    protected abstract Fragment getFragment();

    public int getLayoutId() {
        return 0;
    }

    /**
     * Back on this screen asks for a second press within two seconds before it closes.
     */
    protected boolean isCanBackToast() {
        return false;
    }

    protected boolean hasContentView() {
        return true;
    }

    /**
     * Whether a launcher start on top of an existing task (as some app stores do) only brings
     * that task forward.
     */
    protected boolean isCheckYYB() {
        return true;
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before any content is set, so a screen finished here builds nothing.
        if (isCheckYYB() && !isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            finish();
            return;
        }
        if (!hasContentView()) {
            return;
        }
        // After a restore the fragment manager has already re-added the fragment. It is reused
        // here, not added a second time.
        if (savedInstanceState != null) {
            hostedFragment = getSupportFragmentManager().findFragmentById(R.id.base_fragment_replace);
        }
        // getFragment is asked only when no fragment survived a restore.
        Fragment fragment = hostedFragment == null ? getFragment() : null;
        if (fragment != null || hostedFragment != null) {
            FrameLayout container = new FrameLayout(this);
            // The fixed id lets the restore lookup above find the fragment again.
            container.setId(R.id.base_fragment_replace);
            setContentView(container);
            if (fragment != null) {
                hostedFragment = fragment;
                // commitNow attaches the fragment before onCreate returns.
                getSupportFragmentManager().beginTransaction().add(R.id.base_fragment_replace, fragment).commitNow();
            }
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    public void setSystemBar(boolean darkIcons, boolean hasColor, int color) {
        BarUtils.setStyle(this, darkIcons, hasColor, color);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new extras.
        setIntent(intent);
        if (hostedFragment instanceof BaseFragment) {
            ((BaseFragment) hostedFragment).onNewIntent(intent.getExtras());
        }
    }

    /**
     * Results of screens started from this activity go on to the hosted fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (hostedFragment != null) {
            hostedFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The hosted fragment gets first say, and returning true ends the back press here.
        if (hostedFragment instanceof BaseFragment && ((BaseFragment) hostedFragment).onFragmentBackPressd()) {
            return;
        }
        // The first press always shows the hint, because lastBackTime starts at 0. Presses 1.5 s
        // apart then close the screen; presses 2.5 s apart show the hint again.
        if (isCanBackToast() && System.currentTimeMillis() - lastBackTime > 2000) {
            lastBackTime = System.currentTimeMillis();
            AlyToast.show("再按一次退出");
            return;
        }
        superOnBackPressed();
    }

    /**
     * Closes without asking the fragment and without the double-press check.
     */
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also passed on to RunTimePermissionUtils, by request code.
        RunTimePermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }
}
