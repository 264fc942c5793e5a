/*
 * Runs a capture-and-review loop: takePhoto creates an empty temp file and launches the camera,
 * and onActivityResult keeps or discards that file. The review buttons then either retake the
 * photo or hand the file over. mPhotoPath and mTaken are the shared state, and they survive
 * recreation through the saved bundle, so a result that arrives after the activity was rebuilt
 * still finds its file. Every cancel and back press deletes any file already created.
 */
package cn.torroria.cityfreight.ui.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.CameraUtil;

import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.Apollo;

import java.io.File;
import java.io.IOException;

/**
 * Takes one photo with the camera app into a file of this app, shows it, and lets the user take
 * it again or use it. Using it answers RESULT_OK with the file path in both string extras "path"
 * and "uri" (PhotoPickDialogFragment reads "uri" as a path) and emits the path
 * ("take_a_carmera_path") and its file Uri ("take_a_carmera_uri"). Leaving without a photo, or
 * without a camera app, answers RESULT_CANCELED.
 */
public class TakeCarmeraPhotoActivity extends BaseActivity {

    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 99;

    private ImageView ivPhoto;
    private View actions;
    private String mPhotoPath;
    /**
     * True only after the camera returned RESULT_OK and the file is non-empty; usePhoto does
     * nothing otherwise.
     */
    private boolean mTaken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_carmera_photo;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ivPhoto = findViewById(R.id.iv_photo);
        actions = findViewById(R.id.ll_actions);
        findViewById(R.id.tv_retake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting first keeps at most one temp file at a time, since takePhoto makes a
                // new one.
                deletePhoto();
                takePhoto();
            }
        });
        findViewById(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usePhoto();
            }
        });
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString("path");
            mTaken = savedInstanceState.getBoolean("taken");
        }
        // A restored bundle without a taken photo means the camera may still be open. Launching it
        // again would make a second file, so the pending result is awaited instead.
        if (mTaken && mPhotoPath != null) {
            showPhoto();
        } else if (savedInstanceState == null) {
            takePhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", mPhotoPath);
        outState.putBoolean("taken", mTaken);
    }

    private void takePhoto() {
        mTaken = false;
        actions.setVisibility(View.GONE);
        // Without an app that handles ACTION_IMAGE_CAPTURE the capture could not start, so the
        // activity gives up with RESULT_CANCELED.
        if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            cancel();
            return;
        }
        // This is the app-specific pictures directory; getExternalFilesDir returns null when
        // shared storage is unavailable, which leads to the create-failure branch.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo = null;
        try {
            if (dir != null && (dir.exists() || dir.mkdirs())) {
                // createTempFile makes a new empty file whose unique name sits between the prefix
                // and the suffix.
                photo = File.createTempFile("JPEG_", ".jpg", dir);
            }
        } catch (IOException e) {
            photo = null;
        }
        if (photo == null) {
            showToast("创建图片失败");
            cancel();
            return;
        }
        mPhotoPath = photo.getAbsolutePath();
        CameraUtil.showCameraAction(this, REQUEST_CAMERA, photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // length() is 0 both for a missing file and for the untouched empty temp file, so an OK
        // result with nothing written counts as a failure.
        if (resultCode == RESULT_OK && mPhotoPath != null && new File(mPhotoPath).length() > 0) {
            mTaken = true;
            showPhoto();
        } else {
            deletePhoto();
            cancel();
        }
    }

    private void showPhoto() {
        actions.setVisibility(View.VISIBLE);
        Glide.with(this).load(mPhotoPath).into(ivPhoto);
    }

    private void usePhoto() {
        if (!mTaken || mPhotoPath == null) {
            return;
        }
        Apollo.emit("take_a_carmera_path", mPhotoPath);
        // Both values are emitted to Apollo under these keys before setResult and finish run.
        Apollo.emit("take_a_carmera_uri", Uri.fromFile(new File(mPhotoPath)));
        Intent data = new Intent();
        data.putExtra("path", mPhotoPath);
        data.putExtra("uri", mPhotoPath);
        setResult(RESULT_OK, data);
        finish();
    }

    private void deletePhoto() {
        if (mPhotoPath != null) {
            // The boolean result of delete() is ignored, and the path is dropped either way.
            new File(mPhotoPath).delete();
            mPhotoPath = null;
        }
        mTaken = false;
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        deletePhoto();
        // The result is set before super.onBackPressed(), which finishes the activity, so the
        // caller sees RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
