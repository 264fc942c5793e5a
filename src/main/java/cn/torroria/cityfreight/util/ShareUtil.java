/*
 * Fills a ShareSDK OnekeyShare with one link and its text, then shows the share sheet; the outcome
 * is reported through the PlatformActionListener.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Sharing a link through the share sheet.
 */
public class ShareUtil {

    private ShareUtil() {
    }

    /**
     * Opens the share sheet for a link; listener learns how it ended.
     *
     * @param type     where the caller wants it shared: 1 WeChat friends, 2 WeChat moments (the
     *                 sheet offers every platform, so the choice is the user's)
     * @param title    title of the shared link
     * @param text     text shown with it
     * @param imageUrl picture shown with it; empty for none
     * @param url      the shared link
     */
    public static void onShare(Context context, int type, String title, String text, String imageUrl,
                               String url, PlatformActionListener listener) {
        OnekeyShare share = new OnekeyShare();
        share.disableSSOWhenAuthorize();
        share.setTitle(title);
        // The same url goes into the title link, the content link and the site link, so whichever
        // field a platform uses points to the link.
        share.setTitleUrl(url);
        share.setText(text);
        // No image is set for a null or empty imageUrl, so the share carries only text and the
        // link.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            share.setImageUrl(imageUrl);
        }
        share.setUrl(url);
        share.setSiteUrl(url);
        share.setCallback(listener);
        share.show(context);
    }
}
