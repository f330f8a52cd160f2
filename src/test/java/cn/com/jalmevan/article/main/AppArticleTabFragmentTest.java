/*
 * Drives the article tab, hosted in CommonActivity, against the test backend after a login. It
 * waits for the list to fill, then checks that one header image opens nothing while another opens
 * the web page. It toggles a like on a row and confirms that both the row and the server's list
 * count go up and back down. Last, it taps another row and checks that the article's detail opens.
 */
package cn.com.jalmevan.article.main;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.article.R;
import cn.com.jalmevan.article.model.ArticleBean;
import cn.com.jalmevan.article.utils.RequestUtils;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.WebViewActivity;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppArticleTabFragmentTest {

    @Test
    public void listLikesCountOnTheServerAndRowsOpenTheirArticle() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.KEY_FRAGMENT, AppArticleTabFragment.class.getName());
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        View root = host.getWindow().getDecorView();
        RecyclerView list = root.findViewById(cn.com.comlibs.R.id.pull_resylerview_rv);
        // The list fills from the network, so the test waits for a known title before touching it.
        waitFor(() -> findText(list, "小店选品三要素") != null);

        click(root, R.id.iv_brand_story);
        // This header image must start no activity.
        assertNull(shadowOf(host).peekNextStartedActivity());
        click(root, R.id.iv_yijinjing_index);
        WebViewActivity web = follow(host);
        assertEquals(BaseUrlAddress.getYiJinJingIndexH5Url(), shadowOf((WebView) web.findViewById(cn.com.jalmevan.purchase.R.id.web_view)).getLastLoadedUrl());

        likeOf(list, "小店选品三要素").performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The like moves the row's count from 12 to 13, and the second tap brings it back to 12.
        // The server list is then read directly to prove the change was stored, not only drawn.
        waitFor(() -> "13".equals(likeOf(list, "小店选品三要素").getText().toString()));
        // Index 0 is taken to be this article, so the server must keep it first in its list.
        ArticleBean first = RequestUtils.getArticleList(Constant.getLoginToken(), 1, 20).blockingGet().getList().get(0);
        assertEquals(13, first.getUpCt());
        assertEquals(1, first.getUpFlag());
        likeOf(list, "小店选品三要素").performClick();
        waitFor(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "12".equals(likeOf(list, "小店选品三要素").getText().toString()));
        assertEquals(12, RequestUtils.getArticleList(Constant.getLoginToken(), 1, 20).blockingGet().getList().get(0).getUpCt());

        clickRow(list, "如何做好陈列");
        CommonActivity detail = follow(host);
        assertTrue(hosted(detail) instanceof ArticleDetailFragment);
        waitFor(() -> detail.findViewById(R.id.tv_title) != null
                && "如何做好陈列".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
    }

    /**
     * Climbs from the title text to the list's direct child, which is the row, and returns that
     * row's like counter. The title must be present, or the climb throws on a null row.
     */
    private static TextView likeOf(RecyclerView list, String title) {
        View row = findText(list, title);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_like);
    }
}
