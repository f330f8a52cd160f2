/*
 * Opens a fragment screen from a route path. The path is looked up in ARouter's route table, and
 * the class found there is handed to a host activity along with the extras gathered in a Builder.
 * The host must read that class name under CommonActivity.KEY_FRAGMENT, as CommonActivity does. A
 * path with no route is passed back to ARouter's own navigation, which does not get the Builder's
 * extras or flags.
 */
package cn.com.jalmevan.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Opens fragment routes: the path is looked up in ARouter's route table, and the fragment it names
 * is shown in CommonActivity (or another host activity), with the extras as its arguments. A path
 * without a route goes through ARouter's own no-route handling.
 */
public class FRouter {
    /**
     * One shared instance; the class holds no state of its own, and each build call returns a new
     * Builder.
     */
    private static final FRouter instance = new FRouter();

    public static FRouter getInstance() {
        return instance;
    }

    public Builder build(String path) {
        return new Builder(path);
    }

    public static class Builder {
        private final String path;
        /**
         * These extras are collected here and copied into the host intent only when the path
         * resolves; otherwise they are dropped.
         */
        private final Bundle extras = new Bundle();
        private int flags;

        Builder(String path) {
            this.path = path;
        }

        /**
         * A null bundle is ignored, and keys already set are overwritten by the bundle's values.
         */
        public Builder with(Bundle bundle) {
            if (bundle != null) {
                extras.putAll(bundle);
            }
            return this;
        }

        public Builder withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Builder withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Builder withBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public Builder withLong(String key, long value) {
            extras.putLong(key, value);
            return this;
        }

        public Builder withSerializable(String key, Serializable value) {
            extras.putSerializable(key, value);
            return this;
        }

        /**
         * Replaces any earlier flags instead of adding to them; the value is added to the intent
         * as it is.
         */
        public Builder withFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public void navigation(Context context) {
            start(context, CommonActivity.class, -1);
        }

        public void navigation(Activity activity) {
            start(activity, CommonActivity.class, -1);
        }

        public void navigation(Activity activity, int requestCode) {
            start(activity, CommonActivity.class, requestCode);
        }

        public void navigation(Activity activity, Class<? extends Activity> host) {
            start(activity, host, -1);
        }

        /**
         * A requestCode of -1 (or any negative value) means a plain start with no result.
         */
        private void start(Context context, Class<? extends Activity> host, int requestCode) {
            Postcard postcard = ARouter.getInstance().build(path);
            try {
                // completion fills in the postcard's destination from the route table, and it
                // throws NoRouteFoundException when the path has no route.
                LogisticsCenter.completion(postcard);
            } catch (NoRouteFoundException e) {
                postcard.navigation(context);
                return;
            }
            Intent intent = new Intent(context, host);
            intent.putExtras(extras);
            // Put after the extras, so this key always holds the resolved class name even if the
            // extras used the same key.
            intent.putExtra(CommonActivity.KEY_FRAGMENT, postcard.getDestination().getName());
            intent.addFlags(flags);
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an Activity (an Application, for
                // example) needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // A request code can only be honoured with an Activity, so from any other context the
            // screen is started without a result.
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
