/*
 * Shows and edits the profile of the publisher account held by AuthUtil: portrait, name, sex,
 * phone and real-name status. Each onStart fetches the profile from the server, fills the views
 * and caches it back into AuthUtil; sex choices and new portraits are written back through
 * savePerInfo, whose completion triggers that fetch again. Portraits arrive by three routes:
 * TakePhoto's gallery or camera reporting to takeSuccess, a direct camera intent returning request
 * code 99, or a gallery pick returning 1000. Each route ends in loadImage, which uploads the file
 * and saves the returned URL. The camera-intent and gallery-pick routes are guarded by
 * PermissionAspect, while TakePhoto's own permission checks pass through invoke and
 * onRequestPermissionsResult.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.mvp.base.BaseMVPObserver;
import cn.torroria.cityfreight.ui_r.mvp.base.RetrofitUtils;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherInfoDataBean;
import cn.torroria.cityfreight.ui_r.publisher.postbean.FbzPerInfoDTO;
import cn.torroria.cityfreight.ui_r.publisher.utils.GsonUtil;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.BitmapUtil;
import cn.torroria.cityfreight.util.CameraUtil;
import cn.torroria.cityfreight.util.MyDialog;
import cn.torroria.mall.library.util.observer.BaseObserver;

import com.bumptech.glide.Glide;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.PermissionManager.TPermissionType;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.devio.takephoto.uitl.CustomImageHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfomationActivity extends BaseActivity
        implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Request code for the camera intent started in dispatchTakePhotoIntentBody; onActivityResult
     * matches it to read the temp file path.
     */
    public static final int SOURCE_MODE_TAKE_PHOTO = 99;

    /**
     * Static descriptions of the two permission-guarded methods, built once in the static block
     * and joined with the receiver and arguments into a new JoinPoint on each call.
     */
    private static final JoinPoint.StaticPart TAKE_PHOTO_JOIN_POINT;
    private static final JoinPoint.StaticPart PHOTO_ALBUM_JOIN_POINT;

    // Join point descriptions for the permission aspect
    static {
        Factory factory = new Factory("UserInfomationActivity.java", UserInfomationActivity.class);
        // The first makeMethodSig argument carries modifier bits as in java.lang.reflect.Modifier,
        // 2 for private and 1 for public, matching the two declarations; showPhotoAlbum also lists
        // its single Object parameter named context.
        TAKE_PHOTO_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "dispatchTakePhotoIntent",
                        "cn.torroria.cityfreight.ui_r.publisher.ui.UserInfomationActivity", "", "", "", "void"), 266);
        PHOTO_ALBUM_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPhotoAlbum",
                        "cn.torroria.cityfreight.ui_r.publisher.ui.UserInfomationActivity", "java.lang.Object", "context", "",
                        "void"), 347);
    }

    /**
     * Filled by UserInfomationActivity_ViewBinding when ButterKnife.bind runs in onCreate, and set
     * back to null by its unbind.
     */
    ImageView back;
    CircleImageView userIcon;
    TextView nameText;
    LinearLayout namePanel;
    TextView sexText;
    LinearLayout sexPanel;
    TextView phoneText;
    LinearLayout phonePanel;
    LinearLayout realnamePanel;
    LinearLayout llHeadicon;
    TextView renzhengText;


    /**
     * Bottom-anchored dialogs built once in afterCreate; onClick dismisses them after each choice.
     */
    MyDialog photoPickDialog;
    MyDialog sexPickDialog;
    String realName, realNameIdcard;
    int sex;
    /**
     * urlPath holds the file path of the last gallery pick; urlIcon holds the URL emitted by the
     * last upload and is read when that upload completes.
     */
    String urlPath = "";
    String urlIcon = "";

    private TextView cancel, photo, carmera;
    private TextView sexCancel;
    private TextView sexFamale, sexMale;
    /**
     * Log tag taken from TakePhotoActivity's class name, not from this class.
     */
    private static final String TAG = TakePhotoActivity.class.getName();
    /**
     * Created lazily by getTakePhoto; every TakePhoto call in this class goes through that
     * accessor.
     */
    private TakePhoto takePhoto;

    /**
     * The TakePhoto call held back while invoke reported WAIT, handed to PermissionManager again
     * in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_inforamation;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The phone number comes only from the cached publisher info; the server fetch in
        // getPublisherInfo never touches phoneText.
        phoneText.setText(AuthUtil.getPublisherInfo().getTel());
        setPickPhotoDialog();
        setPickSexDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out animation on every close, including the back row handled in
        // onViewClicked.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("name", "" + AuthUtil.get());
        // Skips the fetch when the stored account has no id; otherwise the profile reloads each
        // time the screen becomes visible, so edits made on the name, phone and real-name screens
        // show on return.
        if (TextUtils.isEmpty(AuthUtil.get().getId())) {
            return;
        }
        getPublisherInfo();
    }

    public void getPublisherInfo() {
        showLoadingDialog();
        if (AuthUtil.check())
            RetrofitUtils.getInStance().getPublisherInfo(AuthUtil.get().getId(), new BaseMVPObserver() {
                @Override
                public void onFailed(String errorMessage) {
                    hideLoadingDialog();
                }

                @Override
                public void onSucced(JSONObject result) throws JSONException {
                    hideLoadingDialog();
                    // A state of 0 marks success; any other state leaves the views unchanged, with
                    // the dialog already hidden.
                    if (result.getInt("state") == 0) {
                        PublisherInfoDataBean info = GsonUtil.getInstance().getBeanFromJsonString(result.toString(), PublisherInfoDataBean.class);
                        String path = info.data.getPhotoUrl();
                        // A null or empty photo URL keeps the current portrait rather than
                        // clearing it.
                        if (path != null && !path.equals("")) {
                            ConfigImageLoader.getInstance().loadPortrait(userIcon, path, null);
                        }
                        nameText.setText(info.data.getName());
                        sexText.setText(info.data.getSex());
                        // The real-name label is only ever set here, never reset, so a later empty
                        // real name leaves it as it was.
                        if (info.data.getRealName() != null && !info.data.getRealName().equals("")) {
                            renzhengText.setText("已设置");
                        }
                        // Caches the fresh profile, which afterCreate reads for the phone number
                        // when the screen is next created.
                        AuthUtil.savePublisherInfo(info.data);
                    }
                }
            });
    }

    /**
     * Handles the page rows wired by the view binding; each id either closes the screen, opens one
     * of the two dialogs or starts another screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The head-icon row and the icon itself both open the same photo dialog.
            case R.id.ll_headicon:
            case R.id.user_icon:
                photoPickDialog.show();
                break;
            case R.id.name_panel:
                startActivity(new Intent(this, UserinfomationEditNameMVPActivity.class));
                break;
            case R.id.sex_panel:
                sexPickDialog.show();
                break;
            case R.id.phone_panel:
                // Passes the number currently shown so the next screen starts from it.
                ModifyPhoneNumberActivity.actionModify(UserInfomationActivity.this, phoneText.getText().toString());
                break;
            case R.id.realname_panel:
                startActivity(new Intent(this, UserInformationRealNameActivity.class));
                break;
        }
    }

    private void setPickPhotoDialog() {
        // Full-width bottom dialog; the width comes from getScreenWidth, which returns the shorter
        // screen side.
        photoPickDialog = new MyDialog(this, 1.0f, Gravity.BOTTOM);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_userinfo_pickphoto, null);
        carmera = rootView.findViewById(R.id.carmera);
        cancel = rootView.findViewById(R.id.cancel);
        photo = rootView.findViewById(R.id.photo);
        // The dialog buttons report to this activity's onClick, not to onViewClicked.
        carmera.setOnClickListener(this);
        photo.setOnClickListener(this);
        cancel.setOnClickListener(this);
        photoPickDialog.setContentView(rootView);
        // 初始化dialog的宽度
        photoPickDialog.setFullScreenWidth(this.getScreenWidth());
    }

    private void setPickSexDialog() {
        sexPickDialog = new MyDialog(this, 1.0f, Gravity.BOTTOM);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_userinfo_picksex, null);
        sexMale = (TextView) rootView.findViewById(R.id.sex_male);
        sexFamale = (TextView) rootView.findViewById(R.id.sex_famale);
        sexCancel = (TextView) rootView.findViewById(R.id.sex_cancel);
        sexMale.setOnClickListener(this);
        sexFamale.setOnClickListener(this);
        sexCancel.setOnClickListener(this);
        sexPickDialog.setContentView(rootView);
        // 初始化dialog的宽度
        sexPickDialog.setFullScreenWidth(this.getScreenWidth());
    }


    @Override
    public void onClick(View v) {
        // Handles only the buttons inside the two dialogs; the page rows go to onViewClicked
        // through the view binding.
        switch (v.getId()) {
            case R.id.cancel:
                //取消
                photoPickDialog.dismiss();
                break;
            case R.id.photo:
                //相册
                CustomImageHelper.selectImage(getTakePhoto(), 1);
                photoPickDialog.dismiss();
                break;
            case R.id.carmera:
                //相机
                CustomImageHelper.takePhoto(getTakePhoto());
                photoPickDialog.dismiss();
                break;
            case R.id.sex_cancel:
                sexPickDialog.dismiss();
                break;
            case R.id.sex_male:
                // The label changes before the server answers; sex is sent as "1" here and "2" for
                // the other option, and on success savePerInfo refetches the profile, which
                // rewrites the label from the server's value.
                sexText.setText("男");
                FbzPerInfoDTO perInfo = new FbzPerInfoDTO();
                perInfo.sex = "1";
                savePerInfo(perInfo);
                sexPickDialog.dismiss();
                break;
            case R.id.sex_famale:
                sexText.setText("女");
                FbzPerInfoDTO perInfo2 = new FbzPerInfoDTO();
                perInfo2.sex = "2";
                savePerInfo(perInfo2);
                sexPickDialog.dismiss();
                break;
        }
    }

    /**
     * The annotation lists what PermissionAspect checks; the body runs only if the aspect proceeds
     * with the closure, whose run then calls dispatchTakePhotoIntentBody.
     */
    @Permission(
            permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }
    )
    private void dispatchTakePhotoIntent() {
        // Runs the body through the permission aspect
        JoinPoint joinPoint = Factory.makeJP(TAKE_PHOTO_JOIN_POINT, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] state = {this, joinPoint};
        // The state order, activity then join point, must match the casts in
        // DispatchTakePhotoIntentClosure.run.
        aspect.aroundJoinPoint(new DispatchTakePhotoIntentClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static so the closure can call it with the activity passed in; instance fields are reached
     * through that parameter.
     */
    static final void dispatchTakePhotoIntentBody(UserInfomationActivity activity, JoinPoint joinPoint) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // A failed file creation shows a toast and leaves photoFile null, so no camera is
                // started.
                photoFile = activity.createTempImageFile();
            } catch (IOException e) {
                activity.showToast(activity.getString(R.string.establish_picture_defeated));
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Request code 99 routes the result to the SOURCE_MODE_TAKE_PHOTO case, which
                // needs both this URI and the path recorded by createTempImageFile.
                activity.mCameraPictureTempUri = CameraUtil.showCameraAction(activity, SOURCE_MODE_TAKE_PHOTO, photoFile);
            }
        }
    }

    /**
     * Set only by the camera-intent route; both must be non-null for onActivityResult to accept
     * the photo, and only the path is used to show and upload it.
     */
    private String mCameraPictureTempPath;
    private Uri mCameraPictureTempUri;

    /**
     * Creates an empty file named JPEG_<package>_<random part>.jpg in the external storage root
     * and, as a side effect, records its absolute path for onActivityResult.
     */
    private File createTempImageFile() throws IOException {
        // Create an image file
        File storageDir = Environment.getExternalStorageDirectory();
        File image = File.createTempFile(
                "JPEG_" + this.getPackageName() + "_",  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCameraPictureTempPath = image.getAbsolutePath();
        return image;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        // Returns the shorter side, so the dialogs get the portrait width in either orientation:
        // 1080x1920 and 1920x1080 both give 1080.
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels < dm.heightPixels) {
            return dm.widthPixels;
        } else {
            return dm.heightPixels;
        }
    }

    /**
     * Callers set one field, sex or photoUrl, on a fresh DTO. An error hides the dialog;
     * completion leaves it to getPublisherInfo, which shows it again and hides it when the fetch
     * ends.
     */
    private void savePerInfo(FbzPerInfoDTO perInfo) {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().saveFbzPerInfo(perInfo)).subscribe(new BaseObserver<Object>() {
            @Override
            public void doSubscribe(Disposable d) {
            }

            @Override
            public void doNext(Object o) {
            }

            @Override
            public void doError(Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void doComplete() {
                getPublisherInfo();
            }
        });
    }

    /**
     * Same guard pattern as dispatchTakePhotoIntent but checks read storage only; the context
     * argument travels in both the join point and the closure state.
     */
    @Permission(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showPhotoAlbum(Object context) {
        // Runs the body through the permission aspect
        JoinPoint joinPoint = Factory.makeJP(PHOTO_ALBUM_JOIN_POINT, this, this, context);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        // The state order, activity, context, join point, must match the casts in
        // ShowPhotoAlbumClosure.run.
        Object[] state = {this, context, joinPoint};
        aspect.aroundJoinPoint(new ShowPhotoAlbumClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void showPhotoAlbumBody(UserInfomationActivity host, Object context, JoinPoint joinPoint) {
        // A null context returns silently, while any object that is neither an Activity nor a
        // support Fragment throws IllegalArgumentException.
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity) && !(context instanceof Fragment)) {
            throw new IllegalArgumentException("The context of Object must is Activity or Fragment");
        }
        Fragment fragment = null;
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            fragment = (Fragment) context;
            activity = fragment.getActivity();
        }
        Intent localIntent = new Intent(Intent.ACTION_PICK);
        localIntent.setType("image/*");
        // When a Fragment was given, the result is delivered to that Fragment rather than straight
        // to the activity.
        if (fragment != null) {
            fragment.startActivityForResult(localIntent, ALBUM_REQUST_CODE);
        } else {
            activity.startActivityForResult(localIntent, ALBUM_REQUST_CODE);
        }
    }

    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int ALBUM_REQUST_CODE = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so its own gallery and camera requests reach
        // takeSuccess, takeFail or takeCancel; the switch below handles only this class's codes
        // 1000 and 99.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here for both local routes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ALBUM_REQUST_CODE:
                Uri localUri = data.getData();
                // Converts the content URI to a file path, which is shown through Glide at once
                // and then uploaded.
                urlPath = BitmapUtil.getRealPathFromURI(localUri);
                Glide.with(this)
                        .load(urlPath)
                        .into(userIcon);
                loadImage(new File(urlPath));
                break;
            case SOURCE_MODE_TAKE_PHOTO:
                // Both values come from dispatchTakePhotoIntentBody and stay null if that route
                // never ran in this activity instance.
                if (mCameraPictureTempPath == null || mCameraPictureTempUri == null) {
                    showToast(getString(R.string.get_picture_defeated));
                    return;
                }
                Glide.with(this)
                        .load(mCameraPictureTempPath)
                        .into(userIcon);
                loadImage(new File(mCameraPictureTempPath));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog, uploads the file under a random UUID name through
     * getAliyunDataSource, and on completion saves the URL kept by onNext as the new photoUrl,
     * which in turn triggers the profile refresh.
     */
    private void loadImage(File file) {
        showLoadingDialog();
        if (file != null) {
            String fileName = UUID.randomUUID().toString();
            bind(getDataLayer().getAliyunDataSource().uploadFileToAliyun(fileName, file.getPath())).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    // Keeps the last URL emitted; onComplete reads it.
                    urlIcon = s;
                }

                @Override
                public void onError(Throwable e) {
                    // An upload error ends the flow here; no profile save is attempted.
                    showToast("上传图片失败");
                    hideLoadingDialog();
                }

                @Override
                public void onComplete() {
                    FbzPerInfoDTO perinfo = new FbzPerInfoDTO();
                    perinfo.photoUrl = urlIcon;
                    savePerInfo(perinfo);
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Binds the views through UserInfomationActivity_ViewBinding; it needs the content view
        // already set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its pending state so a recreated activity can pick it up in
        // onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a TPermissionType and lets PermissionManager resume or
        // report the TakePhoto call held in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in a proxy that calls invoke before its permission-annotated
            // methods, which is how TakePhoto's permission checks reach this activity.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // Only the first image is used; an empty list does nothing.
        if (images.size() > 0) {
            Glide.with(this)
                    .load(images.get(0).getOriginalPath())
                    .into(userIcon);
            loadImage(new File(images.get(0).getOriginalPath()));
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels are only logged; the portrait stays as it was.
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions the proxied method needs; on WAIT the call is kept so
        // onRequestPermissionsResult can finish it, and the returned type tells the proxy whether
        // to go ahead.
        TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
