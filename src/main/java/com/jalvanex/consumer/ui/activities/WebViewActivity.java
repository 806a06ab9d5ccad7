package com.jalvanex.consumer.ui.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvanex.consumer.databinding.InfoWebviewBinding;
import com.jalvanex.consumer.utils.LocaleManager;
import com.jalvanex.consumer.utils.SupportUtils;

import okhttp3.HttpUrl;

public class WebViewActivity extends BaseActivity {
    private InfoWebviewBinding binding;

    String url;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InfoWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            // Reads the "WEBVIEW_URL" and "TITLE_EXTRA" extras. Without extras, url stays null and
            // the screen finishes further down.
            url = getIntent().getExtras().getString("WEBVIEW_URL");

            title = getIntent().getExtras().getString("TITLE_EXTRA");
        }

        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        // A missing or empty title keeps the toolbar's default text.
        if (title != null && !title.isEmpty())
            binding.customActionBar.tvAbTitle.setText(title);

        // Together with the wide viewport and overview mode below, scale 1 lets the page zoom out
        // to fit the screen width.
        binding.webView.setInitialScale(1);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setScrollbarFadingEnabled(false);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload forwards to WebViewClient's String overload, which
                // returns false, so the WebView keeps handling the load itself.
                redirectDeepLink(request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                redirectDeepLink(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the progress indicator that onPageStarted showed.
                hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showProgress();
                super.onPageStarted(view, url, favicon);
            }
        });
        // A missing or malformed URL closes the screen before anything is loaded.
        HttpUrl parsedUrl = url != null ? HttpUrl.parse(url) : null;
        if (parsedUrl == null) {
            finish();
            return;
        }
        HttpUrl.Builder builder = parsedUrl.newBuilder();
        builder.addQueryParameter("lang", LocaleManager.getLanguage(this));
        binding.webView.loadUrl(builder.toString());
    }

    @Override
    public void onDestroy() {
        onDestroyWebView();
        super.onDestroy();
    }

    private void onDestroyWebView() {
        if (binding.webView != null) {
            // Detaches the view from its parent before destroy.
            ViewGroup parent = (ViewGroup) binding.webView.getParent();
            if (parent != null)
                parent.removeView(binding.webView);
            binding.webView.destroy();
        }
    }

    private void redirectDeepLink(String url) {
        // Only these two schemes are intercepted; other URLs load as normal. The page is blanked
        // first, and the screen finishes only if opening the link does not throw. If it throws,
        // the stack trace is printed and the blank page stays.
        if (url.startsWith("intent://") || url.startsWith("jalvanex://")) {
            binding.webView.loadUrl("about:blank");
            try {
                SupportUtils.openDeepLinkUri(WebViewActivity.this, Uri.parse(url));
                WebViewActivity.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
