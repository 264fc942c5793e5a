// Stand-in for ShareSDK's share sheet (cn.sharesdk.onekeyshare): no share service is reachable,
// so show opens nothing and reports "cancelled" to the callback when one is set.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    /**
     * Like the setters below, drops its value; ShareSDK's OnekeyShare keeps these for the share
     * sheet it shows.
     */
    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback != null) {
            callback.onCancel(new Platform(), Platform.ACTION_SHARE);
        }
    }
}
