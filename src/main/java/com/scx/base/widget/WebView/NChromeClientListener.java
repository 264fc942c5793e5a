/*
 * NWebView forwards the WebViewClient and WebChromeClient events it receives through this
 * contract. Each method mirrors the platform callback of the same name, and a boolean answer
 * decides whether NWebView's default handling still runs. The nested interfaces describe a load
 * listener that also receives downloads, and a hook that passes activity results on to a file
 * chooser.
 */
package com.scx.base.widget.WebView;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * What an NWebView tells its client listener (setWebViewClientListener): page and chrome events.
 * SimpleNWebViewClientListener gives the default answers.
 */
public interface NChromeClientListener {

    /** true: the url is handled here and not loaded in the page. */
    boolean shouldOverrideUrlLoading(WebView view, String url);

    /**
     * NWebView calls this after its own WebViewClient handling of the finished page, and before it
     * passes the page title to the web view listener.
     */
    void onPageFinished(WebView view, String url);

    /** Load progress of the page, 0 to 100. */
    void onProgressChanged(WebView view, int newProgress);

    /**
     * This is called with each title the page reports, before NWebView passes the same title on to
     * the web view listener.
     */
    void onReceivedTitle(WebView view, String title);

    /** true: the alert is handled here (result must be confirmed or cancelled). */
    boolean onJsAlert(WebView view, String url, String message, JsResult result);

    /** The page asks for files; true: filePathCallback will be answered. */
    boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams fileChooserParams);

    /** Follows a page's load (finished, progress) and the downloads it starts. */
    interface PageProgressCallBack extends DownloadListener {
        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);
    }

    /** Gets the result of the file chooser activity, handed on from the host's onActivityResult. */
    interface FileChooserCallBack {
        /**
         * The signature matches Activity.onActivityResult, so the host can pass its three
         * arguments straight through.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
