/*
 * Shows a web page in a full-screen dialog under a back-style toolbar. A caller builds the dialog
 * through newInstance, which checks the URL and stores the URL and title in the arguments, and
 * then shows it with the static show helper. When the base class calls afterCreate, the arguments
 * are read back, and the toolbar and WebView are set up from them. Both therefore depend on the
 * arguments bundle that newInstance fills.
 */
package cn.torroria.cityfreight.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WebViewDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Used as the fragment tag in show, so a shown dialog can be found by this name in the
     * FragmentManager.
     */
    public static final String TAG=WebViewDialogFragment.class.getSimpleName();
    public static final String PARAM_URL = "url";
    public static final String PARAM_TITLE = "title";
    @BindView(R.id.toolbar)
    SimpleToolBar mToolBar;
    @BindView(R.id.wv)
    WebView mWv;

    private String mUrl;
    private String mTitle = "";

    public WebViewDialogFragment() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * Rejects empty input, and anything URLUtil.isValidUrl does not accept, before any fragment is
     * created, so the error surfaces at the call site. The title is stored as given, even when it
     * is null.
     */
    public static cn.torroria.cityfreight.ui.base.WebViewDialogFragment newInstance(String url, String title) {
        if (TextUtils.isEmpty(url) || !URLUtil.isValidUrl(url)) {
            throw new IllegalArgumentException(String.format("the url %s which you provided is a invalid http url", url));
        }
        Bundle args = new Bundle();
        args.putString(PARAM_URL, url);
        args.putString(PARAM_TITLE, title);
        cn.torroria.cityfreight.ui.base.WebViewDialogFragment fragment = new cn.torroria.cityfreight.ui.base.WebViewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void show(cn.torroria.cityfreight.ui.base.WebViewDialogFragment dialogFragment, FragmentManager fragmentManager) {
        dialogFragment.show(fragmentManager, TAG);
    }

    /**
     * receiveParams must run first, because the toolbar reads mTitle and the WebView loads mUrl.
     */
    private void init() {
        receiveParams();
        initToolbar();
        initWebView();
    }

    private void receiveParams() {
        mUrl = getArguments().getString(PARAM_URL);
        mTitle = getArguments().getString(PARAM_TITLE);
    }

    private void initToolbar() {
        mToolBar.backMode(this, mTitle);
        mToolBar.getTvLeft().setVisibility(View.VISIBLE);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Returning false lets this WebView load followed links itself instead of handing them to
        // another app.
        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        mWv.getSettings().setJavaScriptEnabled(true); // 启用js功能
        mWv.loadUrl(mUrl);
        mWv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWv.requestFocusFromTouch();
        // DOM storage is enabled so that pages using localStorage or sessionStorage can work.
        mWv.getSettings().setDomStorageEnabled(true);
        mWv.getSettings().setSupportZoom(true); //支持缩放
        mWv.getSettings().setBuiltInZoomControls(true); //启用内置缩放装置
        mWv.getSettings().setDisplayZoomControls(false); //禁用放大缩小按钮
        mWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_webview;
    }
}
