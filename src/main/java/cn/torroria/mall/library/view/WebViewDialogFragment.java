/*
 * A full-screen dialog fragment that shows one web page. newInstance checks the URL and stores it
 * with the title in the arguments. afterCreate reads them back, sets up the themed toolbar and
 * loads the page into a WebView with JavaScript and DOM storage on.
 */
package cn.torroria.mall.library.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Shows a web page full screen under a toolbar with a back arrow and the given title.
 */
public class WebViewDialogFragment extends BaseFullDialogFragment {

    public static final String TAG = WebViewDialogFragment.class.getSimpleName();
    private static final String PARAM_URL = "url";
    private static final String PARAM_TITLE = "title";

    /**
     * @throws IllegalArgumentException when url is empty or not a valid URL
     */
    public static WebViewDialogFragment newInstance(String url, String title) {
        // TextUtils.isEmpty covers both null and "", so isValidUrl only ever sees non-empty text.
        if (TextUtils.isEmpty(url) || !URLUtil.isValidUrl(url)) {
            throw new IllegalArgumentException("not a valid url: " + url);
        }
        Bundle args = new Bundle();
        args.putString(PARAM_URL, url);
        args.putString(PARAM_TITLE, title);
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are missing only when the fragment was made without newInstance, and then no
        // page is loaded.
        String url = args == null ? null : args.getString(PARAM_URL);
        String title = args == null ? null : args.getString(PARAM_TITLE);

        SimpleToolBar toolBar = (SimpleToolBar) bindView(R.id.toolbar);
        // A missing title is shown as an empty one.
        toolBar.backMode(this, title == null ? "" : title);
        // Needs MallConfig to be set up, because ToolbarUtil takes no fallback colours.
        ToolbarUtil.setTheme(toolBar);

        WebView webView = (WebView) bindView(R.id.wv);
        // Links open inside this page rather than in another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the link itself.
                return false;
            }
        });
        // Pages that rely on scripts or on localStorage need these two settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
