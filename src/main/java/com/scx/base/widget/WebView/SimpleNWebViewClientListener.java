/*
 * A do-nothing NChromeClientListener meant for subclassing. Void events are ignored and every
 * boolean answer is false, which in NWebView means the web view handles url loads, alerts and file
 * requests itself.
 */
package com.scx.base.widget.WebView;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * NChromeClientListener with the default answers: every url loads in the page, alerts and file
 * requests get the web view's own handling; override only what is needed.
 */
public class SimpleNWebViewClientListener implements NChromeClientListener {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false tells NWebView the url is not overridden, so the page loads it.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning false makes NWebView fall back to the base WebChromeClient handling of the
        // alert.
        return false;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }
}
