/*
 * Sends a title and a page address, optionally with HTML content, to the web page screen under one
 * fixed path.
 */
package com.torroria.common.router;

import com.scx.base.router.RouterPath;

/**
 * Route to the common web page screen (SimpleWebViewActivity): a toolbar title and the page to
 * load, either a URL or, when the URL is empty, HTML content.
 */
public class WebViewRouterPath extends RouterPath<WebViewRouterPath> {

    public static final String PATH = "/common/browser/simple_web_view";

    /**
     * Passes only title and url; the CONTENT value comes only from the three-argument form.
     */
    public WebViewRouterPath(String title, String url) {
        super(title, url);
    }

    public WebViewRouterPath(String title, String url, String content) {
        super(title, url, content);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The names SimpleWebViewActivity reads, in constructor order.
        return new String[]{"TITLE", "URL", "CONTENT"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
