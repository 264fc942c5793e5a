/*
 * Drives the feedback screen from input to submission. Click handlers set the category code and
 * choose a photo slot, and the pick dialog routes to camera or album. Both of those paths are
 * wrapped so PermissionAspect handles the call before its body runs. onActivityResult hands the
 * picked path to setIcon, which stores it in the pathList slot chosen by currentIcon and shows the
 * thumbnail. Submitting resets totalUploadIcon and urlList; loadImage then uploads the filled
 * slots in sequence through its onComplete callback and finally calls upFeedBack, which closes the
 * screen once the request completes.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.bean.FeedBackResultBean;
import cn.torroria.cityfreight.ui_r.publisher.postbean.FeedBackDTO;
import cn.torroria.cityfreight.util.BitmapUtil;
import cn.torroria.cityfreight.util.CameraUtil;
import cn.torroria.cityfreight.util.MyDialog;
import cn.torroria.cityfreight.util.MyInputFilter;
import cn.torroria.mall.library.util.observer.BaseObserver;

import com.bumptech.glide.Glide;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Feedback screen: the user picks a category, types advice, attaches up to three photos from
 * camera or album, then submits. The chosen category, the advice text and the uploaded image URLs
 * go into the FeedBackDTO. Photos are uploaded one at a time before the feedback itself is sent.
 */
public class PublisherFeedBackActivity extends BaseActivity implements View.OnClickListener {

    // join point descriptors for the permission-checked methods
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Builds the join point descriptors during class initialisation, before any instance can
        // call the two wrapped methods.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each static part records one wrapped method's name, owner, parameter and return types;
        // showPhotoAlbum and dispatchTakePhotoIntent each pass their own part to Factory.makeJP.
        Factory factory = new Factory("PublisherFeedBackActivity.java", PublisherFeedBackActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPhotoAlbum",
                        "cn.torroria.cityfreight.ui_r.publisher.ui.PublisherFeedBackActivity", "java.lang.Object", "context", "",
                        "void"), 209);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "dispatchTakePhotoIntent",
                        "cn.torroria.cityfreight.ui_r.publisher.ui.PublisherFeedBackActivity", "", "", "", "void"), 240);
    }

    ImageView back;
    RadioButton rbFunctionType;
    RadioButton rbExpreienceType;
    RadioButton rbComplaintType;
    RadioGroup feedkindRg1;
    RadioButton rbOtherType;
    EditText etAdvice;
    TextView tvHistory;
    TextView tvUploadNumbers;
    TextView tvCombit;
    ImageView ivPickphoto;
    ImageView ivPickphoto1;
    ImageView ivPickphoto2;
    ImageView ivPickphoto3;

    /**
     * Request code for the camera; it is passed to CameraUtil.showCameraAction and matched again
     * in onActivityResult.
     */
    public static final int SOURCE_MODE_TAKE_PHOTO = 99;
    /**
     * Request code for the album picker, matched in onActivityResult.
     */
    private static final int ALBUM_REQUST_CODE = 1000;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_feed_back;
    }

    /**
     * Bottom dialog offering camera, album or cancel; it is built once in afterCreate and reused
     * for every slot.
     */
    MyDialog photoPickDialog;
    private TextView carmera, photo, cancel;
    /**
     * pathList[i] holds the local path for photo slot i+1. urlList collects upload results in
     * upload order. currentIcon is the slot being filled (1..3); a slot whose pick was cancelled
     * stays null and is skipped on submit.
     */
    String[] pathList;
    List<String> urlList;
    int currentIcon = 0;
    /**
     * Last path resolved from the album; the value that counts for upload is the copy stored in
     * pathList.
     */
    String urlPath = "";
    /** The chosen category: 1 function, 2 experience, 3 complaint, 4 other; null until one is chosen. */
    String feedbackType;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Three slots match the three thumbnails; pathList must exist before any click can reach
        // setIcon or loadImage.
        pathList = new String[3];
        urlList = new ArrayList<>();
        etAdvice.setFilters(new MyInputFilter[]{new MyInputFilter(this)});
        setPickPhotoDialog();
    }

    /**
     * Shared click handler for the views bound in the view binding: category buttons store a code
     * in feedbackType, photo views set currentIcon before opening the pick dialog, and the submit
     * button starts the upload chain.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rb_function_type:
                rbFunctionType.setChecked(true);
                // Unchecks the other button by hand; choosing other clears feedkindRg1 in turn, so
                // only one category shows as checked.
                rbOtherType.setChecked(false);
                feedbackType = "1";
                //rbFunctionType就是单选框
                break;
            case R.id.rb_expreience_type:
                rbExpreienceType.setChecked(true);
                rbOtherType.setChecked(false);
                feedbackType = "2";
                break;
            case R.id.rb_complaint_type:
                rbComplaintType.setChecked(true);
                rbOtherType.setChecked(false);
                feedbackType = "3";

                break;
            case R.id.rb_other_type:
                feedkindRg1.clearCheck();  //清除选中
                rbOtherType.setChecked(true);
                feedbackType = "4";
                break;
            // Points currentIcon at the first empty slot so the next picked image lands there.
            case R.id.iv_pickphoto:
                currentIcon = 1;
                // Example: with slots 1 and 2 filled, currentIcon ends at 3; with all three filled
                // the loop also stops at 3, because it never passes pathList.length.
                while (currentIcon < pathList.length && pathList[currentIcon - 1] != null) {
                    currentIcon++;
                }
                photoPickDialog.show();
                break;
            case R.id.tv_combit:
                // Only empty advice is rejected here; photos are optional.
                if (etAdvice.getText().toString().equals("")) {
                    showToast("请输入您的建议");
                    return;
                }
                showLoadingDialog();
                // The upload restarts from slot 0, and loadImage chains over the filled slots
                // until every one is uploaded, then sends the feedback (directly with no photo).
                totalUploadIcon = 0;
                // Clearing urlList keeps URLs from an earlier failed attempt out of the new
                // imgPath.
                urlList.clear();
                loadImage();
                break;
            case R.id.iv_pickphoto_1:
                currentIcon = 1;
                photoPickDialog.show();
                break;
            case R.id.iv_pickphoto_2:
                currentIcon = 2;
                photoPickDialog.show();
                break;
            case R.id.iv_pickphoto_3:
                currentIcon = 3;
                photoPickDialog.show();
                break;
        }
    }

    private void setPickPhotoDialog() {

        // The dialog is anchored at the bottom and later stretched to the width returned by
        // getScreenWidth.
        photoPickDialog = new MyDialog(this, 1, Gravity.BOTTOM);

        LayoutInflater inflater = LayoutInflater.from(this);
        // 获取自定义布局文件dialog_userinfo_pickphoto.xml的视图
        View v = inflater.inflate(R.layout.dialog_userinfo_pickphoto,
                null);

        // 打开摄像头
        this.carmera = (TextView) v.findViewById(R.id.carmera);

        this.cancel = (TextView) v.findViewById(R.id.cancel);

        // 打开相册
        this.photo = (TextView) v.findViewById(R.id.photo);

        // The activity itself is the listener, so these three views reach onClick, not
        // onViewClicked.
        this.carmera.setOnClickListener(this);
        this.photo.setOnClickListener(this);
        this.cancel.setOnClickListener(this);

        photoPickDialog.setContentView(v);

        photoPickDialog.setFullScreenWidth(getScreenWidth());


    }

    /**
     * Returns the shorter of width and height, so the value is the same in portrait and landscape;
     * for example, 1080x1920 gives 1080.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.carmera:
                dispatchTakePhotoIntent();
                // The dialog closes right after the capture is started; the picture comes back
                // later through onActivityResult.
                photoPickDialog.dismiss();
                break;
            case R.id.photo:
                showPhotoAlbum(this);
                photoPickDialog.dismiss();
                break;
            case R.id.cancel:
                photoPickDialog.dismiss();
                break;
        }
    }

    /**
     * Builds a join point for this call and hands PermissionAspect a closure holding this, context
     * and the join point; the album body runs only if the aspect proceeds with that closure.
     */
    @Permission(permissions = Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showPhotoAlbum(Object context) {
        // runs the body through the permission aspect
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, context);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] closureState = {this, context, joinPoint};
        aspect.aroundJoinPoint(new PublisherFeedBackActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
    }

    /**
     * Album body: accepts an Activity or a support Fragment and starts the picker from the
     * fragment when given one, so that fragment receives the result; any other non-null type
     * throws, and null does nothing. onClick passes the activity itself.
     */
    static final void showPhotoAlbum_aroundBody0(PublisherFeedBackActivity target, Object context, JoinPoint joinPoint) {

        if (context == null) {
            return;
        }

        Activity activity;
        boolean fromActivity = context instanceof Activity;
        Fragment fragment = null;
        if (fromActivity || context instanceof Fragment) {
            if (fromActivity) {
                activity = (Activity) context;
            } else {
                fragment = (Fragment) context;
                activity = fragment.getActivity();
            }
        } else {
            throw new IllegalArgumentException("The context of Object must is Activity or Fragment");
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (fragment != null) {
            fragment.startActivityForResult(intent, ALBUM_REQUST_CODE);
        } else {
            activity.startActivityForResult(intent, ALBUM_REQUST_CODE);
        }
    }


    // 开启摄像头之后的回调图片地址
    private String mCameraPictureTempPath;
    private Uri mCameraPictureTempUri;

    /**
     * Wrapped like showPhotoAlbum: the capture body runs only if PermissionAspect proceeds with
     * the closure built here.
     */
    @Permission(permissions = {Manifest.permission.CAMERA})
    private void dispatchTakePhotoIntent() {
        // runs the body through the permission aspect
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] closureState = {this, joinPoint};
        aspect.aroundJoinPoint(new PublisherFeedBackActivity$AjcClosure3(closureState).linkClosureAndJoinPoint(69648));
    }

    /**
     * Camera body: stops silently when no app handles ACTION_IMAGE_CAPTURE; otherwise it creates
     * the target file and lets CameraUtil start the capture, keeping the returned URI, because
     * onActivityResult needs both that URI and the file path.
     */
    static final void dispatchTakePhotoIntent_aroundBody2(PublisherFeedBackActivity target, JoinPoint joinPoint) {
        // 先检查是否有相机
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(target.getPackageManager()) == null) {
            return;
        }
        // Create the File where the photo should go
        File photoFile;
        try {
            photoFile = target.createTempImageFile();
        } catch (IOException e) {
            // On failure the user sees a toast and no camera is started.
            photoFile = null;
            target.showToast(target.getString(R.string.establish_picture_defeated));
        }
        if (photoFile != null) {
            target.mCameraPictureTempUri = CameraUtil.showCameraAction(target, SOURCE_MODE_TAKE_PHOTO, photoFile);
        }
    }

    /**
     * Creates a .jpg in the external storage root whose name is the JPEG_ and package prefix plus
     * a random number from createTempFile, and records its absolute path as the place the camera
     * result is read from.
     */
    private File createTempImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + getPackageName() + "_";
        File storageDir = Environment.getExternalStorageDirectory();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCameraPictureTempPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, so the slot's previous path and thumbnail stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SOURCE_MODE_TAKE_PHOTO:
                // Both are set before the camera starts; if either is null, the picture is
                // reported missing and no slot changes.
                if ((mCameraPictureTempPath == null) || (mCameraPictureTempUri == null)) {
                    showToast(getString(R.string.get_picture_defeated));
                    return;
                }
                setIcon(mCameraPictureTempPath);
                break;
            case ALBUM_REQUST_CODE:
                // Turns the returned content URI into a file path through BitmapUtil, because the
                // upload later opens it as a File.
                urlPath = BitmapUtil.getRealPathFromURI(data.getData());
                setIcon(urlPath);
                break;
        }
    }

    /**
     * Index into pathList of the next slot to upload; reset to 0 on submit and advanced by
     * loadImage.
     */
    int totalUploadIcon = 0;

    /**
     * Shows the image in the slot given by currentIcon and stores its path. Filling slot 3 hides
     * the add button, while slots 1 and 2 keep it visible. With currentIcon at 0, only the add
     * button is shown and nothing is stored.
     */
    private void setIcon(String path) {
        switch (currentIcon) {
            case 1:
                ivPickphoto1.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(ivPickphoto1);
                ivPickphoto.setVisibility(View.VISIBLE);
                pathList[0] = path;
                break;
            case 2:
                ivPickphoto2.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(ivPickphoto2);
                ivPickphoto.setVisibility(View.VISIBLE);
                pathList[1] = path;
                break;
            case 3:
                ivPickphoto3.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(ivPickphoto3);
                ivPickphoto.setVisibility(View.GONE);
                pathList[2] = path;
                break;
            default:
                ivPickphoto.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Uploads pathList[totalUploadIcon] under a random UUID name, skipping slots left empty (a
     * picker that was cancelled). onComplete then calls this again for the next slot, so uploads
     * run strictly one after another; past the last slot the feedback is sent.
     */
    private void loadImage() {
        Log.d("sdfs", "" + totalUploadIcon);
        Log.d("sdfs", "" + pathList.length);
        // Skips empty slots. Example: with paths only at indexes 0 and 2, the first call uploads
        // index 0, the next call moves from 1 to 2 and uploads it, and the last call reaches 3 and
        // sends the feedback.
        while (totalUploadIcon < pathList.length && pathList[totalUploadIcon] == null) {
            totalUploadIcon++;
        }
        if (totalUploadIcon == pathList.length) {
            // The URLs are joined with commas, e.g. ["a","b"] gives "a,b"; no photo sends none.
            FeedBackDTO feedBackDTO = new FeedBackDTO();
            feedBackDTO.type = feedbackType;
            feedBackDTO.content = etAdvice.getText().toString();
            String urls = "";
            for (int i = 0; i < urlList.size(); i++) {
                // Empty URLs are left out, so no empty entry sits between commas.
                if (!urlList.get(i).equals("")) {
                    urls += urlList.get(i) + ",";
                }
            }
            // Drops the trailing comma; with no URLs, imgPath stays unset.
            if (!urls.isEmpty()) {
                feedBackDTO.imgPath = urls.substring(0, urls.length() - 1);
            }
            upFeedBack(feedBackDTO);
            return;
        }
        // Each upload uses a fresh UUID as its remote name, so two photos never share a name.
        bind(getDataLayer().getAliyunDataSource().uploadFileToAliyun(UUID.randomUUID().toString(), new File(pathList[totalUploadIcon]).getPath())).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String logicResult) {
                // Each emitted URL is added in upload order, which is the order imgPath joins them
                // in.
                urlList.add(logicResult);
                Log.d("sdfs", logicResult);
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the chain, since onComplete does not follow onError, so the
                // remaining photos and the feedback are not sent and the user can submit again.
                showToast("上传图片失败");
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                // Advancing before the recursive call moves past the slot just uploaded; the next
                // call skips any empty slots.
                totalUploadIcon++;
                loadImage();
            }
        });
    }

    /**
     * Sends the assembled DTO. doNext shows the server's message and doComplete closes the screen,
     * while doError only hides the loading dialog, so the user stays on the form.
     */
    private void upFeedBack(FeedBackDTO feedBackDTO) {
        bind(getDataLayer().getUserDataSource().feedback(feedBackDTO)).subscribe(new BaseObserver<FeedBackResultBean>() {

            @Override
            public void doError(Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void doComplete() {
                hideLoadingDialog();
                finish();
            }

            @Override
            public void doSubscribe(Disposable d) {

            }

            @Override
            public void doNext(FeedBackResultBean logicResult) {
                showToast(logicResult.message);
            }
        });

    }


}
