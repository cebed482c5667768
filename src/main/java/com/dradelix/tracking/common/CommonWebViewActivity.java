package com.dradelix.tracking.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradelix.tracking.R;

import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.ClickDispatcher;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.MultiWebViewClient;

/**
 * The in-app web page. Its "bundle" extra holds title, url and url_param (the query, sent with the
 * url) and, for a terms page that asks to agree, agree ("1" or "2"), which shows the agree button.
 * Links stay in the page; store, intent and other non-web links go to other apps.
 */
public class CommonWebViewActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public View progressView;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        Bundle bundle = getIntent().getBundleExtra("bundle");

        findViewById(R.id.toolbar_arrowLayout).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(bundle.getString("title"));
        progressView = findViewById(R.id.progressView);

        String agree = bundle.getString("agree");
        if (!TextUtils.isEmpty(agree)) {
            View agreeButton = findViewById(R.id.agreeBt);
            agreeButton.setVisibility(View.VISIBLE);
            agreeButton.setOnClickListener(new ClickDispatcher(1, this, agree));
        }

        webView = findViewById(R.id.commonWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MultiWebViewClient(this, 2));
        String url = bundle.getString("url");
        String param = bundle.getString("url_param");
        webView.loadUrl(TextUtils.isEmpty(param) ? url : url + "?" + param);
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** A link clicked in the page: web links load here, the rest go to the app that takes them. */
    public static void openUrl(CommonWebViewActivity activity, WebView webView, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            webView.loadUrl(url);
        } else if (url.startsWith("intent://") || url.startsWith("market://")) {
            CommonUtils.handleUriScheme(activity, url);
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
