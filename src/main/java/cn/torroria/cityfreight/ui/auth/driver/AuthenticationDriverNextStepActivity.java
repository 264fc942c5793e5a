/*
 * Runs the second step of driver authentication. It collects the vehicle license photo, front and
 * side car photos, plate number, vehicle type, brand and length. It then adds them to the request
 * passed in from the previous screen and saves it. Each image tap opens a picker dialog tagged
 * with a slot name; the picked file returns through the photo_pick_success event, is uploaded to
 * OSS, and the returned URL is shown and sent to OCR, which can fill the plate number or license
 * details. The vehicle type list is fetched at start and serves both the picker and the
 * name-to-code lookup, and existing car data passed in pre-fills every field before submitData
 * validates and sends.
 */
package cn.torroria.cityfreight.ui.auth.driver;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment;
import cn.torroria.cityfreight.util.NetUtil;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.mall.library.ui.truck.new_truck.fragment.PlateNumberInputDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.util.GlideUtil;
import com.scx.base.util.StatusBarUtil;
import com.torroria.common.m.oss.OssMImpl;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.common.model.rsuser.CommonOcrReq;
import com.torroria.common.model.rsuser.UserDetailInfoResult;
import com.torroria.common.model.rsuser.drivecard.CarOcrResult;
import com.torroria.common.model.rsuser.drivecard.CarTypeResult;
import com.torroria.common.model.rsuser.drivecard.DriverAuthReq;
import com.torroria.common.model.rsuser.drivecard.VehicleLicenseFrontResult;
import com.torroria.common.utils.PickerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationDriverNextStepActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_vehicle_license_group_title_z)
    TextView tvVehicleLicenseGroupTitleZ;
    @BindView(R.id.iv_vehicle_license)
    ImageView ivVehicleLicense;
    @BindView(R.id.reminder_text_parent_divider)
    View reminderTextParentDivider;
    @BindView(R.id.tv_car_picture_group_title)
    TextView tvCarPictureGroupTitle;
    @BindView(R.id.iv_car_z)
    ImageView ivCarZ;
    @BindView(R.id.iv_car_c)
    ImageView ivCarC;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.ed_car_length)
    EditText edCarLength;
    @BindView(R.id.ed_car_Branch)
    EditText edCarBranch;

    /**
     * Slot tags handed to PhotoPickDialogFragment and echoed back in PickedPhoto.tag; uploadToOss
     * compares the stored tag against these to decide which image the uploaded URL belongs to.
     */
    private String VEHICLE_PIC = "vehicle_pic";
    private String CAR_FRONT = "car_front";
    private String CAR_SLIDE = "car_slide";
    /**
     * Slot tag of the most recent pick. uploadToOss reads it when the upload finishes, not when it
     * starts, so the URL goes to whichever slot was picked last.
     */
    private String tag = "";
    /**
     * Image URLs from uploads or from the pre-filled record; an empty string means the slot has no
     * image, which is exactly what submitData checks.
     */
    private String veliceUrl = "";
    private String carFrontUrl = "";
    private String carSlideUrl = "";
    /**
     * Set by the plate input dialog, by car OCR or by upDateUI; whichever writes last is what gets
     * submitted.
     */
    private String plateNumber = "";
    /**
     * Display name of the chosen type, not its code; getCarTypeCode translates it at submit time.
     */
    private String mCarType = "";
    /**
     * Names shown in the type picker, filled by getCarTypeList; while it is empty, tapping the
     * type field does nothing.
     */
    private List<String> mPalteTypeList;
    /**
     * Whole type response, kept so getCarTypeList's names can be mapped back to codes.
     */
    private CarTypeResult mCarTypeResult;
    /**
     * Request begun on the previous screen and received as the authData extra; submitData adds the
     * vehicle fields to it and sends it.
     */
    private DriverAuthReq driverAuthReq;
    private CarOcrResult mcarOcrResult;
    /**
     * License OCR result; optional, and submitData copies only its non-empty fields.
     */
    private VehicleLicenseFrontResult vehResult;
    /**
     * Existing user details from the userinfo extra, read only by upDateUI for pre-filling.
     */
    private UserDetailInfoResult userDetailInfoResult;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_transparent_framelayout_two;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Created before the asynchronous type request so its callback always has a list to clear
        // and refill.
        mPalteTypeList = new ArrayList<>();
        getCarTypeList();
        // Both extras are optional here; a missing one leaves its field null.
        if (getIntent() != null) {
            driverAuthReq = (DriverAuthReq) getIntent().getSerializableExtra("authData");
            userDetailInfoResult = (UserDetailInfoResult) getIntent().getSerializableExtra("userinfo");
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
        toolbar.backMode(this, "车辆信息");
        toolbar.showBackIcon();
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to its own
        // minimum width and height first.
        Drawable backDrawable = getResources().getDrawable(R.mipmap.white_left_back);
        backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
        toolbar.getTvLeft().setCompoundDrawables(backDrawable, null, null, null);
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        // Must run after the extras are read, since it depends on userDetailInfoResult.
        upDateUI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Each image view opens the photo picker with its own slot tag, the plate field opens the
     * input dialog whose result comes back via truck_card_num_success, and the main button
     * submits.
     */
    @OnClick({R.id.iv_vehicle_license, R.id.iv_car_z, R.id.iv_car_c, R.id.tv_card_number, R.id.tv_card_type, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vehicle_license:
                PhotoPickDialogFragment.newInstance(VEHICLE_PIC).show(getSupportFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.iv_car_z:
                PhotoPickDialogFragment.newInstance(CAR_FRONT).show(getSupportFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.iv_car_c:
                PhotoPickDialogFragment.newInstance(CAR_SLIDE).show(getSupportFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.tv_card_number:
                new PlateNumberInputDialogFragment().show(getSupportFragmentManager(), PlateNumberInputDialogFragment.class.getName());
                break;
            case R.id.tv_card_type:
                // The picker opens only once the type list has loaded; showCarPlateTypePicker
                // stores the choice itself, so this listener adds nothing.
                if (mPalteTypeList != null && mPalteTypeList.size() > 0) {
                    showCarPlateTypePicker(mPalteTypeList, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        }
                    });
                }
                break;
            case R.id.btn_main:
                submitData();
                break;
        }
    }

    /**
     * Result of PlateNumberInputDialogFragment; it replaces any plate that OCR or pre-filling set
     * earlier.
     */
    @Receive("truck_card_num_success")
    public void onPlateNumberReceive(String plateNumber) {
        this.plateNumber = plateNumber;
        tvCardNumber.setText(plateNumber);
    }

    /**
     * An empty path ends here with a toast and leaves tag unchanged; otherwise the slot tag is
     * remembered before the upload starts.
     */
    @Receive("photo_pick_success")
    public void onPhotoPicked(PhotoPickDialogFragment.PickedPhoto pickedPhoto) {
        String filePath = pickedPhoto.filePath;
        if (TextUtils.isEmpty(filePath)) {
            showToast("获取照片失败");
            return;
        }
        tag = pickedPhoto.tag;
        uploadToOss(filePath);
    }

    /**
     * Uploads the picked file, then on a non-empty URL stores it in the slot named by tag, shows
     * it and starts the matching OCR. An empty path or no network returns without uploading; a
     * failure only hides the dialog and toasts.
     */
    private void uploadToOss(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Checked before the loading dialog is shown, so going offline costs only a toast.
        if (!NetUtil.getInstance().isNetworkConnected(this)) {
            ToastUtil.show("网络异常,请检查网络");
            return;
        }
        showLoadingDialog();
        // Upload name is the current time in milliseconds with a .jpg suffix.
        String fileName = System.currentTimeMillis() + ".jpg";
        OssMImpl ossMImpl = new OssMImpl(this);
        ossMImpl.uploadFileToOSS(fileName, filePath)
                .subscribe(new SimpleNextObserver<String>() {
                    @Override
                    public void onNext(String url) {
                        // The dialog is hidden before OCR starts; carOcr shows it again, while
                        // license OCR runs without one.
                        hideLoadingDialog();
                        // An empty URL is dropped silently and the slot keeps its previous image.
                        if (!TextUtils.isEmpty(url)) {
                            if (tag.equals(VEHICLE_PIC)) {
                                veliceUrl = url;
                                GlideUtil.loadImg(AuthenticationDriverNextStepActivity.this, ivVehicleLicense, veliceUrl);
                                // The license photo goes to license OCR, while both car photos go
                                // to plate OCR.
                                vehicleLicenseOcr(veliceUrl);

                            } else if (tag.equals(CAR_FRONT)) {
                                carFrontUrl = url;
                                GlideUtil.loadImg(AuthenticationDriverNextStepActivity.this, ivCarZ, carFrontUrl);
                                carOcr(carFrontUrl);

                            } else if (tag.equals(CAR_SLIDE)) {
                                carSlideUrl = url;
                                GlideUtil.loadImg(AuthenticationDriverNextStepActivity.this, ivCarC, carSlideUrl);
                                carOcr(carSlideUrl);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtil.show("上传图片异常");
                    }
                });
    }

    /**
     * Sends the license image URL to license OCR with side face. The response is kept whole for
     * submitData and nothing on screen changes; errors only hide the dialog.
     */
    private void vehicleLicenseOcr(String veliceUrl) {
        if (TextUtils.isEmpty(veliceUrl)) {
            return;
        }
        CommonOcrReq req = new CommonOcrReq();
        req.setSide("face");
        req.setImgurlbase64(veliceUrl);
        bind(getDataLayer().getUserDataSource().vehicleLicenseOcr(req)).subscribe(new SimpleNextObserver<VehicleLicenseFrontResult>() {
            @Override
            public void onNext(VehicleLicenseFrontResult vehicleLicenseFrontResult) {
                hideLoadingDialog();
                vehResult = vehicleLicenseFrontResult;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Sends one car photo to plate OCR. Only a successful response whose nested data holds a
     * non-empty number updates the plate text and field, overwriting whatever was there.
     */
    private void carOcr(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        showLoadingDialog();
        CommonOcrReq req = new CommonOcrReq();
        req.setImgurlbase64(url);
        req.setSide("face");
        bind(getDataLayer().getUserDataSource().carOcr(req)).subscribe(new SimpleNextObserver<CarOcrResult>() {
            @Override
            public void onNext(CarOcrResult carOcrResult) {
                hideLoadingDialog();
                // Holds only the latest response, from whichever car photo finished OCR last.
                mcarOcrResult = carOcrResult;
                if (carOcrResult.isSuccess() && carOcrResult.getData() != null && carOcrResult.getData().getData() != null && !TextUtils.isEmpty(carOcrResult.getData().getData().getNumber())) {
                    tvCardNumber.setText(carOcrResult.getData().getData().getNumber());
                    plateNumber = carOcrResult.getData().getData().getNumber();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Loads the vehicle type dictionary once at start; a non-null response is always kept for code
     * lookup even if its state is not 0.
     */
    private void getCarTypeList() {
        bind(getDataLayer().getUserDataSource().getCarTypeList())
                .subscribe(new SimpleNextObserver<CarTypeResult>() {
                    @Override
                    public void onNext(CarTypeResult value) {
                        if (value != null) {
                            mCarTypeResult = value;
                            // State 0 counts as success; a missing or empty data list leaves the
                            // previously loaded names in place.
                            if (value.getState() == 0) {
                                if (value.getData() != null && value.getData().size() > 0) {
                                    // Cleared before refilling so a repeated load does not
                                    // duplicate names.
                                    mPalteTypeList.clear();
                                    for (int i = 0; i < value.getData().size(); i++) {
                                        mPalteTypeList.add(value.getData().get(i).getDictDataName());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Opens the type picker over data and, on selection, shows and stores the chosen name before
     * forwarding the indexes to listener, which may be null.
     */
    public void showCarPlateTypePicker(final List<String> data, final OnOptionsSelectListener listener) {
        PickerViewUtil.showPickerView(getHostActivity(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same data list that was displayed.
                tvCardType.setText(data.get(options1));
                mCarType = data.get(options1);
                if (null != listener)
                    listener.onOptionsSelect(options1, option2, options3, v);
            }
        }, "选择车辆类型", data);
    }

    /**
     * Validates in a fixed order: license, front photo, side photo, type, plate, brand, length.
     * The first missing item toasts and returns; once all are present it fills driverAuthReq and
     * saves it.
     */
    private void submitData() {
        if (TextUtils.isEmpty(veliceUrl)) {
            ToastUtil.show("请上传行驶证");
            return;
        }
        if (TextUtils.isEmpty(carFrontUrl)) {
            ToastUtil.show("请上传车辆正面照片");
            return;
        }
        if (TextUtils.isEmpty(carSlideUrl)) {
            ToastUtil.show("上传车辆45°照片");
            return;
        }
        if (TextUtils.isEmpty(mCarType)) {
            ToastUtil.show("请选择车辆的类型");
            return;
        }
        if (TextUtils.isEmpty(plateNumber)) {
            ToastUtil.show("请输入车牌号");
            return;
        }
        // Brand and length are trimmed, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(edCarBranch.getText().toString().trim())) {
            ToastUtil.show("请输入车辆品牌");
            return;
        }
        if (TextUtils.isEmpty(edCarLength.getText().toString().trim())) {
            ToastUtil.show("请输入车长");
            return;
        }
        // Without a license OCR result, the license details already in driverAuthReq from the
        // previous step are left untouched.
        if (vehResult != null && vehResult.getData() != null) {
            DriverAuthReq.VehicleLicenseDTOBean licenseDTOBean = new DriverAuthReq.VehicleLicenseDTOBean();
            if (!TextUtils.isEmpty(vehResult.getData().getOwner())) {
                licenseDTOBean.setCarOwner(vehResult.getData().getOwner());
            }
            if (!TextUtils.isEmpty(vehResult.getData().getAddr())) {
                licenseDTOBean.setVlAddress(vehResult.getData().getAddr());
            }
            if (!TextUtils.isEmpty(vehResult.getData().getEngine_num())) {
                licenseDTOBean.setVlEngineNo(vehResult.getData().getEngine_num());
            }
            if (!TextUtils.isEmpty(vehResult.getData().getIssue_date())) {
                licenseDTOBean.setVlIssueDate(vehResult.getData().getIssue_date());
            }
            if (!TextUtils.isEmpty(vehResult.getData().getModel())) {
                licenseDTOBean.setVlModel(vehResult.getData().getModel());
            }
            if (!TextUtils.isEmpty(vehResult.getData().getRegister_date())) {
                licenseDTOBean.setVlRegisterDate(vehResult.getData().getRegister_date());
            }
            if (!TextUtils.isEmpty(vehResult.getData().getUse_character())) {
                licenseDTOBean.setVlVehicle(vehResult.getData().getUse_character());
            }
            // A new license object replaces any earlier one, so OCR fields that came back empty
            // are left unset on it.
            driverAuthReq.setVehicleLicenseDTO(licenseDTOBean);
        }
        driverAuthReq.setCarType(mCarType);
        driverAuthReq.setCarFrontImg(carFrontUrl);
        driverAuthReq.setCarLength(edCarLength.getText().toString().trim());
        driverAuthReq.setCarModel(edCarBranch.getText().toString().trim());
        driverAuthReq.setCarSideImg(carSlideUrl);
        driverAuthReq.setCarLicenseImg(veliceUrl);
        // The same plate number fills both the license and carFrontImgNum fields.
        driverAuthReq.setLicense(plateNumber);
        driverAuthReq.setCarFrontImgNum(plateNumber);
        // Empty if the types never loaded or the name is not among them, for example a type
        // pre-filled from an old record that is no longer listed.
        driverAuthReq.setCarTypeCode(getCarTypeCode(mCarType));
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().saveDriverAuth(driverAuthReq))
                .subscribe(new SimpleNextObserver<CommonResult>() {
                    @Override
                    public void onNext(CommonResult response) {
                        hideLoadingDialog();
                        // The server message shows whatever the state; only state 0 emits
                        // auth_success and closes this screen, otherwise the user stays to retry.
                        if (response != null) {
                            ToastUtil.show(response.getMessage());
                            if (response.getState() == 0) {
                                Apollo.emit("auth_success");
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 获取车辆类型编号
     */
    private String getCarTypeCode(String carType) {
        if (TextUtils.isEmpty(carType)) {
            return "";
        }
        // Linear search by display name, first match wins. With entries A→1 and B→2, carType B
        // returns 2, while carType C or an unloaded list returns the empty string.
        String carTypecode = "";
        if (mCarTypeResult != null && mCarTypeResult.getData() != null && mCarTypeResult.getData().size() > 0) {
            for (int i = 0; i < mCarTypeResult.getData().size(); i++) {
                if (carType.equals(mCarTypeResult.getData().get(i).getDictDataName())) {
                    carTypecode = mCarTypeResult.getData().get(i).getDictDataCode();
                    break;
                }
            }
        }
        return carTypecode;
    }

    /**
     * Pre-fills from an existing car record. Only non-empty values overwrite the defaults, and the
     * URL and plate fields are set as well as the views, so submitData passes without
     * re-uploading.
     */
    private void upDateUI() {
        // State is compared here as the string "0", unlike the numeric state checks elsewhere in
        // this class.
        if (userDetailInfoResult != null && "0".equals(userDetailInfoResult.getState()) && userDetailInfoResult.getData().getCar() != null) {
            if (!TextUtils.isEmpty(userDetailInfoResult.getData().getCar().getCarLicenseImg())) {
                veliceUrl = userDetailInfoResult.getData().getCar().getCarLicenseImg();
                GlideUtil.loadImg(AuthenticationDriverNextStepActivity.this, ivVehicleLicense, userDetailInfoResult.getData().getCar().getCarLicenseImg());
            }
            if (!TextUtils.isEmpty(userDetailInfoResult.getData().getCar().getCarFrontImg())) {
                carFrontUrl = userDetailInfoResult.getData().getCar().getCarFrontImg();
                GlideUtil.loadImg(AuthenticationDriverNextStepActivity.this, ivCarZ, userDetailInfoResult.getData().getCar().getCarFrontImg());
            }
            if (!TextUtils.isEmpty(userDetailInfoResult.getData().getCar().getCarSideImg())) {
                carSlideUrl = userDetailInfoResult.getData().getCar().getCarSideImg();
                GlideUtil.loadImg(AuthenticationDriverNextStepActivity.this, ivCarC, userDetailInfoResult.getData().getCar().getCarSideImg());
            }
            if (!TextUtils.isEmpty(userDetailInfoResult.getData().getCar().getLicense())) {
                plateNumber = userDetailInfoResult.getData().getCar().getLicense();
                tvCardNumber.setText(userDetailInfoResult.getData().getCar().getLicense());
            }
            // The stored type is a display name; getCarTypeCode still needs the loaded list to
            // find its code.
            if (!TextUtils.isEmpty(userDetailInfoResult.getData().getCar().getCarType())) {
                mCarType = userDetailInfoResult.getData().getCar().getCarType();
                tvCardType.setText(userDetailInfoResult.getData().getCar().getCarType());
            }
            // Length and brand go straight into the EditTexts, which submitData reads back on
            // submit.
            if (!TextUtils.isEmpty(userDetailInfoResult.getData().getCar().getCarLength())) {
                edCarLength.setText(userDetailInfoResult.getData().getCar().getCarLength());
            }
            if (!TextUtils.isEmpty(userDetailInfoResult.getData().getCar().getCarModel())) {
                edCarBranch.setText(userDetailInfoResult.getData().getCar().getCarModel());
            }
        }
    }
}
