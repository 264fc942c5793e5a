// Stand-in for uCrop (com.yalantis.ucrop): no crop screen exists here, so start opens nothing;
// a result Intent carries the cropped file under EXTRA_OUTPUT_URI and getOutput reads it back.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

public final class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private UCrop() {
    }

    /**
     * source and destination are dropped here, as are all later options; uCrop's builder keeps
     * them in the Intent that start sends to its crop screen.
     */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop();
    }

    public UCrop withAspectRatio(float x, float y) {
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        return this;
    }

    /** No crop screen exists in this stand-in: nothing is started. */
    public void start(Context context, Fragment fragment, int requestCode) {
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
