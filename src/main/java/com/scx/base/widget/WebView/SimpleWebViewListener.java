package com.scx.base.widget.WebView;

/**
 * Told by an NWebView (setWebViewListener) about changes of its page; does nothing by default.
 */
public class SimpleWebViewListener {

    /** The page's title is known or changed. */
    public void onTitleChange(String title) {
    }
}
