/*
 * Sets the push alias of the signed-in user on this device and skips the call when no user or user
 * id is available.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.torroria.cityfreight.bean.response.LoginResult;

/**
 * Push registration of the signed-in user.
 */
public class JpushUtils {

    private JpushUtils() {
    }

    /**
     * Registers the signed-in user with the push service under the alias of the user id without
     * its hyphens ("ab-12" becomes "ab12"), so pushes sent to that user reach this device. Does
     * nothing while nobody is signed in.
     */
    public static void register() {
        if (!AuthUtil.check()) {
            return;
        }
        LoginResult user = AuthUtil.get();
        if (user == null || TextUtils.isEmpty(user.getId())) {
            return;
        }
        Context context = AppContext.getApplication();
        // The 1 is the sequence number that the push SDK returns with this call's result; the
        // alias is set asynchronously.
        JPushInterface.setAlias(context, 1, user.getId().replace("-", ""));
    }
}
