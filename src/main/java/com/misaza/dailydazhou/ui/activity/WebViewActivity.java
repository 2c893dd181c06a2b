/*
 * Loads a URL passed in the Intent into a WebView below a title bar. goTo builds that Intent.
 * initView sets the bar title from the extra and, when the extra is null or empty, replaces it
 * with each title the page reports. Back moves through the WebView history before leaving the
 * screen.
 */
package com.misaza.dailydazhou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.ui.UiHelper;

/**
 * Shows a web address with a title bar. An empty title is filled from the page title.
 */
public class WebViewActivity extends BaseActivity {
    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_URL = "intent_url";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wb)
    WebView wb;

    /**
     * Static entry point. The title may be null or empty, which lets the loaded page supply it.
     */
    public static void goTo(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        final String title = getIntent().getStringExtra(INTENT_TITLE);
        UiHelper.immerbar(this, R.color.white);
        // A null extra is shown as empty text until the chrome client below fills it in.
        UiHelper.setTitle(this, true, title == null ? "" : title);
        UiHelper.lightMode(this);

        // UiHelper applies the WebView settings before the client is attached and the URL is
        // loaded.
        UiHelper.initWebview(wb);
        wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // title is the captured extra, so a title given by the caller is never overwritten
                // by the page's title.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        wb.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first; only when there is no earlier page does Back
        // close the activity.
        if (wb.canGoBack()) {
            wb.goBack();
            return;
        }
        super.onBackPressed();
    }
}
