/*
 * Runs the second authentication step as a full-screen dialog: the driver types a name and ID
 * number and attaches a front ID card image, a back ID card image and a driver license image. The
 * AuthenticationDriverBody from the arguments goes to an AuthStep2Presenter built in afterCreate.
 * Text edits and picked image paths are forwarded to that presenter, and it answers through the
 * AuthStep2View methods here (render, show and set calls). Images arrive by two routes: tapping an
 * image opens PhotoPickDialogFragment, whose result comes back tagged through onPhotoPicked, or
 * the presenter asks for a Matisse gallery picker, whose result comes back by request code through
 * onActivityResult. The presenter lives from afterCreate until onDismiss.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.bean.response.CarServiceLabelResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.certification.authentication.step3.AuthStep3DialogFragmentBuilder;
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

public class AuthStep2DialogFragment extends BaseFullScreenDialogFragment
        implements AuthStep2View {

    /**
     * Tags given to PhotoPickDialogFragment and matched with equals in onPhotoPicked, so a
     * returned photo lands in the slot that was tapped.
     */
    public static final String TAG_PICK_ID_CARD_FRONT = "pick_id_card_front";
    public static final String TAG_PICK_ID_CARD_BACK = "pick_id_card_back";
    public static final String TAG_PICK_NAVIGATE_LICENSE = "pick_navigate_license";

    /**
     * Request codes for the Matisse route; handleImagePickCallback maps each one to the same
     * presenter method as the matching tag.
     */
    private static final int REQUEST_CODE_PICK_ID_CARD_FRONT = 100;
    private static final int REQUEST_CODE_PICK_ID_CARD_BACK = 101;
    private static final int REQUEST_CODE_PICK_DRIVER_LICENSE = 102;


    @BindView(R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(R.id.state_layout)
    CapaLayout mStateLayout;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.iv_id_card_front)
    AspectRatioImageView mIvIdCardFront;
    @BindView(R.id.iv_id_card_back)
    AspectRatioImageView mIvIdCardBack;
    @BindView(R.id.iv_driver_license)
    AspectRatioImageView mIvDriverLicense;
    @BindView(R.id.bt_next)
    Button mBtNext;


    private AuthStep2Presenter mAuthStep2Presenter;
    /**
     * Read from the "data" argument in afterCreate and handed to the presenter; stays null when
     * the fragment has no arguments.
     */
    AuthenticationDriverBody mAuthenticationDriverBody;

    /**
     * Stores the body under "data", the key afterCreate reads back.
     */
    @Deprecated
    public static AuthStep2DialogFragment newInstance(AuthenticationDriverBody authenticationDriverBody) {
        AuthStep2DialogFragment fragment = new AuthStep2DialogFragment();
        Bundle arg = new Bundle();
        arg.putParcelable("data", authenticationDriverBody);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    @Deprecated
    public boolean isProgressShown() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_auth_step_2;
    }

    @Override
    protected void afterCreate(Bundle state) {
        mToolbar.backMode(this, "认证信息");
        if (getArguments() != null) {
            mAuthenticationDriverBody = getArguments().getParcelable("data");
        }
        // The presenter is created and started before the text watchers are attached, so text it
        // sets during onCreate does not come back through onInputNameChanged or
        // onInputIdCardChanged.
        mAuthStep2Presenter = new AuthStep2Presenter(this, mAuthenticationDriverBody);
        mAuthStep2Presenter.onCreate();

        initEditChangeCallback();
    }

    private void initEditChangeCallback() {
        mEtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text after every edit, including text set through
                // setIdNumber once the watcher is attached.
                mAuthStep2Presenter.onInputIdCardChanged(s.toString());
            }
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mAuthStep2Presenter.onInputNameChanged(s.toString());
            }
        });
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
        // Shows the loading dialog whether or not one is already up and always reports true.
        showLoadingDialog();
        return true;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void close() {
        // Unlike dismiss, dismissAllowingStateLoss does not throw when the host state has already
        // been saved.
        dismissAllowingStateLoss();
    }

    /**
     * Each image opens PhotoPickDialogFragment on the child fragment manager with its own tag, and
     * the result returns through onPhotoPicked. The Next button leaves checking and moving on to
     * the presenter.
     */
    @OnClick({R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.iv_driver_license, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_front:
                PhotoPickDialogFragment
                        .newInstance(TAG_PICK_ID_CARD_FRONT)
                        .show(getChildFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.iv_id_card_back:
                PhotoPickDialogFragment
                        .newInstance(TAG_PICK_ID_CARD_BACK)
                        .show(getChildFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.iv_driver_license:
                PhotoPickDialogFragment
                        .newInstance(TAG_PICK_NAVIGATE_LICENSE)
                        .show(getChildFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.bt_next:
                mAuthStep2Presenter.onNextButtonClick();
                break;
        }
    }

    @Override
    public void renderFront(String path) {
        // The same drawable serves as both the placeholder and the error image, so a failed load
        // still shows the empty card background.
        ConfigImageLoader
                .getInstance()
                .load(mIvIdCardFront, path,
                        R.mipmap.bg_pass_certification_front,
                        R.mipmap.bg_pass_certification_front,
                        null);
    }

    @Override
    public void renderBack(String path) {
        ConfigImageLoader
                .getInstance()
                .load(mIvIdCardBack, path,
                        R.mipmap.bg_pass_certification_back,
                        R.mipmap.bg_pass_certification_back,
                        null);
    }

    @Override
    public void renderDriverLicense(String path) {
        ConfigImageLoader
                .getInstance()
                .load(mIvDriverLicense, path,
                        R.mipmap.ic_certificate_default,
                        R.mipmap.ic_certificate_default,
                        null);
    }

    @Override
    public String getInputName() {
        return mEtName.getText().toString();
    }

    @Override
    public String getInputIdNumber() {
        return mEtIdCard.getText().toString();
    }

    @Override
    public void setName(String name) {
        mEtName.setText(name);
    }

    @Override
    public void setIdNumber(String idNumber) {
        mEtIdCard.setText(idNumber);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Ends the presenter's lifetime that began in afterCreate; the field is null from here on.
        mAuthStep2Presenter.onDestroy();
        mAuthStep2Presenter = null;
    }

    @Override
    public void showIdCardFrontPicker() {
        showPhotoPicker(REQUEST_CODE_PICK_ID_CARD_FRONT);
    }

    @Override
    public void showIdCardBackPicker() {
        showPhotoPicker(REQUEST_CODE_PICK_ID_CARD_BACK);
    }

    @Override
    public void showDriverLicensePicker() {
        showPhotoPicker(REQUEST_CODE_PICK_DRIVER_LICENSE);
    }

    @Override
    public void showNextStepPage(AuthenticationDriverBody authenticationDriverBody, ArrayList<CarServiceLabelResult.LabelsBean> labels) {
        // Step three opens as a child dialog of this one, with no tag, and receives the body and
        // labels the presenter passes in.
        new AuthStep3DialogFragmentBuilder(authenticationDriverBody, labels)
                .build()
                .show(getChildFragmentManager(), null);
    }

    /**
     * Used for all three request codes despite the parameter name; it allows one JPEG or PNG image
     * and returns the result to this fragment's onActivityResult under that code.
     */
    private void showPhotoPicker(int requestCodePickIdCardFront) {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Zhihu)
                .maxSelectable(1)
                .imageEngine(new GlideEngine())
                .forResult(requestCodePickIdCardFront);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // handleImagePickCallback takes resultCode first, so the two ints are swapped here on
        // purpose to match it.
        handleImagePickCallback(resultCode, requestCode, data);
    }

    private void handleImagePickCallback(int resultCode, int requestCode, Intent data) {
        // A cancelled or failed pick returns early and leaves the slot unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // At most one image can be selected, so only the first Uri is read; it becomes a file path
        // before it reaches the presenter.
        List<Uri> uri = Matisse.obtainResult(data);
        Uri uri1 = uri.get(0);
        if (uri1 == null) {
            return;
        }
        final String filePath = BitmapUtil.getRealPathFromURI(uri1);
        if (requestCode == REQUEST_CODE_PICK_ID_CARD_FRONT) {
            mAuthStep2Presenter.onIdCardFrontImagePicked(filePath);
        } else if (requestCode == REQUEST_CODE_PICK_ID_CARD_BACK) {
            mAuthStep2Presenter.onIdCardBackImagePicked(filePath);
        } else if (requestCode == REQUEST_CODE_PICK_DRIVER_LICENSE) {
            mAuthStep2Presenter.onDriverLicenseImagePicked(filePath);
        }
    }

    /**
     * Handles the "photo_pick_success" event from the PhotoPickDialogFragment route. A null path
     * shows a toast, a path to a file that does not exist is dropped silently, and an unknown tag
     * matches no branch and changes nothing.
     */
    @Receive("photo_pick_success")
    public void onPhotoPicked(PhotoPickDialogFragment.PickedPhoto pickedPhoto) {
        if (pickedPhoto.filePath == null) {
            showToast("获取照片失败");
            return;
        }
        String tag = pickedPhoto.tag;
        String filePath = pickedPhoto.filePath;

        if (!isFileValid(new File(filePath))) {
            return;
        }
        if (TAG_PICK_ID_CARD_FRONT.equals(tag)) {
            mAuthStep2Presenter.onIdCardFrontImagePicked(filePath);
        } else if (TAG_PICK_ID_CARD_BACK.equals(tag)) {
            mAuthStep2Presenter.onIdCardBackImagePicked(filePath);
        } else if (TAG_PICK_NAVIGATE_LICENSE.equals(tag)) {
            mAuthStep2Presenter.onDriverLicenseImagePicked(filePath);
        }
    }

    /**
     * True only for a non-null file that exists on disk; a path whose file was deleted gives
     * false.
     */
    public boolean isFileValid(File file) {
        return !(file == null || !file.exists());
    }

    @Override
    public void showLoad() {
        mStateLayout.toLoad();
        // Next is hidden in the loading and error states and shown again only in showContent, so
        // it can be pressed only when the form content is displayed.
        mBtNext.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        mStateLayout.toContent();
        mBtNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        mStateLayout.toError();
        mBtNext.setVisibility(View.GONE);
    }
}
