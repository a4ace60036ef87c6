/*
 * Shows the server's help page in an embedded WebView with a progress bar and an in-page back
 * arrow. onResume rebuilds the page URL from the configured server host and loads it again, and
 * onPause and onDestroy pause and then tear down the WebView in step with the fragment. The chrome
 * client drives the progress bar and shows the back arrow only when there is history. The view
 * client sends APK links to an external app and cancels pages with SSL errors.
 */
package com.weltedor.ldip.act.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.weltedor.ldip.act.BaseFragmentMy;
import com.weltedor.ldip.databinding.ViewHelpBinding;
import com.lt.common.LogUtils;
import com.lt.common.StringUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xy.vpnsdk.xySetting;

public class FmHelp extends BaseFragmentMy<ActIndex, ViewHelpBinding> {
    /**
     * Suffix tested by isApk.
     */
    private final static String apk = ".apk";
    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // APK links open through ACTION_VIEW in another app; returning true keeps the WebView
            // from loading them, while other URLs are logged and left to default handling.
            if (isApk(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri); //直接启动外部浏览器
                startActivity(intent);
                return true;
            }
            LogUtils.e(url);
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // The load is cancelled on any certificate error rather than proceeding.
            handler.cancel();
            super.onReceivedSslError(webView, handler, sslError);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }
    };
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (!isVisible()) return;
            // At 100 the bar hides, and the back arrow appears only if the WebView has history to
            // go back to.
            if (newProgress >= 100) {
                binding.progressBar.setVisibility(View.GONE);
                if (binding.tbsWebView.canGoBack()) binding.ivBarLeft.setVisibility(View.VISIBLE);
                else binding.ivBarLeft.setVisibility(View.GONE);
            } else {
                // Visibility is set only when it changes; the progress value updates on every call
                // below 100.
                if (binding.progressBar.getVisibility() != View.VISIBLE)
                    binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    };

    @Override
    protected void receiveMessage(Message msg) {
    }

    @Override
    protected View getLayoutView() {
        binding = ViewHelpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        binding.ivBarLeft.setOnClickListener(view -> {
            if (binding.tbsWebView.canGoBack()) binding.tbsWebView.goBack();
        });
        initWebView();
    }

    @Override
    public void onResume() {
        binding.tbsWebView.onResume();
        String url = xySetting.Instance().getServer().Host.replace("user", "www") + "/wap/help.html";
        binding.tbsWebView.loadUrl(url);
        super.onResume();
    }

    @Override
    public void onPause() {
        binding.tbsWebView.onPause();
        super.onPause();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        // Stops loading and detaches children and the client before destroy, then drops the
        // binding; any throwable is printed so super.onDestroy still runs in finally.
        try {
            binding.tbsWebView.stopLoading();
            binding.tbsWebView.removeAllViewsInLayout();
            binding.tbsWebView.removeAllViews();
            binding.tbsWebView.setWebViewClient(null);

            CookieSyncManager.getInstance().stopSync();
            binding.tbsWebView.destroy();
            binding = null;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSetting = binding.tbsWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size unbounded by this setting.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        if (getActivity() != null) {
            // Storage paths are set only while attached to an activity.
            webSetting.setAppCachePath(getActivity().getDir("appcache", Context.MODE_PRIVATE).getPath());
            webSetting.setDatabasePath(getActivity().getDir("databases", Context.MODE_PRIVATE).getPath());
            webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        }
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        binding.tbsWebView.setWebViewClient(mWebViewClient);
        binding.tbsWebView.setWebChromeClient(mWebChromeClient);
    }

    private boolean isApk(String url) {
        // True when the URL ends in .apk, or when the part before the first '?' does:
        // "a/b.apk?v=2" is cut to "a/b.apk" and matches, while "a/b.apk.html" does not.
        if (StringUtils.isBlank(url)) return false;
        if (url.endsWith(apk)) {
            return true;
        } else if (url.contains(apk) && url.contains("?")) {
            String path = url.substring(0, url.indexOf("?"));
            return path.endsWith(apk);
        }
        return false;
    }

    public void back() {
        // Goes back one page when history exists and does nothing otherwise.
        if (binding.tbsWebView.canGoBack()) binding.tbsWebView.goBack();
    }
}
