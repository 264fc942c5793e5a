/*
 * A WebView that installs its own WebViewClient and WebChromeClient once, in init, and forwards
 * their events to two optional listeners kept in fields. Callers therefore set listeners rather
 * than replacing the clients. The client listener decides url overriding, alerts and file
 * choosers, and it receives progress. The web view listener only gets titles, both from
 * onReceivedTitle and from onPageFinished. destroy clears both fields before releasing the view,
 * so later events reach neither listener.
 */
package com.scx.base.widget.WebView;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: JavaScript and DOM storage on, page events go to the client listener
 * (setWebViewClientListener), title changes to the web view listener (setWebViewListener). The
 * back key steps back through the page history while there is one.
 */
public class NWebView extends WebView {

    /**
     * This field is read on every forwarded event, so it may be set or replaced at any time. While
     * it is null, each event gets the default behaviour.
     */
    private NChromeClientListener mClientListener;
    private SimpleWebViewListener mWebViewListener;

    public NWebView(Context context) {
        super(context);
        // Every constructor calls init, so the settings and clients are in place however the view
        // is created, including from XML.
        init();
    }

    public NWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Zoom support plus the built-in controls turn on pinch zoom; setDisplayZoomControls then
        // decides whether the on-screen buttons also appear.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener this returns false, so the web view loads every url itself.
                return mClientListener != null && mClientListener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mClientListener != null) {
                    mClientListener.onPageFinished(view, url);
                }
                // The title is reported here as well as from onReceivedTitle, so the listener may
                // get the same title twice. A null title is never passed on from this path.
                if (mWebViewListener != null && view.getTitle() != null) {
                    mWebViewListener.onTitleChange(view.getTitle());
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mClientListener != null) {
                    mClientListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mClientListener != null) {
                    mClientListener.onReceivedTitle(view, title);
                }
                if (mWebViewListener != null) {
                    mWebViewListener.onTitleChange(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Only a true answer from the listener ends handling here. Otherwise the base
                // WebChromeClient answers, which leaves the alert to the web view's own dialog.
                if (mClientListener != null && mClientListener.onJsAlert(view, url, message, result)) {
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Without a listener this returns false, which leaves filePathCallback to the web
                // view's default handling.
                return mClientListener != null
                        && mClientListener.onShowFileChooser(view, filePathCallback, fileChooserParams);
            }
        });
    }

    public void setWebViewClientListener(NChromeClientListener listener) {
        mClientListener = listener;
    }

    public void setWebViewListener(SimpleWebViewListener listener) {
        mWebViewListener = listener;
    }

    /** Whether the on-screen zoom buttons show (pinch zoom stays on). */
    public void setDisplayZoomControls(boolean display) {
        getSettings().setDisplayZoomControls(display);
    }

    /** Turns on hardware acceleration for the activity's window, for smooth page drawing. */
    public void initHardwareAccelerate(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // The flag is passed as both value and mask, so only that bit is set and the window's
            // other flags stay as they are.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    public WebSettings getWebSettings() {
        return getSettings();
    }

    public void setLoadUrl(String url) {
        loadUrl(url);
    }

    /** Shows the HTML text (UTF-8). */
    public void loadData(String html) {
        // loadDataWithBaseURL is used instead of WebView.loadData, so non-ASCII text shows without
        // percent- or base64-encoding the html.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while history exists, so it reaches the activity only once the
        // first page of the history is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Stops loading, drops the listeners and leaves the layout before the web view is freed. */
    @Override
    public void destroy() {
        // The listeners are cleared first, so no event that arrives during stopLoading or teardown
        // reaches a screen that is going away.
        mClientListener = null;
        mWebViewListener = null;
        stopLoading();
        ViewParent parent = getParent();
        // Detaching from the parent before super.destroy keeps a destroyed web view out of the
        // view hierarchy.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        super.destroy();
    }
}
