/*
 * Collects a driver's portrait, ID-card front and driver's licence images plus name and ID number,
 * then passes them to AuthenticationDriverNextStepActivity. Tapping an image opens
 * PhotoPickDialogFragment with a slot tag. The "photo_pick_success" result records that tag in the
 * shared field tag and uploads the file. When the upload finishes, tag decides which URL field and
 * ImageView are filled and whether ID-card or licence OCR runs. On start, getUserAuthInfo prefills
 * fields and URLs from the stored profile. The main button validates, builds a DriverAuthReq and
 * starts the next step, and "auth_success" closes this screen.
 */
package cn.torroria.cityfreight.ui.auth.driver;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment;
import cn.torroria.cityfreight.util.NetUtil;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.util.GlideUtil;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.widget.edittext.CustomEditText;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.m.oss.OssMImpl;
import com.torroria.common.model.rsuser.CommonOcrReq;
import com.torroria.common.model.rsuser.UserDetailInfoResult;
import com.torroria.common.model.rsuser.drivecard.DriverAuthReq;
import com.torroria.common.model.rsuser.drivecard.DriverOcrResult;
import com.torroria.common.model.rsuser.idcard.IdCardFrontResult;

/**
 * 身份信息认证
 */

public class AuthenticationDriverActivity extends BaseActivity {
    /**
     * Filled by AuthenticationDriverActivity_ViewBinding through required lookups and set back to
     * null by its unbind.
     */
    TextView tvPortraitPictureGroupTitle;
    LinearLayout reminderTextParent;
    ImageView ivPortrait;
    ImageView idCardZ;
    ImageView ivFirstAuthDriverLicense;
    CustomEditText edUserRealName;
    CustomEditText edUserCardId;
    TextView btnMain;
    SimpleToolBar toolbar;

    /**
     * Slot tags passed to PhotoPickDialogFragment and read back from PickedPhoto.tag; uploadToOss
     * matches them with equals, so the three values must stay distinct.
     */
    private String USER_HAEAD = "USER_HEAD";
    private String CARD_FRONT = "CARD_FRONT";
    private String DRIVER_FACE = "DRIVER_FRONT";

    /**
     * Read only when an upload finishes, so at that moment it must still hold the slot of the
     * photo being uploaded.
     */
    String tag = "";//标记上传图片到哪里去

    /**
     * Remote URLs of the three images; an empty string means that slot has no image yet, which
     * intentTo rejects. They are set either by the upload callback or by updateUI from the
     * profile.
     */
    private String userHeadUrl = "";
    private String cardIdUrl = "";
    private String driverUrl = "";

    // ocr识别数据
    private IdCardFrontResult idCardFrontResult; //身份证识别数据
    /**
     * Unlike idCardFrontResult, this is stored whatever its state, so a failed recognition
     * replaces an earlier licence result.
     */
    private DriverOcrResult driverOcrResult; //驾驶证识别数据
    /**
     * Forwarded to the next step as "userinfo" only when the profile request has returned.
     */
    private UserDetailInfoResult mDetailInfo; //个人信息结果

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_transparent_framelayout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Replaces the toolbar's left drawable with the white back arrow; setBounds is needed
        // because setCompoundDrawables draws a drawable with the bounds it already has.
        toolbar.backMode(this, "认证信息");
        toolbar.showBackIcon();
        Drawable difStableBackground = getResources().getDrawable(R.mipmap.white_left_back);
        difStableBackground.setBounds(0, 0, difStableBackground.getMinimumWidth(), difStableBackground.getMinimumHeight());
        toolbar.getTvLeft().setCompoundDrawables(difStableBackground, null, null, null);

        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        // The left toolbar text closes the screen directly.
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthenticationDriverActivity.this.finish();
            }
        });

        // Starts the profile request, whose result may fill the image URLs and fields before the
        // user picks anything.
        getUserAuthInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches AuthenticationDriverActivity_ViewBinding, which fills the view fields and
        // routes the four clickable views to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Each picker gets the tag of its slot, and all three share one fragment tag. The main button
     * goes to intentTo for validation.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_portrait:
                PhotoPickDialogFragment.newInstance(USER_HAEAD).show(
                        getSupportFragmentManager(), "PhotoPickDialogFragment");
                break;
            case R.id.id_card_z:
                PhotoPickDialogFragment.newInstance(CARD_FRONT).show(
                        getSupportFragmentManager(), "PhotoPickDialogFragment"
                );
                break;
            case R.id.iv_first_auth_driver_license:
                PhotoPickDialogFragment.newInstance(DRIVER_FACE).show(
                        getSupportFragmentManager(), "PhotoPickDialogFragment"
                );
                break;
            case R.id.btn_main:
                intentTo();
                break;
        }
    }

    /**
     * An empty file path shows a toast and returns before tag is touched, so the previous slot tag
     * stays in place.
     */
    @Receive(value = {"photo_pick_success"})
    public void onPhotoPicked(PhotoPickDialogFragment.PickedPhoto pickedPhoto) {
        if (TextUtils.isEmpty(pickedPhoto.filePath)) {
            showToast("获取照片失败");
            return;
        }

        // The tag must be stored before the upload starts, because the upload callback reads it to
        // route the resulting URL.
        tag  = pickedPhoto.tag;
        String localUrl = pickedPhoto.filePath;

        uploadToOss(pickedPhoto.filePath);
    }

    //ocr识别身份证
    private void idCardOcr(String picUrl) {
        // No URL means no request and no loading dialog.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        showLoadingDialog();

        CommonOcrReq req = new CommonOcrReq();
        req.setImgurlbase64(picUrl);
        req.setSide("face");
        bind(getDataLayer().getUserDataSource().idCardOcr(req))
                .subscribe(new SimpleNextObserver<IdCardFrontResult>() {

                    @Override
                    public void onNext(IdCardFrontResult t) {
                        hideLoadingDialog();
                        if (t.getState() == 0) {
                            idCardFrontResult = t;
                            if (t.getData() != null) {
                                if (!TextUtils.isEmpty(t.getData().getNum()))
                                    edUserCardId.setText(t.getData().getNum());

                                if (!TextUtils.isEmpty(t.getData().getName()))
                                    edUserRealName.setText(t.getData().getName());
                            }
                        } else {
                            ToastUtil.show(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtil.show("ocr识别异常");
                    }
                });
    }

    //ocr 识别驾驶证
    private void driverLicenceOcr(String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        showLoadingDialog();

        CommonOcrReq req = new CommonOcrReq();
        req.setImgurlbase64(picUrl);
        req.setSide("face");
        bind(getDataLayer().getUserDataSource().driverLienceOcr(req))
                .subscribe(new SimpleNextObserver<DriverOcrResult>() {

                    @Override
                    public void onNext(DriverOcrResult t) {
                        hideLoadingDialog();
                        driverOcrResult = t;
                        if (t.getState() != 0) {
                            ToastUtil.show(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtil.show("ocr识别异常");
                    }

                });
    }

    /**
     * Skips empty paths, and with no network shows a toast before any dialog is shown. The file is
     * uploaded under the current millisecond count plus ".jpg".
     */
    private void uploadToOss(String localSrc) {
        if (TextUtils.isEmpty(localSrc)) {
            return;
        }

        if (!NetUtil.getInstance().isNetworkConnected(this)) {
            ToastUtil.show("当前网络异常,请你检查网络");
            return;
        }
        showLoadingDialog();
        new OssMImpl(this).uploadFileToOSS(System.currentTimeMillis() + ".jpg", localSrc)
                .subscribe(new SimpleNextObserver<String>() {

                    @Override
                    public void onNext(String t) {
                        hideLoadingDialog();
                        // An empty returned URL hides the dialog and changes nothing.
                        if (!TextUtils.isEmpty(t)) {

                            // The portrait only needs displaying. The licence and ID-card slots
                            // also start OCR on the new URL, which shows the loading dialog again
                            // after it was just hidden.
                            if (tag.equals(USER_HAEAD)) {
                                userHeadUrl = t;
                                GlideUtil.loadImg(AuthenticationDriverActivity.this,
                                        ivPortrait, userHeadUrl);
                            } else if (tag.equals(DRIVER_FACE)) {
                                driverUrl = t;
                                GlideUtil.loadImg(AuthenticationDriverActivity.this,
                                        ivFirstAuthDriverLicense, driverUrl);
                                driverLicenceOcr(driverUrl);
                            } else if (tag.equals(CARD_FRONT)) {
                                cardIdUrl = t;
                                GlideUtil.loadImg(AuthenticationDriverActivity.this,
                                        idCardZ,
                                        cardIdUrl);
                                idCardOcr(cardIdUrl);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("上传图片失败");
                        hideLoadingDialog();
                    }
                });

    }

    /**
     * Checks run in a fixed order: portrait, ID card, licence, name, then ID number, and the first
     * one missing shows its toast and stops. Name and ID number are trimmed, so text of only
     * spaces counts as missing.
     */
    private void intentTo() {
        if (TextUtils.isEmpty(userHeadUrl)) {
            ToastUtil.show("请上传用户的头像");
            return;
        }

        if (TextUtils.isEmpty(cardIdUrl)) {
            ToastUtil.show("请上传用户的身份证信息");
            return;
        }

        if (TextUtils.isEmpty(driverUrl)) {
            ToastUtil.show("请上传用户的驾驶证信息");
            return;
        }

        if (TextUtils.isEmpty(edUserRealName.getText().toString().trim())) {
            ToastUtil.show("请填写用户的姓名");
            return;
        }

        if (TextUtils.isEmpty(edUserCardId.getText().toString().trim())) {
            ToastUtil.show("请填写用户的身份证号");
            return;
        }

        // The user id comes from the stored session user in ConfigModuleCommon.
        DriverAuthReq driverAuthReq = new DriverAuthReq();
        driverAuthReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
        driverAuthReq.setIcImg(cardIdUrl);

        // The ID-card block is attached only when ID OCR succeeded with data. Each OCR field is
        // copied only when non-empty.
        if (idCardFrontResult != null && idCardFrontResult.getData() != null) {
            DriverAuthReq.IdCardDTOBean idcard = new DriverAuthReq.IdCardDTOBean();
            if (!TextUtils.isEmpty(idCardFrontResult.getData().getBirth()))
                idcard.setBirthday(idCardFrontResult.getData().getBirth());

            if (!TextUtils.isEmpty(idCardFrontResult.getData().getAddress()))
                idcard.setIcAddress(idCardFrontResult.getData().getAddress());

            if (!TextUtils.isEmpty(idCardFrontResult.getData().getNationality()))
                idcard.setNation(idCardFrontResult.getData().getNationality());

            // Sex maps "男" to "1" and any other non-empty value to "2"; an empty value leaves it
            // unset.
            if (!TextUtils.isEmpty(idCardFrontResult.getData().getSex()))
                idcard.setSex("男".equals(idCardFrontResult.getData().getSex()) ? "1" : "2");
            driverAuthReq.setIdCardDTO(idcard);
        }

        // Name and ID number always come from the edit fields, so a user correction wins over OCR
        // text, which only reaches the nested blocks.
        driverAuthReq.setName(edUserRealName.getText().toString().trim());
        driverAuthReq.setIdCard(edUserCardId.getText().toString().trim());
        driverAuthReq.setHeadPortrait(userHeadUrl);
        driverAuthReq.setDlImg(driverUrl);

        // The licence block is built the same way from driverOcrResult, copying each non-empty OCR
        // field.
        if (driverOcrResult != null && driverOcrResult.getData() != null) {
            DriverAuthReq.DriverLicenseDTOBean license = new DriverAuthReq.DriverLicenseDTOBean();
            if (!TextUtils.isEmpty(driverOcrResult.getData().getBirth_date()))
                license.setBirthday(driverOcrResult.getData().getBirth_date());
            if (!TextUtils.isEmpty(driverOcrResult.getData().getAddr()))
                license.setDlAddress(driverOcrResult.getData().getAddr());
            if (!TextUtils.isEmpty(driverOcrResult.getData().getVehicle_type()))
                license.setDlClass(driverOcrResult.getData().getVehicle_type());
            if (!TextUtils.isEmpty(driverOcrResult.getData().getEnd_date()))
                license.setDlEndDate(driverOcrResult.getData().getEnd_date());
            if (!TextUtils.isEmpty(driverOcrResult.getData().getIssue_date()))
                license.setDlIssueDate(driverOcrResult.getData().getIssue_date());
            if (!TextUtils.isEmpty(driverOcrResult.getData().getStart_date()))
                license.setDlStartDate(driverOcrResult.getData().getStart_date());
            if (!TextUtils.isEmpty(driverOcrResult.getData().getNum()))
                license.setDriverLicense(driverOcrResult.getData().getNum());
            if (!TextUtils.isEmpty(driverOcrResult.getData().getName()))
                license.setName(driverOcrResult.getData().getName());
            if (!TextUtils.isEmpty(driverOcrResult.getData().getNation()))
                license.setNationality(driverOcrResult.getData().getNation());
            if (!TextUtils.isEmpty(driverOcrResult.getData().getSex()))
                license.setSex("男".equals(driverOcrResult.getData().getSex()) ? "1" : "2");
            driverAuthReq.setDriverLicenseDTO(license);
        }

        // DriverAuthReq is put into the bundle as a Serializable under "authData"; the profile
        // goes under "userinfo".
        Intent intent = new Intent(AuthenticationDriverActivity.this, AuthenticationDriverNextStepActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("authData", driverAuthReq);
        if (mDetailInfo != null)
            bundle.putSerializable("userinfo", mDetailInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Fired when the next step's authentication succeeds, so this screen closes as well instead of
     * being returned to.
     */
    @Receive(value = {"auth_success"})
    public void authResult() { //下一步界面的认证结果
        finish();
    }

    // 获取个人信息
    private void getUserAuthInfo() {
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()))
            return;

        showLoadingDialog();
        bind(getDataLayer().getUserDataSource()
                .getUserDetailInfo(ConfigModuleCommon
                        .getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<UserDetailInfoResult>() {

                    @Override
                    public void onNext(UserDetailInfoResult t) {
                        hideLoadingDialog();
                        mDetailInfo = t;
                        updateUI(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Here state is compared as the string "0", and nothing happens without data. Profile images
     * also set the URL fields, so intentTo accepts them without a new upload.
     */
    private void updateUI(UserDetailInfoResult t) {
        if (t == null ||
                !"0".equals(t.getState()) ||
                t.getData() == null) {
            return;
        }

        if (t.getData().getUser() != null) {
            if (!TextUtils.isEmpty(t.getData().getUser().getName()))
            edUserRealName.setText(t.getData().getUser().getName());

            if (!TextUtils.isEmpty(t.getData().getUser().getIdCard()))
                edUserCardId.setText(t.getData().getUser().getIdCard());

            if (!TextUtils.isEmpty(t.getData().getUser().getPhotoUrl())) {
                userHeadUrl = t.getData().getUser().getPhotoUrl();
                GlideUtil.loadImg(AuthenticationDriverActivity.this,
                        ivPortrait, t.getData().getUser().getPhotoUrl());
            }

            if (!TextUtils.isEmpty(t.getData().getUser().getIdcardImageUrl())) {
                cardIdUrl = t.getData().getUser().getIdcardImageUrl();
                GlideUtil.loadImg(AuthenticationDriverActivity.this,
                        idCardZ,
                        t.getData().getUser().getIdcardImageUrl());
            }
        }

        // The licence image comes from a separate getDl block and is only applied when a URL is
        // present.
        if (t.getData().getDl() != null){
            if (!TextUtils.isEmpty(t.getData().getDl().getDlImg())) {
                driverUrl = t.getData().getDl().getDlImg();
                GlideUtil.loadImg(AuthenticationDriverActivity.this,
                        ivFirstAuthDriverLicense, t.getData().getDl().getDlImg());
            }
        }
    }
}
