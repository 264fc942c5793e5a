// Stand-in for iFlytek speech (com.iflytek.cloud): a synthesizer that speaks nothing. Creation
// reports success; speaking sends no callbacks.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {
    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
    }

    public boolean destroy() {
        return true;
    }
}
