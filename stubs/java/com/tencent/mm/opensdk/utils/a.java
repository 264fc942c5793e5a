// Stand-in for the WeChat OpenSDK's bundle helper (com.tencent.mm.opensdk.utils.a, an obfuscated
// name the app calls): b reads a String from a Bundle, null when missing or unreadable.
package com.tencent.mm.opensdk.utils;

import android.os.Bundle;

public final class a {
    private a() {
    }

    public static String b(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        try {
            return bundle.getString(key);
        } catch (Exception e) {
            return null;
        }
    }
}
