package cn.com.jalmevan.base;

import androidx.fragment.app.Fragment;

/**
 * Host of the fragment screens that FRouter opens: the fragment class comes in the intent, and the
 * other extras become its arguments.
 */
public class CommonActivity extends BaseActivity {
    public static final String KEY_FRAGMENT = "common_fragment_class";

    @Override
    protected Fragment getFragment() {
        // Without a class name there is nothing to host, and null is returned.
        String name = getIntent().getStringExtra(KEY_FRAGMENT);
        if (name == null) {
            return null;
        }
        // Built through the fragment factory, so the class must be instantiable by it.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        // All extras, KEY_FRAGMENT included, become the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
