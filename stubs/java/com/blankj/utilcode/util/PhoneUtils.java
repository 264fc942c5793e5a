// Stand-in for Blankj utilcode (com.blankj.utilcode.util.PhoneUtils): opens the dialer with a
// number (no call is placed without the user).
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    /** Opens the dialer with the number; accepts "4000000000" or "tel:4000000000". */
    public static void dial(String phoneNumber) {
        if (phoneNumber == null) {
            return;
        }
        String uri = phoneNumber.startsWith("tel:") ? phoneNumber : "tel:" + Uri.encode(phoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
            Utils.getApp().startActivity(intent);
        }
    }
}
