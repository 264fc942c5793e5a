// Stand-in for TakePhoto (org.devio.takephoto.app): takes a photo with the camera (a device: a
// plain stand-in that writes an empty frame) or starts the system image picker, and turns their
// results into local file paths handed to the TakeResultListener. No compression: the
// compressed path is the original path.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_CAPTURE = 1003;
    private static final int RC_PICK = 1008;
    private static final String KEY_OUTPUT_URI = "takephoto_output_uri";
    private static final String KEY_LIMIT = "takephoto_limit";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        File file = new File(outPutUri.getPath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The camera is a device: it takes a plain frame (an empty preview) into outPutUri and
        // hands it back as the camera app's answer would.
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            file.delete();
        }
        // The result reaches the listener before onPickFromCapture returns, while TakePhoto starts
        // the camera app and reports from the activity's result.
        onActivityResult(RC_CAPTURE, Activity.RESULT_OK, null);
    }

    @Override
    public void onPickMultiple(int limit) {
        // A limit below 1 becomes 1, and the system picker is only asked to allow several picks,
        // so extra picks are dropped in onActivityResult; TakePhoto opens its own gallery screen,
        // which stops at the limit.
        this.limit = Math.max(1, limit);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (this.limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, RC_PICK);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
            limit = savedInstanceState.getInt(KEY_LIMIT, 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT_URI, outPutUri);
        outState.putInt(KEY_LIMIT, limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        if (requestCode == RC_CAPTURE) {
            if (outPutUri != null && new File(outPutUri.getPath()).isFile()) {
                images.add(new TImage(outPutUri.getPath()));
            }
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && images.size() < limit; i++) {
                    addPicked(clip.getItemAt(i).getUri(), images);
                }
            } else if (data.getData() != null) {
                addPicked(data.getData(), images);
            }
        }
        TResult result = new TResult(images);
        if (images.isEmpty()) {
            listener.takeFail(result, "没有获取到图片");
        } else {
            listener.takeSuccess(result);
        }
    }

    /** A file Uri is used as it is; other content is copied into the cache so it has a path. */
    private void addPicked(Uri uri, ArrayList<TImage> images) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            images.add(new TImage(uri.getPath()));
            return;
        }
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + images.size() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            images.add(new TImage(out.getPath()));
        } catch (IOException | SecurityException e) {
            out.delete();
        }
    }
}
