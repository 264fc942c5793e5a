/*
 * Screen where a publisher submits company certification: a business-license photo plus company
 * name, registration number and address. At startup it reads the locally stored publisher state
 * and shows a status label. For any state other than zero it queries the server, then prefills the
 * form and locks or unlocks it. A photo can come from TakePhoto's camera or album, from a
 * PictureSelector result, or from a photo_pick_success event. Each route shows the image, stores
 * its local path in licenseUrl and sends it for OCR to fill the fields. Submitting uploads the
 * file, replaces licenseUrl with the returned value, saves the form and closes the screen.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment;
import cn.torroria.cityfreight.ui_r.publisher.bean.OrcSucResultBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublishRenzhengStateBean;
import cn.torroria.cityfreight.ui_r.publisher.postbean.FbzOrgInfoDTO;
import cn.torroria.cityfreight.ui_r.publisher.postbean.ImageBase64DTO;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.BitmapUtil;
import cn.torroria.cityfreight.util.MyDialog;
import cn.torroria.mall.library.util.observer.BaseObserver;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.annotations.Receive;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scx.base.util.CheckUtil;
import com.torroria.common.model.tcps.PublisherInfo;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.devio.takephoto.uitl.CustomImageHelper;

public class PublisherCompanyRenzheng extends BaseActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    private String COMPANY_LIENCENSE = "company_liencense";
    private static final String TAG = PublisherCompanyRenzheng.class.getName();

    // Join point handed to the permission aspect around showPhotoAlbum
    private static JoinPoint.StaticPart showPhotoAlbumJoinPoint;

    static {
        // The static part describes showPhotoAlbum's signature (Object context, int requestCode,
        // returning void) for the permission aspect, and is built once when the class loads.
        Factory factory = new Factory("PublisherCompanyRenzheng.java", PublisherCompanyRenzheng.class);
        showPhotoAlbumJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPhotoAlbum",
                        "cn.torroria.cityfreight.ui_r.publisher.ui.PublisherCompanyRenzheng", "java.lang.Object:int",
                        "context:requestCode", "", "void"), 287);
    }

    /**
     * These views are assigned by PublisherCompanyRenzheng_ViewBinding when onCreate calls
     * ButterKnife.bind, so they are null before that call.
     */
    ImageView back;
    ImageView imgLicense;
    EditText etCompanyName;
    EditText etCompanyNo;
    EditText etCompanyAddress;
    TextView tvCombit;
    TextView status;
    /**
     * Holds the local image path after a photo is chosen, and the upload result after loadImage's
     * onNext. Submit refuses while it is empty.
     */
    String licenseUrl;
    private static final int ALBUM_REQUST_CODE = 1000;
    /**
     * Created lazily, so always reach it through getTakePhoto.
     */
    private TakePhoto takePhoto;
    /**
     * Saved by invoke only when a permission check answers WAIT, so that
     * onRequestPermissionsResult can resume the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Set together with licenseUrl by onPhotoPicked and onActivityResult; starts as an empty
     * string.
     */
    String licensePath = "";

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The state comes from locally stored auth info. Values 0 to 3 pick the label text; any
        // other value leaves the label as laid out.
        PublisherInfo info = AuthUtil.getPublisherInfo();
        // Built here so the dialog exists before the img_license click path calls show on it.
        setPickPhotoDialog();
        switch (info.getState()) {
            // not certified
            case 0:
                status.setText("\u8d44\u6599\u672a\u8ba4\u8bc1");
                break;
            // certification in progress
            case 1:
                status.setText("\u8d44\u6599\u8ba4\u8bc1\u4e2d");
                break;
            // certified
            case 2:
                status.setText("\u8d44\u6599\u5df2\u8ba4\u8bc1");
                break;
            // certification rejected
            case 3:
                status.setText("\u8d44\u6599\u8ba4\u8bc1\u672a\u901a\u8fc7");
                break;
            default:
                break;
        }

        // A publisher in state 0 has nothing saved yet, so only the other states ask the server
        // for stored company details.
        if (info.state != 0) {
            getState(info.userId);
        }
    }

    private TextView carmera;
    private TextView cancel;
    private TextView photo;
    MyDialog photoPickDialog;

    private void setPickPhotoDialog() {
        // Full-width dialog anchored at the bottom of the screen. Its three buttons all route to
        // onClick in this activity.
        photoPickDialog = new MyDialog(this, 1.0f, Gravity.BOTTOM);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_userinfo_pickphoto, null);
        carmera = (TextView) view.findViewById(R.id.carmera);
        cancel = (TextView) view.findViewById(R.id.cancel);
        photo = (TextView) view.findViewById(R.id.photo);
        carmera.setOnClickListener(this);
        photo.setOnClickListener(this);
        cancel.setOnClickListener(this);
        photoPickDialog.setContentView(view);
        photoPickDialog.setFullScreenWidth(ScreenUtils.getScreenWidth());
    }

    @Override
    public void onClick(View v) {
        // Every choice dismisses the dialog. Camera and album hand off to TakePhoto, which reports
        // back through takeSuccess, takeFail or takeCancel.
        switch (v.getId()) {
            case R.id.carmera:
                CustomImageHelper.takePhoto(getTakePhoto());
                photoPickDialog.dismiss();
                break;
            case R.id.cancel:
                photoPickDialog.dismiss();
                break;
            case R.id.photo:
                CustomImageHelper.selectImage(getTakePhoto(), 1);
                photoPickDialog.dismiss();
                break;
        }
    }

    private void getState(String userId) {
        // Only doNext acts on the response. A failed query is ignored, and the form stays empty
        // and editable.
        bind(getDataLayer().getUserDataSource().queryState(userId)).subscribe(new BaseObserver<PublishRenzhengStateBean>() {
            @Override
            public void doNext(PublishRenzhengStateBean bean) {
                // Response state 0 with a non-empty license URL means saved details exist, so the
                // stored image and the three fields are loaded.
                if (bean.state == 0 && bean.data.orgNumUrl != null && !bean.data.orgNumUrl.equals("")) {
                    ConfigImageLoader.getInstance().load(imgLicense, bean.data.orgNumUrl, null);
                    etCompanyName.setText(bean.data.orgName);
                    etCompanyNo.setText(bean.data.orgNum);
                    etCompanyAddress.setText(bean.data.orgAddress);

                    // The local publisher state, not bean.state, decides the mode. Any value but 3
                    // makes the form read-only and hides submit. Value 3 re-enables the fields and
                    // shows submit so the details can be sent again.
                    if (AuthUtil.getPublisherInfo().state != 3) {
                        tvCombit.setVisibility(View.GONE);
                        imgLicense.setClickable(false);
                        etCompanyName.setClickable(false);
                        etCompanyName.setFocusable(false);
                        etCompanyName.setText(bean.data.orgName);
                        etCompanyNo.setClickable(false);
                        etCompanyNo.setFocusable(false);
                        etCompanyNo.setText(bean.data.orgNum);
                        etCompanyAddress.setClickable(false);
                        etCompanyAddress.setFocusable(false);
                        etCompanyAddress.setText(bean.data.orgAddress);
                    }

                    if (AuthUtil.getPublisherInfo().state == 3) {
                        imgLicense.setClickable(true);
                        etCompanyName.setClickable(true);
                        etCompanyName.setFocusable(true);
                        etCompanyNo.setClickable(true);
                        etCompanyNo.setFocusable(true);
                        etCompanyAddress.setClickable(true);
                        etCompanyAddress.setFocusable(true);
                        tvCombit.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void doError(Throwable e) {

            }

            @Override
            public void doSubscribe(Disposable d) {

            }

            @Override
            public void doComplete() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.publisher_renzheng;
    }

    /**
     * Reached through the debouncing listeners that the binding class sets on back, img_license
     * and tv_combit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_license:
                photoPickDialog.show();
                break;
            case R.id.tv_combit:
                // Submit needs licenseUrl. A take or an album pick sets it to the local path, and
                // loadImage replaces it with the upload result.
                if (TextUtils.isEmpty(licenseUrl)) {
                    showToast("\u8bf7\u4e0a\u4f20\u8425\u4e1a\u6267\u7167");
                    return;
                }
                // Submission is a chain. loadImage uploads the file, its onComplete calls
                // loadData, and loadData's doComplete closes the screen. The loading dialog stays
                // up across both requests unless one of them fails.
                showLoadingDialog();
                loadImage(new File(licenseUrl));
                break;
            default:
                break;
        }
    }

    /**
     * Handles photos published under the photo_pick_success event. An empty path only shows a
     * failure toast and keeps the previous image.
     */
    @Receive("photo_pick_success")
    public void onPhotoPicked(PhotoPickDialogFragment.PickedPhoto pickedPhoto) {
        if (TextUtils.isEmpty(pickedPhoto.filePath)) {
            showToast("\u83b7\u53d6\u7167\u7247\u5931\u8d25");
        } else {
            licenseUrl = licensePath = pickedPhoto.filePath;
            Glide.with(this).load(pickedPhoto.filePath).into(imgLicense);
            uploadLicenseOcr(pickedPhoto.filePath);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the left_in/right_out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Sends the license image for OCR and fills in the recognized company details.
     *
     * @param path local path of the license image
     */
    private void uploadLicenseOcr(String path) {
        showLoadingDialog();
        File file = new File(path);
        // The image file is sent to the OCR request as a base64 JPEG string wrapped in
        // ImageBase64DTO.
        String base64Image = BitmapUtil.encodeToBase64Jpeg(file);
        Log.d("sdfsdf", base64Image);
        bind(getDataLayer().getUserDataSource().uploadLicense(new ImageBase64DTO(base64Image))).subscribe(new Observer<OrcSucResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrcSucResultBean orcSucResultBean) {
                showToast(orcSucResultBean.getMessage());
                // The server message is always toasted. Only state 0 overwrites the fields with
                // the recognized name, address and registration number, replacing anything typed
                // earlier.
                if (orcSucResultBean.getState() == 0) {
                    etCompanyName.setText(orcSucResultBean.getData().getName());
                    etCompanyAddress.setText(orcSucResultBean.getData().getAddress());
                    etCompanyNo.setText(orcSucResultBean.getData().getReg_num());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both onError and onComplete hide the dialog, because an RxJava stream ends with
                // exactly one of them.
                showToast(e.toString());
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    @Permission(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showPhotoAlbum(Object context, int requestCode) {
        // Instead of opening the album directly, the method packs its arguments and a join point
        // into a closure and passes it to PermissionAspect's around advice, which decides whether
        // showPhotoAlbumBody runs.
        JoinPoint joinPoint = Factory.makeJP(showPhotoAlbumJoinPoint, this, this, context, Conversions.intObject(requestCode));
        PermissionAspect aspect = PermissionAspect.aspectOf();
        // The slot order must match what PublisherCompanyRenzhengShowPhotoAlbumClosure.run reads:
        // this, context, boxed requestCode, join point.
        Object[] state = {this, context, Conversions.intObject(requestCode), joinPoint};
        aspect.aroundJoinPoint(new PublisherCompanyRenzhengShowPhotoAlbumClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body of showPhotoAlbum: opens the system image picker from an Activity or Fragment.
     */
    static final void showPhotoAlbumBody(PublisherCompanyRenzheng publisherCompanyRenzheng, Object obj, int i, JoinPoint joinPoint) {
        Activity activity;
        Fragment fragment = null;
        // A null context returns without doing anything. Anything other than an Activity or a
        // support Fragment throws IllegalArgumentException.
        if (obj == null) {
            return;
        } else if (!((obj instanceof Activity) || (obj instanceof Fragment))) {
            throw new IllegalArgumentException("The context of Object must is Activity or Fragment");
        }
        if (obj instanceof Activity) {
            activity = (Activity) obj;
        } else {
            fragment = (Fragment) obj;
            activity = fragment.getActivity();
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Starting from the fragment sends the result to the fragment's onActivityResult rather
        // than to the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, i);
        } else {
            activity.startActivityForResult(intent, i);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, because its camera and album flows report through
        // here. PictureSelector results are read only when the result is RESULT_OK and the
        // selection is non-empty.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        if (CheckUtil.checkListIsEmpty(selectList)) return;

        // Codes 909 and 188 are handled the same way: the first path is shown, stored in
        // licensePath and licenseUrl and sent for OCR. Other codes are ignored.
        switch (requestCode) {
            case PictureConfig.REQUEST_CAMERA:
                // getPath prefers the cropped path, so a cropped selection shows, stores and sends
                // the crop for OCR.
                licenseUrl = licensePath = getPath(selectList).get(0);
                Glide.with(this).load(licensePath).into(imgLicense);
                uploadLicenseOcr(licensePath);
                break;
            case PictureConfig.CHOOSE_REQUEST:
                licenseUrl = licensePath = getPath(selectList).get(0);
                Glide.with(this).load(licensePath).into(imgLicense);
                uploadLicenseOcr(licensePath);
                break;
        }
    }

    protected List<String> getPath(List<LocalMedia> medias) {
        List<String> paths = new ArrayList<>();
        if (CheckUtil.checkListIsEmpty(medias)) return paths;
        for (LocalMedia localMedia : medias) {
            // Order follows the input list. For example, a cropped item adds getCutPath() and an
            // uncropped one adds getPath().
            if (localMedia.isCut()) paths.add(localMedia.getCutPath());
            else paths.add(localMedia.getPath());
        }
        return paths;
    }

    private void loadImage(File file) {
        showLoadingDialog();
        // A null file makes no request, and the loading dialog shown above stays up.
        if (null != file) {
            final String filePath = file.getPath();

            // A fresh random UUID string is passed with each upload, together with the local file
            // path.
            bind(getDataLayer().getAliyunDataSource().uploadFileToAliyun(UUID.randomUUID().toString(), filePath)).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(String aLong) {
                    // Replaces the local path with the returned string, which loadData then sends
                    // as orgNumUrl.
                    licenseUrl = aLong;
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    showToast("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25");
                }

                @Override
                public void onComplete() {
                    // The save starts only after the upload completes, so orgNumUrl already holds
                    // the upload result.
                    loadData();
                }
            });
        }
    }

    private void loadData() {
        FbzOrgInfoDTO orgInfoDTO = new FbzOrgInfoDTO();
        // Fields are read at submit time, so manual edits made after OCR are what gets saved.
        orgInfoDTO.orgAddress = etCompanyAddress.getText().toString();
        orgInfoDTO.orgName = etCompanyName.getText().toString();
        orgInfoDTO.orgNum = etCompanyNo.getText().toString();
        orgInfoDTO.orgNumUrl = licenseUrl;
        orgInfoDTO.userId = AuthUtil.get().getId();
        bind(getDataLayer().getUserDataSource().saveFbzInfo(orgInfoDTO)).subscribe(new BaseObserver<Object>() {
            @Override
            public void doNext(Object obj) {
                Log.d("sdfsd", obj.toString());
            }

            @Override
            public void doError(Throwable e) {
                // A failed save only hides the dialog. The screen stays open and no message is
                // shown.
                hideLoadingDialog();
            }

            @Override
            public void doSubscribe(Disposable d) {

            }

            @Override
            public void doComplete() {
                // On success it toasts, hides the dialog and closes the screen through the
                // overridden finish, which plays the exit animation.
                showToast("\u63d0\u4ea4\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838");
                hideLoadingDialog();
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets the saved bundle so it can restore an interrupted capture.
        // ButterKnife.bind then fills the view fields through the binding class.
        this.getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending capture state before the activity can be recreated.
        this.getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw result is turned into a permission type. Together with the invokeParam stored by
        // invoke, TakePhoto uses it to resume or drop the waiting call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, so its calls go through
            // invoke for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image is used. Its compressed path is shown, stored in licenseUrl and
        // sent for OCR. An empty result changes nothing.
        ArrayList<TImage> images = result.getImages();
        if (images.size() > 0) {
            Glide.with(this).load(images.get(0).getCompressPath()).into(imgLicense);
            licenseUrl = images.get(0).getCompressPath();
            uploadLicenseOcr(images.get(0).getCompressPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is in flight, whose answer arrives in
        // onRequestPermissionsResult, so the param is kept until then.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
