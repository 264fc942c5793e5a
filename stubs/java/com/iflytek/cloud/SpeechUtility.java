// Stand-in for iFlytek speech (com.iflytek.cloud): no speech service is reachable; no-op.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
