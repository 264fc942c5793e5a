/*
 * Turns image Uris and files into file paths, Bitmaps and Base64 strings. Uri and File sources are
 * decoded with BitmapFactory. The overloads converge on the Bitmap version, which compresses to a
 * byte buffer and Base64-encodes it; omitted quality means 100. decodeBase64 reverses the encoding
 * back into a Bitmap. getEncodeToBase64Observable wraps the File-to-JPEG path so the decoding runs
 * on subscription.
 */
package cn.torroria.cityfreight.util;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class BitmapUtil {
    /**
     * 通过uri获取文件的绝对路径
     *
     * @param uri
     * @return
     */
    public static String getRealPathFromURI(Uri uri) {
        // Queries only the media DATA column through the content resolver.
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = AppContext.get().getContentResolver().query(uri, projection, null,
                null, null);
        //返回 URI 指定的查询结果，如果没有可用结果，则返回 null；如果可用，则返回一个可移动到第一行的 Cursor 对象
        String path = null;
        try {
            // If the query returns a null cursor, the NullPointerException is caught and null is
            // returned. A cursor with no rows or no DATA column also gives null.
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 通过uri获取文件
     *
     * @param uri
     * @return
     */
    public static File getFileFromUri(Uri uri) {
        // A "content" Uri is resolved through the DATA column; a "file" Uri becomes a path
        // directly. Any other scheme, or a failed lookup, returns null.
        if (uri.getScheme().compareTo("content") == 0)// 以 "content" 开头
        {
            Cursor cursor = AppContext.get().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                String filePath = null;
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index >= 0) {
                        filePath = cursor.getString(column_index);
                    }
                }
                cursor.close();
                if (filePath != null) {
                    return new File(filePath);
                }
            }
        } else if (uri.getScheme().compareTo("file") == 0)// 以 "file" 开头
        {
            return new File(uri.toString().replace("file://", ""));
        }
        return null;
    }

    /**
     * 图片转成Base64字符串
     *
     * @param uri bitmap图片位置
     * @return Base64字符串
     */
    public static String encodeToBase64(Uri uri, CompressFormat format) {
        return encodeToBase64(uri, format, 100);
    }

    public static String encodeToBase64Jpeg(Uri uri) { //jpeg实现
        return encodeToBase64(uri, CompressFormat.JPEG);
    }

    /**
     * Encoding happens on subscription, once per subscriber, on whatever scheduler the subscriber
     * chooses.
     */
    public static Observable<String> getEncodeToBase64Observable(File file) { //图片文件转 Base64
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(encodeToBase64(file, CompressFormat.JPEG, 100));
                emitter.onComplete();
            }
        });
    }

    public static String encodeToBase64Jpeg(File file) { //jpeg实现
        return encodeToBase64(file, CompressFormat.JPEG, 100);
    }

    //Uri 指向的图片 转 Base64
    public static String encodeToBase64(Uri uri, CompressFormat format, int quality) {
        Bitmap bitmap = null;
        try {
            // If the Uri cannot be opened, the exception is printed and a null bitmap is passed on
            // to the Bitmap overload.
            bitmap = BitmapFactory.decodeStream(AppContext.get().getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return encodeToBase64(bitmap, format, quality);
    }

    /**
     * 图片转成base64字符串
     */
    public static String encodeToBase64(Bitmap bitmap, CompressFormat format) {
        return encodeToBase64(bitmap, format, 100);
    }

    public static String encodeToBase64Jpeg(Bitmap bitmap) { //jpeg实现
        return encodeToBase64(bitmap, CompressFormat.JPEG, 100);
    }

    public static String encodeToBase64Jpeg(Bitmap bitmap, int quality) { //jpeg实现
        return encodeToBase64(bitmap, CompressFormat.JPEG, quality);
    }

    //图片文件 转 Base64
    public static String encodeToBase64(File file, CompressFormat format, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return encodeToBase64(bitmap, format, quality);
    }

    /**
     * Every encode overload ends here. The quality (0 to 100) matters for lossy formats such as
     * JPEG.
     */
    public static String encodeToBase64(Bitmap bitmap, CompressFormat format, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, bos);       //压缩到输出流，再转成字节数组
        // Base64.DEFAULT wraps the output with line breaks every 76 characters.
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 解码Base64字符串成bitmap
     */
    public static Bitmap decodeBase64(String input) {
        // Flag 0 equals Base64.DEFAULT, matching the encoder, and it tolerates those line breaks.
        byte[] decodedBytes = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
