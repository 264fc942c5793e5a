// Stand-in for TakePhoto's helper (org.devio.takephoto.uitl): the two ways the app starts a take.
package org.devio.takephoto.uitl;

import android.net.Uri;
import android.os.Environment;

import org.devio.takephoto.app.TakePhoto;

import java.io.File;

public final class CustomImageHelper {
    private CustomImageHelper() {
    }

    /** The camera writes to a new file under temp/ on external storage. */
    public static void takePhoto(TakePhoto takePhoto) {
        File file = new File(Environment.getExternalStorageDirectory(), "temp/" + System.currentTimeMillis() + ".jpg");
        takePhoto.onPickFromCapture(Uri.fromFile(file));
    }

    public static void selectImage(TakePhoto takePhoto, int limit) {
        takePhoto.onPickMultiple(limit);
    }
}
