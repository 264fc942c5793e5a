// Stand-in for iFlytek speech (com.iflytek.cloud): a synthesizer that plays no audio. Creation
// reports success. Each text it is asked to say is recorded (getSpokenTexts, for a run to read
// back), and its listener hears the speech begin and complete at once, as nothing is played.
// A destroyed synthesizer speaks no more.
package com.iflytek.cloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeechSynthesizer {
    private static final List<String> SPOKEN = Collections.synchronizedList(new ArrayList<String>());
    private boolean destroyed;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    /** Every text any synthesizer was asked to say, oldest first. */
    public static List<String> getSpokenTexts() {
        return SPOKEN;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (destroyed) {
            return ErrorCode.ERROR_ENGINE_INIT_FAIL;
        }
        SPOKEN.add(text);
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onCompleted(null);
        }
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
    }

    public boolean destroy() {
        destroyed = true;
        return true;
    }
}
