/*
 * Wraps a photo shrink in an Observable. compress reads only the image bounds, picks a
 * power-of-two sample size, decodes, scales down exactly to the 1280 limit and writes a quality-80
 * JPEG into a compress folder of the app cache. If the image cannot be read or the folder cannot
 * be made, it returns the original file; an exception while writing reaches the subscriber as an
 * error.
 */
package cn.torroria.cityfreight.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Shrinks photos before they are uploaded.
 */
public class CompressUtils {

    /** Longest side, in pixels, of a compressed photo. */
    private static final int MAX_SIDE = 1280;
    /** JPEG quality of a compressed photo. */
    private static final int QUALITY = 80;

    private CompressUtils() {
    }

    /**
     * Emits a JPEG copy of the photo, scaled down to at most 1280 pixels on its longest side, in
     * the app's cache. A file that does not decode as an image is emitted unchanged. The work
     * runs when subscribed, on the subscriber's scheduler.
     */
    public static Observable<File> getDefaultCompressObservable(final File file) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compress(file);
            }
        });
    }

    private static File compress(File file) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        // A file that is not a decodable image leaves the bounds at -1 or 0, so it is returned
        // unchanged.
        if (longest <= 0) {
            return file;
        }
        int sample = 1;
        // Doubles the sample while the decoded side would stay at least 1280: a 4000px side gives
        // sample 2 and decodes to 2000, then the exact scale 0.64 below gives 1280, so a 4000x3000
        // photo ends at 1280x960.
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            // Each side is kept at least 1 pixel, since a very thin image could otherwise round to
            // 0, which createScaledBitmap rejects.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(AppContext.getApplication().getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return file;
        }
        // "IMG_1.png" becomes "<millis>_IMG_1.jpg"; only the last extension is removed, and the
        // time prefix keeps repeated names apart.
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
