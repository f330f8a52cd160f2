/*
 * Shows a web page in a WebView with JavaScript on. The intent supplies the address to load and
 * the banner title. A "key-int" of 1 hides the banner, and any other value, including a missing
 * one, shows it. Back moves back through the page history first and closes the screen only when
 * there is no earlier page.
 */
package cn.com.jalmevan.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import cn.com.comlibs.R;
import cn.com.jalmevan.base.BaseActivity;
import cn.com.jalmevan.widget.CstTopBanner;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Shows an H5 page: "key-url" is loaded, "key-title" is shown in the top banner, and "key-int" 1
 * hides the banner (full screen). Back goes back in the page history first.
 */
@Route(path = "/common/webView")
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    /**
     * Null means no fragment is used; this screen builds everything from its own layout.
     */
    @Override
    protected Fragment getFragment() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CstTopBanner topBanner = findViewById(R.id.base_top_banner);
        topBanner.setLeft(R.drawable.icon_blue_back, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBanner.setCentre(null, getIntent().getStringExtra("key-title"), null);
        topBanner.setVisibility(getIntent().getIntExtra("key-int", 0) == 1 ? View.GONE : View.VISIBLE);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("key-url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks through the page history before the activity itself is closed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
