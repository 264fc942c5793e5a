/*
 * Full-screen dialog that lets the user pick an image from the gallery, take one with the camera,
 * or cancel. Button clicks reach openGalleryClick and takePhotoClick, which hand their bodies to
 * PermissionAspect through closures. When the aspect proceeds, doOpenGalleryClick or
 * doTakePhotoClick starts an activity for result with request code 100 or 99. onActivityResult
 * turns the returned path and Uri into a PickedPhoto carrying the tag passed to newInstance, emits
 * it through Apollo as "photo_pick_success" and dismisses the dialog.
 */
package cn.torroria.cityfreight.ui.photo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.BitmapUtil;
import cn.torroria.cityfreight.util.CameraUtil;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择图片Dialog
 */

public class PhotoPickDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * These are the request codes that onActivityResult switches on.
     */
    public static final int SOURCE_MODE_TAKE_PHOTO = 99;
    public static final int SOURCE_MODE_OPEN_GALLERY = 100;
    public static final String PARAM_TAG = "param_tag";
    public static final String TAG = "PhotoPickDialogFragment";
    /**
     * Filled by the static initializer before any instance exists, so the click methods can build
     * join points from them without a null check.
     */
    private static JoinPoint.StaticPart sOpenGalleryClickPart;
    private static JoinPoint.StaticPart sTakePhotoClickPart;
    TextView mTvOpenGallery;
    TextView mTvTakePhoto;
    TextView mTvCancel;
    FrameLayout mFlRoot;
    private String mParamTag; // 传递下来的参数
    /**
     * Fixed per instance at construction; openCamera uses it to choose a MediaStore insert over a
     * file in app storage.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private Uri mCameraUri;
    private String mCameraImagePath;
    private Uri mCameraPictureTempUri;
    private String mCameraPictureTempPath;

    static {
        initJoinPoints();
    }

    // Static join point descriptors for the permission-checked click handlers
    private static void initJoinPoints() {
        Factory factory = new Factory("PhotoPickDialogFragment.java", PhotoPickDialogFragment.class);
        sOpenGalleryClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openGalleryClick", "cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment",
                        "", "", "", "void"), 366);
        sTakePhotoClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "takePhotoClick", "cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment",
                        "", "", "", "void"), 375);
    }

    /**
     * The tag travels in the arguments Bundle so it survives fragment recreation; a null tag is
     * allowed and simply reaches PickedPhoto.tag as null.
     */
    public static PhotoPickDialogFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString(PARAM_TAG, tag);
        PhotoPickDialogFragment fragment = new PhotoPickDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_photo_pick;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        receiveTag();
    }

    private void receiveTag() {
        // Relies on arguments having been set, as newInstance does; a fragment built with the bare
        // constructor has none and this call throws.
        mParamTag = getArguments().getString(PARAM_TAG, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Uri imageUri = null;
            if (isAndroidQ) {// 适配android 10
                imageUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createTempImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority must equal the provider declared in the manifest, built
                        // here as the package name plus ".fileprovider".
                        imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", photoFile);
                    } else {
                        imageUri = Uri.fromFile(photoFile);
                    }
                }
            }
            mCameraUri = imageUri;
            Log.d("onActivityResult", mCameraUri + "");
            Log.d("onActivityResult", mCameraImagePath + "");
            if (imageUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Lets the camera app write into the content Uri it was given.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, SOURCE_MODE_TAKE_PHOTO);
            }
        }
    }

    /**
     * Inserts an empty image row into external storage when it is mounted, else into internal
     * storage; the returned Uri may be null if the insert fails, and openCamera then skips the
     * launch.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private void dispatchPickPhotoIntent() {
        CameraUtil.showPhotoAlbum(this, SOURCE_MODE_OPEN_GALLERY);
    }

    public void cancelClick() {
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result returns before dismissing, so the dialog stays open for
        // another choice.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Log.d("onActivityResult22", resultCode + "");

        switch (requestCode) {
            case SOURCE_MODE_TAKE_PHOTO:
                mCameraPictureTempPath = data.getStringExtra("path");
                String uristr = data.getStringExtra("uri");
                Log.d("onActivityResult", mCameraPictureTempPath);
                Log.d("onActivityResult", uristr);
                mCameraUri = Uri.fromFile(new File(uristr));
                dispatchPhotoPickSuccessEvent(mCameraPictureTempPath, mCameraUri);
                break;
            case SOURCE_MODE_OPEN_GALLERY:
                // The gallery returns a content Uri; BitmapUtil resolves a file path from it, and
                // when that path is null dispatchPhotoPickSuccessEvent still sends the Uri alone.
                dispatchPhotoPickSuccessEvent(BitmapUtil.getRealPathFromURI(data.getData()), data.getData());
                break;
        }
        // Dismisses even if the host has already saved its state, where plain dismiss() would
        // throw.
        dismissAllowingStateLoss();
    }

    /**
     * Both receivers only log the value they are given.
     */
    @Receive("take_a_carmera_path")
    public void getCarmeraPhotopath(String s) {
        Log.d("Events", s);
    }

    @Receive("take_a_carmera_uri")
    public void getCarmeraPhotoUri(Uri s) {
        Log.d("Events", s.toString());
    }

    /**
     * Names the file by the current time to the second with no extension, so two calls within one
     * second give the same name. Returns null when the storage holding the file is not mounted,
     * and openCamera then leaves the camera closed.
     */
    private File createTempImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File filesDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!filesDir.exists()) {
            // mkdir creates only the last directory level, not missing parents.
            filesDir.mkdir();
        }
        File imageFile = new File(filesDir, timeStamp);
        String state = EnvironmentCompat.getStorageState(imageFile);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return imageFile;
    }

    /**
     * Gallery click body, reached through OpenGalleryClickClosure.run once the permission aspect
     * proceeds.
     */
    static final void doOpenGalleryClick(PhotoPickDialogFragment fragment, JoinPoint joinPoint) {
        fragment.dispatchPickPhotoIntent();
    }

    // The permission aspect runs the closure once the permission is granted
    @Permission(permissions = Manifest.permission.READ_EXTERNAL_STORAGE)
    public void openGalleryClick() {
        // Builds the runtime join point and packs the fragment and join point in the order the
        // closure reads them back as state[0] and state[1].
        JoinPoint joinPoint = Factory.makeJP(sOpenGalleryClickPart, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, joinPoint};
        aspect.aroundJoinPoint(new OpenGalleryClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Launches TakeCarmeraPhotoActivity rather than openCamera, using request code
     * SOURCE_MODE_TAKE_PHOTO; the dialog stays until onActivityResult, which the result needs.
     */
    static final void doTakePhotoClick(PhotoPickDialogFragment fragment, JoinPoint joinPoint) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), TakeCarmeraPhotoActivity.class), SOURCE_MODE_TAKE_PHOTO);
    }

    @Permission(permissions = Manifest.permission.CAMERA)
    public void takePhotoClick() {
        // Same hand-off as openGalleryClick, with TakePhotoClickClosure running doTakePhotoClick.
        JoinPoint joinPoint = Factory.makeJP(sTakePhotoClickPart, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, joinPoint};
        aspect.aroundJoinPoint(new TakePhotoClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Three cases: a non-null path gives a PickedPhoto with path and Uri; a null path with a Uri
     * gives a Uri-only PickedPhoto; both null show a failure toast and dismiss without emitting
     * anything.
     */
    public void dispatchPhotoPickSuccessEvent(String filePath, Uri uri) {
        PickedPhoto pickedPhoto;
        if (filePath != null) {
            pickedPhoto = new PickedPhoto(filePath,uri, mParamTag);
        } else {
            if (uri != null)
                pickedPhoto = new PickedPhoto(filePath, uri, mParamTag);
            else {
                showToast(getString(R.string.get_picture_defeated));
                dismiss();
                return;
            }
        }
        // Subscribers can tell which caller asked for the photo by PickedPhoto.tag.
        Apollo.emit("photo_pick_success", pickedPhoto);
    }

    /**
     * Event payload with public fields read by subscribers; the two-argument constructor leaves
     * uri null.
     */
    @SuppressWarnings("WeakerAccess")
    public static class PickedPhoto {
        public String filePath;
        public Uri uri;
        public String tag;

        PickedPhoto(String filePath, Uri uri, String tag) {
            this.filePath = filePath;
            this.uri = uri;
            this.tag = tag;
        }

        PickedPhoto(String path, String tag) {
            this.filePath = path;
            this.tag = tag;
        }
    }

}
