/*
 * Keeps at most one pending page file request in mFilePathCallback. onShowFileChooser stores the
 * request and launches the picker. The shared FileChooserCallBack answers it once the result comes
 * back, then forgets it. Progress and page-finished events first run the base listener's handling,
 * then go to the page callback.
 */
package com.torroria.common.ui.broswer.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.scx.base.widget.WebView.NChromeClientListener;
import com.scx.base.widget.WebView.SimpleNWebViewClientListener;

/**
 * Client listener of the browser screens, working for a host activity: page finished and
 * progress go to getPageProgressCallBack() (a PageProgressCallBackImpl unless a subclass gives
 * its own), and a page's file request opens the system's file picker from the host; the host
 * hands its onActivityResult to getFileChooserCallBack(), which answers the page.
 */
public class SimpleNChromeClientListener extends SimpleNWebViewClientListener {

    /** Request code of the file picker started for a page. */
    private static final int REQUEST_FILE_CHOOSER = 0x3E1;

    protected Activity mHost;
    protected NChromeClientListener.PageProgressCallBack mPageProgressCallBack;

    /**
     * The page's callback that is waiting for a picker result; null when no request is open.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private final NChromeClientListener.FileChooserCallBack mFileChooserCallBack =
            new NChromeClientListener.FileChooserCallBack() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Results for other request codes, or a result that arrives with no open
                    // request, are left alone.
                    if (requestCode != REQUEST_FILE_CHOOSER || mFilePathCallback == null) {
                        return;
                    }
                    // parseResult gives null for a cancelled or failed pick, which tells the page
                    // that nothing was chosen.
                    Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    mFilePathCallback.onReceiveValue(result);
                    // Cleared so that each page request is answered exactly once.
                    mFilePathCallback = null;
                }
            };

    public SimpleNChromeClientListener(Activity host) {
        mHost = host;
    }

    public NChromeClientListener.PageProgressCallBack getPageProgressCallBack() {
        // Created on first use, so a subclass may assign mPageProgressCallBack beforehand or
        // override this method to supply its own.
        if (mPageProgressCallBack == null) {
            mPageProgressCallBack = new PageProgressCallBackImpl(mHost);
        }
        return mPageProgressCallBack;
    }

    public NChromeClientListener.FileChooserCallBack getFileChooserCallBack() {
        return mFileChooserCallBack;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        NChromeClientListener.PageProgressCallBack callBack = getPageProgressCallBack();
        // An override may return null; in that case the event only reaches the base listener.
        if (callBack != null) {
            callBack.onPageFinished(view, url);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        NChromeClientListener.PageProgressCallBack callBack = getPageProgressCallBack();
        if (callBack != null) {
            callBack.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        if (mHost == null) {
            // Returning false without keeping the callback leaves the request to the WebView's
            // default handling.
            return false;
        }
        if (mFilePathCallback != null) {
            // An earlier request was never answered: cancel it.
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        // Uses the page's own request, including accepted types and multiple choice, when given;
        // otherwise it asks for any openable file.
        Intent intent = fileChooserParams != null ? fileChooserParams.createIntent()
                : new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        try {
            mHost.startActivityForResult(intent, REQUEST_FILE_CHOOSER);
            return true;
        } catch (ActivityNotFoundException e) {
            // Forgotten because returning false means this listener will not answer the callback.
            mFilePathCallback = null;
            return false;
        }
    }
}
