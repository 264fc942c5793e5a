// Stand-in for TakePhoto (org.devio.takephoto.app): take a photo with the camera (a plain
// stand-in) or pick images with the system picker; results come back through TakeResultListener.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    /** Takes a photo with the camera, which writes it to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Starts the image picker for at most limit images. */
    void onPickMultiple(int limit);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
