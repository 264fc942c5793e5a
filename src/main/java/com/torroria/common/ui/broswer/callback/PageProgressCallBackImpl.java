/*
 * Leaves the page-finished and progress hooks empty and hands each download address to whichever
 * app handles viewing it.
 */
package com.torroria.common.ui.broswer.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.scx.base.widget.WebView.NChromeClientListener;

/**
 * Default page follower of the browser screens: page finished and progress do nothing (override
 * them to show progress), a download the page starts is handed to the system (browser or
 * download app) from the host activity.
 */
public class PageProgressCallBackImpl implements NChromeClientListener.PageProgressCallBack {

    protected Activity mHost;

    public PageProgressCallBackImpl(Activity host) {
        mHost = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        // Without a host there is no activity to start from, and a null address cannot be parsed,
        // so the download is dropped.
        if (mHost == null || url == null) {
            return;
        }
        try {
            // Only the address is used; the user agent, content disposition, MIME type and length
            // are ignored.
            mHost.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // nothing on this device can take the download
        }
    }
}
