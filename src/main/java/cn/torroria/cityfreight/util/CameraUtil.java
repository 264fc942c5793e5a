/*
 * Starts the system camera or photo picker from either an Activity or a support Fragment. The
 * result comes back to that component's onActivityResult with the given request code. The camera
 * path prepares the output file's folder and builds a Uri for it. On Android N and later it uses a
 * FileProvider Uri, and on older versions a file Uri. The Uri is returned so the caller can read
 * the captured image once the result arrives.
 */
package cn.torroria.cityfreight.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

public class CameraUtil {

    /**
     * An empty or null path starts nothing and returns null.
     */
    public static Uri showCameraAction(Object context, int requestCode, String filePath) {
        Uri imageUri = null;
        if (!TextUtils.isEmpty(filePath)) {
            imageUri = showCameraAction(context, requestCode, new File(filePath));
        }

        return imageUri;
    }

    /**
     * Returns null for a null context or file. Any context other than an Activity or support
     * Fragment throws IllegalArgumentException.
     */
    public static Uri showCameraAction(Object context, int requestCode, File file) {
        if (context == null || file == null) return null;
        if (context instanceof Activity || context instanceof Fragment) {
            Activity activity = null;
            Fragment fragment = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof Fragment) {
                fragment = (Fragment) context;
                activity = fragment.getActivity();
            }
            // Creates the missing parent folders so the camera app can write to the file.
            if (!file.exists() && file.getParentFile() != null) file.getParentFile().mkdirs();
            Uri imageUri;
            // The authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                imageUri = FileProvider.getUriForFile(activity, "cn.torroria.cityfreight.fileprovider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            Intent intent = new Intent();
            // Read permission on the Uri is granted to the receiving camera app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Launching through the Fragment routes the result to the Fragment's own
            // onActivityResult rather than only the Activity's.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            return imageUri;
        } else {
            throw new IllegalArgumentException("The context of Object must is Activity or Fragment");
        }
    }

    /**
     * 打开相册
     *
     * @param context
     * @param requestCode
     */
    public static void showPhotoAlbum(Object context, int requestCode) {
        // Same context rules as the camera path, but this launches ACTION_PICK limited to image
        // MIME types.
        if (context == null) return;
        if (context instanceof Activity || context instanceof Fragment) {
            Activity activity = null;
            Fragment fragment = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof Fragment) {
                fragment = (Fragment) context;
                activity = fragment.getActivity();
            }
            // 进入系统相册
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            throw new IllegalArgumentException("The context of Object must is Activity or Fragment");
        }
    }
}
