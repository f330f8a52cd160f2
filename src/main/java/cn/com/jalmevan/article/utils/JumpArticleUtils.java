package cn.com.jalmevan.article.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigation of the article screens.
 */
public class JumpArticleUtils {

    /**
     * The brand-story list; no screen registers this route, so the router's no-route handling
     * answers.
     */
    public static void toBrandStoryListFragment(Activity activity) {
        if (activity != null) {
            ARouter.getInstance().build("/article/brandStoryList").navigation(activity);
        }
    }

    public static void toWebViewActivity(Activity activity, String url, String title) {
        // With a null activity nothing happens, so callers need no check of their own. key-int is
        // passed as 0.
        if (activity != null) {
            ARouter.getInstance().build("/common/webView").withString("key-url", url)
                    .withString("key-title", title).withInt("key-int", 0).navigation(activity);
        }
    }
}
