/*
 * Writes a bitmap to a PNG file in the app's pictures folder and reports the outcome to the user
 * by toast; on success it also asks the media scanner to index the file.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving files.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Saves bitmap as PNG "&lt;name&gt;.png" in this app's pictures folder, announces it to the
     * media scanner and tells the user where it went (or that saving failed).
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        if (context == null || bitmap == null) {
            ToastUtil.show(context, "保存失败");
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, and in that case
        // the internal files folder is used.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtil.show(context, "保存失败");
            return;
        }
        // A file of the same name is overwritten.
        File file = new File(dir, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            ToastUtil.show(context, "保存失败");
            // The finally block still closes the stream before this return.
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.show(context, "已保存到" + file.getAbsolutePath());
    }
}
