/*
 * Runs step 3 of the authentication flow as a full-screen dialog that collects vehicle data: plate
 * region and number, car type, brand, three photos and service labels. Every edit goes to
 * AuthStep3Presenter, which is built from the AuthenticationDriverBody that
 * AuthStep3DialogFragmentBuilder.injectArguments places in mAuthenticationDriverBody. The
 * presenter calls back through the AuthStep3View methods to switch between load, content and error
 * states, fill the car-type spinner, prefill fields and render images. Photos arrive by two routes
 * that both end in the presenter's image-picked methods: tagged PickedPhoto messages and Matisse
 * results keyed by request code. Dismissing the dialog shuts down the presenter and releases the
 * labels adapter.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step3;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.bean.response.CarServiceLabelResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment;
import cn.torroria.cityfreight.util.BitmapUtil;
import cn.torroria.cityfreight.view.AspectRatioImageView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 认证步骤 3
 */
public class AuthStep3DialogFragment extends BaseFullScreenDialogFragment implements AuthStep3View {
    /**
     * Message key that onPhotoPicked listens on. The three TAG_ values come back inside
     * PickedPhoto.tag and decide which image slot a picked file fills.
     */
    public static final String PHOTO_PICK_SUCCESS = "photo_pick_success";
    public static final String TAG_PICK_DRIVER_LICENSE = "pick_driving_license";
    public static final String TAG_PICK_CAR_FRONT = "pick_car_front";
    public static final String TAG_PICK_CAR_BACK = "pick_car_back";
    /**
     * Placeholder entry at index 0 of the plate-region list.
     */
    public static final String NONE= "请选择";
    SimpleToolBar mToolbar;
    AspectRatioImageView mIvCarLicense;
    Spinner mSpinnerPlateRegion;
    EditText mEtPlateNumber;
    Spinner mSpinnerCarType;
    EditText mEtBrand;
    AspectRatioImageView mIvCarFront;
    AspectRatioImageView mIvCarBack;
    Button mBtNext;
    CapaLayout mCapaLayout;
    RecyclerView rv;
    AuthenticationDriverBody mAuthenticationDriverBody;
    ArrayList<CarServiceLabelResult.LabelsBean> mCarServiceList;
    /**
     * Request codes passed to Matisse by showPhotoPicker. handleImagePickCallback matches them to
     * pick the presenter callback, and the BACK code leads to onCarSideImagePicked.
     */
    private static final int REQUEST_CODE_PICK_CAR_FRONT = 110;
    private static final int REQUEST_CODE_PICK_CAR_BACK = 111;
    private static final int REQUEST_CODE_PICK_CAR_LICENSE = 112;


    /**
     * Plate-region spinner entries. setPlateRegion relies on an entry's index here being its
     * spinner position.
     */
    final String[] province = {NONE, "京", "沪", "津", "渝", "冀", "豫", "云", "辽",
            "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵",
            "粤", "川", "青", "藏",  "琼", "宁"};

    private CarServiceLabelsAdapter mAdapter;
    private AuthStep3Presenter mPresenter;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initSpinner();
        initStateLayout();
        initRv();
        initFormCallback();
        mPresenter = new AuthStep3Presenter(this, mAuthenticationDriverBody);
        mPresenter.onCreate();
    }

    private void initToolbar() {
        mToolbar.backMode(this, "认证信息");
    }

    private void initSpinner() {
        // The closed spinner uses the platform dropdown item layout, while the open list uses
        // item_dropdown_step_3.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, province);
        adapter.setDropDownViewResource(R.layout.item_dropdown_step_3);
        mSpinnerPlateRegion.setAdapter(adapter);
    }

    private void initStateLayout() {
        // Taps on the error view are handed to the presenter.
        mCapaLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onErrorViewClick();
            }
        });
    }

    private void initRv() {
        // Three-column grid of service labels. The list from the fragment arguments is shown only
        // when it is non-null; otherwise the grid starts empty.
        rv.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
        mAdapter = new CarServiceLabelsAdapter(getHostActivity());
        mAdapter.isUseEmpty(false);
        rv.setAdapter(mAdapter);
        if (mCarServiceList != null) {
            mAdapter.setNewData(mCarServiceList);
        }
    }

    private void initFormCallback() {
        mSpinnerCarType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected adapter item is turned into text. The placeholder text is dropped
                // here, so the presenter only sees real car types.
                String carType = String.valueOf(mSpinnerCarType.getAdapter().getItem(position));
                if (carType.equals("请选择")) {
                    return;
                }
                mPresenter.onCarTypeChanged(carType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinnerPlateRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the car-type listener, this one also forwards the NONE placeholder when
                // it is selected.
                String region = String.valueOf(mSpinnerPlateRegion.getAdapter().getItem(position));
                mPresenter.onPlateRegionChanged(region);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mEtPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including programmatic setText calls from setPlateNumber,
                // so prefilled values also reach the presenter.
                mPresenter.onPlateNumberChanged(s.toString());
            }
        });
        mEtBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.onCarBrandChanged(s.toString());
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The presenter is stopped first. The adapter is then destroyed and nulled, which makes
        // getCarLabels return an empty string afterwards.
        mPresenter.onDestroy();
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        super.onDismiss(dialog);
    }

    /**
     * Click target for the three image views and the next button, wired up by
     * AuthStep3DialogFragment_ViewBinding. Image taps open PhotoPickDialogFragment with a tag that
     * returns in onPhotoPicked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_car_license:
                PhotoPickDialogFragment.newInstance(TAG_PICK_DRIVER_LICENSE).show(getChildFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.iv_car_back:
                PhotoPickDialogFragment.newInstance(TAG_PICK_CAR_BACK).show(getChildFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.iv_car_front:
                PhotoPickDialogFragment.newInstance(TAG_PICK_CAR_FRONT).show(getChildFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.bt_next:
                mPresenter.onNextButtonClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoad() {
        mCapaLayout.toLoad();
    }

    @Override
    public void showContent() {
        mCapaLayout.toContent();
        // The next button is made visible only here. showLoad and showError leave its visibility
        // as it was.
        mBtNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        mCapaLayout.toError();
    }


    @Override
    public void renderCarTypeSpinner(String[] array) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, array);
        adapter.setDropDownViewResource(R.layout.item_dropdown_step_3);
        mSpinnerCarType.setAdapter(adapter);
    }

    @Override
    public void selectCarTypeItem(int position) {
        mSpinnerCarType.setSelection(position);
    }

    @Override
    public String getCarLabels() {
        return mAdapter != null ? mAdapter.getCarLabels() : "";
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public boolean showProgressIfNotShow() {
        // Always shows the loading dialog and reports true, whether or not a dialog was already
        // up.
        showLoadingDialog();
        return true;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void close() {
        // Allowing state loss lets the dialog close even when called after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    /**
     * The three picker methods differ only in request code, which routes the Matisse result to the
     * matching presenter callback.
     */
    @Override
    public void showCarFrontPicker() {
        showPhotoPicker(REQUEST_CODE_PICK_CAR_FRONT);
    }

    @Override
    public void showCarSidePicker() {
        showPhotoPicker(REQUEST_CODE_PICK_CAR_BACK);
    }

    @Override
    public void showCarLicensePicker() {
        showPhotoPicker(REQUEST_CODE_PICK_CAR_LICENSE);
    }

    @Override
    public void renderFront(String imagePath) {
        ConfigImageLoader.getInstance()
                .load(mIvCarFront, imagePath, R.mipmap.ic_certificate_default,
                        R.mipmap.ic_certificate_default, null);
    }

    @Override
    public void renderSide(String imagePath) {
        ConfigImageLoader.getInstance()
                .load(mIvCarBack, imagePath, R.mipmap.ic_certificate_default,
                        R.mipmap.ic_certificate_default, null);
    }

    @Override
    public void renderCarLicense(String imagePath) {
        ConfigImageLoader.getInstance()
                .load(mIvCarLicense, imagePath, R.mipmap.ic_certificate_default,
                        R.mipmap.ic_certificate_default, null);
    }

    @Override
    public String getInputPlateNumber() {
        return mEtPlateNumber.getText().toString();
    }

    @Override
    public String getInputPlateRegion() {
        // String.valueOf turns a null selection into the text "null" instead of throwing. A
        // selected placeholder returns NONE.
        return String.valueOf(mSpinnerPlateRegion.getSelectedItem());
    }

    @Override
    public String getInputCarType() {
        return String.valueOf(mSpinnerCarType.getSelectedItem());
    }

    @Override
    public String getInputCarBrand() {
        return mEtBrand.getText().toString();
    }

    @Deprecated
    @Override
    public boolean isProgressShown() {
        return false;
    }

    @Override
    public void setPlateNumber(String plateNumber) {
        mEtPlateNumber.setText(plateNumber);
    }

    @Override
    public void setPlateRegion(String region) {
        // A null or empty region keeps the current selection. Otherwise the position whose entry
        // equals region is selected: a region stored at index 2 gives setSelection(2). A region
        // with no match leaves the spinner unchanged.
        if (TextUtils.isEmpty(region)) {
            return;
        }
        for (int i = 0; i < province.length; i++) {
            if (province[i].equals(region)) {
                mSpinnerPlateRegion.setSelection(i);
            }
        }
    }

    @Override
    public void setCarBrand(String brand) {
        mEtBrand.setText(brand);
    }

    @Override
    public void setCarType(String carType) {
        if (TextUtils.isEmpty(carType)) {
            return;
        }
        // Positions come from the presenter's car-type array. They match spinner positions when
        // renderCarTypeSpinner was given the same array. With no array yet, nothing is selected.
        if (mPresenter.getCarTypeArray() == null) {
            return;
        }
        for (int i = 0; i < mPresenter.getCarTypeArray().length; i++) {
            if (String.valueOf(mPresenter.getCarTypeArray()[i]).equals(carType)) {
                mSpinnerCarType.setSelection(i);
            }
        }
    }

    private void showPhotoPicker(int requestCode) {
        // Opens Matisse for a single JPEG or PNG, loaded with Glide. The result returns to
        // onActivityResult with the given request code.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Zhihu)
                .maxSelectable(1)
                .imageEngine(new GlideEngine()).forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleImagePickCallback(resultCode, requestCode, data);
    }

    private void handleImagePickCallback(int resultCode, int requestCode, Intent data) {
        // Cancelled picks are ignored. Only the first Uri is read, since maxSelectable is 1, and
        // it is converted to a file path before it reaches the presenter.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<Uri> uriList = Matisse.obtainResult(data);
        Uri uri = uriList.get(0);
        if (uri == null) {
            return;
        }
        String filePath = BitmapUtil.getRealPathFromURI(uri);
        // Results whose request code is not one of the three pick codes are ignored.
        if (requestCode == REQUEST_CODE_PICK_CAR_FRONT) {
            mPresenter.onCarFrontImagePicked(filePath);
        } else if (requestCode == REQUEST_CODE_PICK_CAR_BACK) {
            mPresenter.onCarSideImagePicked(filePath);
        } else if (requestCode == REQUEST_CODE_PICK_CAR_LICENSE) {
            mPresenter.onCarLicenseImagePicked(filePath);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_auth_step_3;
    }

    /**
     * Handles PickedPhoto messages posted under PHOTO_PICK_SUCCESS. A null path shows an error
     * toast. A path to a file that does not exist is dropped without a message. Otherwise the tag
     * picks the slot, and TAG_PICK_DRIVER_LICENSE fills the car-license image.
     */
    @Receive(PHOTO_PICK_SUCCESS)
    public void onPhotoPicked(PhotoPickDialogFragment.PickedPhoto pickedPhoto) {
        if (pickedPhoto.filePath == null) {
            showToast("获取照片失败");
            return;
        }
        String tag = pickedPhoto.tag;
        String pickedPhotoFilePath = pickedPhoto.filePath;
        if (!isFileValid(new File(pickedPhotoFilePath))) return;
        if (TAG_PICK_DRIVER_LICENSE.equals(tag)) {
            mPresenter.onCarLicenseImagePicked(pickedPhotoFilePath);
        } else if (TAG_PICK_CAR_FRONT.equals(tag)) {
            mPresenter.onCarFrontImagePicked(pickedPhotoFilePath);
        } else if (TAG_PICK_CAR_BACK.equals(tag)) {
            mPresenter.onCarSideImagePicked(pickedPhotoFilePath);
        }
    }

    /**
     * Checks only that the file is non-null and exists, not that it is readable or is an image.
     */
    public boolean isFileValid(File file) {
        return file != null && file.exists();
    }
}
