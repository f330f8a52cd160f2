/*
 * Tests the web page screen. A link in the launch dialog's consent text opens the agreement in
 * WebViewActivity with its title and a visible banner, and the full-screen flag of
 * JumpUtils.toWebViewActivity hides the banner while the URL still loads.
 */
package cn.com.jalmevan.common;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.main.LaunchActivity;
import cn.com.jalmevan.purchase.utils.JumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.com.jalmevan.TestSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void consentLinkOpensTheAgreementWithItsTitle() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // LaunchActivity shows its consent dialog on start, so the latest dialog holds the linked
        // text.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Calls the first clickable span covering characters 32 to 43 directly, as a tap on that
        // link would.
        text.getSpans(32, 43, ClickableSpan.class)[0].onClick(content);
        WebViewActivity web = follow(launch);
        assertEquals(BaseUrlAddress.getYiJinJingRuleH5Url(), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("用户服务协议", ((TextView) web.findViewById(R.id.top_banner_centre)).getText().toString());
        assertEquals(android.view.View.VISIBLE, web.findViewById(R.id.base_top_banner).getVisibility());
    }

    @Test
    public void fullScreenHidesTheBanner() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument, true, asks for full screen.
        JumpUtils.toWebViewActivity(from, BaseUrlAddress.getYiJinJingRule2H5Url(), "隐私条款", true);
        WebViewActivity web = follow(from);
        assertEquals(android.view.View.GONE, web.findViewById(R.id.base_top_banner).getVisibility());
        assertEquals(BaseUrlAddress.getYiJinJingRule2H5Url(), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
