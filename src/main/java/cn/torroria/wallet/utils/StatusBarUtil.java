package cn.torroria.wallet.utils;

import android.app.Activity;

/**
 * The wallet's status bar helper.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Transparent status bar over the content, with dark icons when fontIconDark is true. */
    public static void setImmersiveStatusBar(Activity activity, boolean fontIconDark) {
        // Passes both arguments unchanged to the base library's class of the same name, which is
        // why the call is fully qualified.
        com.scx.base.util.StatusBarUtil.setImmersiveStatusBar(activity, fontIconDark);
    }
}
