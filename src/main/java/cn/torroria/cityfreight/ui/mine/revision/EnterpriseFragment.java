/*
 * A full-screen dialog for viewing and editing a company's profile: name, address, contact person,
 * phone, agency city and business-licence image. On creation it loads the current profile for the
 * signed-in user and fills the form. Side pickers return their results by different routes: the
 * contact picker through onActivityResult, and the photo and city pickers through Apollo events. A
 * picked licence photo is uploaded right away and the returned address is kept in
 * operatingLicenseUri. trySubmit validates the form in a fixed order and saveInformation sends it.
 * On success it emits a refresh event, and both back paths emit the same back event.
 */
package cn.torroria.cityfreight.ui.mine.revision;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.EnterpriseInformationBody;
import cn.torroria.cityfreight.bean.response.GetEnterpriseInformationResult;
import cn.torroria.cityfreight.bean.response.SetEnterpriseInformationResult;
import cn.torroria.cityfreight.config.CommonConfig;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

//修改资料
public class EnterpriseFragment extends BaseFullScreenDialogFragment {
    /**
     * This is used as the fragment tag when the photo picker is shown as a child dialog.
     */
    public static final String TAG = EnterpriseFragment.class.getSimpleName();

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_contacts)
    ImageView ivContacts;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.ll_operating_license)
    LinearLayout llOperatingLicense;
    @BindView(R.id.ll_agency_area)
    LinearLayout llAgencyArea;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_agency_area)
    TextView tvAgencyArea;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_enterprise_camera)
    ImageView ivEnterpriseCamera;
    //用户操作执照路径
    private String operatingLicenseUri;
    /**
     * This holds the display name of the last contact picked; it is copied into etName.
     */
    private String username;
    /**
     * This holds the phone number read last from the picked contact; it is copied into etTel.
     */
    private String usernumber;
    /**
     * This is the licence image address loaded from the server. trySubmit falls back to it when no
     * new photo has been uploaded.
     */
    private String businessLicenseImg;


    /**
     * The arguments bundle is empty; the fragment reads everything it needs from AuthUtil and
     * RegionUtils.
     */
    public static EnterpriseFragment newInstance() {
        Bundle args = new Bundle();
        EnterpriseFragment fragment = new EnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initData();
    }


    /**
     * The profile is requested with the signed-in user's id. State 0 with data fills the form,
     * state 0 without data leaves it blank, state 1 shows the server message, and other states do
     * nothing. The loading dialog is hidden in both onError and onComplete, so it closes on either
     * outcome.
     */
    private void initData() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getEnterpriseInformation(AuthUtil.get().getId()))
                .subscribe(new Observer<GetEnterpriseInformationResult>() {

                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetEnterpriseInformationResult getEnterpriseInformationResult) {
                        int state = getEnterpriseInformationResult.getState();
                        //0, 成功 1, 失败
                        if (state == 0) {
                            if (getEnterpriseInformationResult.getData() != null) {
                                initView(getEnterpriseInformationResult.getData());
                            }
                        } else if (state == 1) {
                            showToast(getEnterpriseInformationResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("请检查您的网络");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Besides filling the text fields, this keeps the licence address for submit. The camera
     * placeholder is swapped for the loaded image only when that address is non-empty.
     */
    private void initView(GetEnterpriseInformationResult.DataBean data) {
        etCompanyName.setText(data.getCompanyName());
        etCompanyAddress.setText(data.getAddress());
        etName.setText(data.getContact());
        etTel.setText(data.getTel());
        tvAgencyArea.setText(data.getCityName());
        businessLicenseImg = data.getBusinessLicenseImg();
        if (!TextUtils.isEmpty(businessLicenseImg)) {
            ivPicture.setVisibility(View.VISIBLE);
            ivEnterpriseCamera.setVisibility(View.GONE);
            Glide.with(getActivity()).load(businessLicenseImg).into(ivPicture);
        }
    }

    /**
     * backMode sets the title, but the left button's click listener is then replaced. The
     * replacement emits the back event before dismissing, matching onBackPressed so both exits
     * notify listeners.
     */
    private void initToolbar() {
        toolbar.backMode(this, "企业信息");
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Apollo.emit("enterorise_back_onClick");
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Each of the four bound clickable views routes here, and the view id picks the action.
     */
    @OnClick({R.id.iv_contacts, R.id.ll_operating_license, R.id.ll_agency_area, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_contacts:
                //获取联系人
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Request code 0 starts the contact picker; the chosen contact comes back in
                // onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_operating_license:
                //上传营业执照
                PhotoPickDialogFragment.newInstance(CommonConfig.OPERATING_LICENSE).show(getChildFragmentManager(), TAG);
                break;
            case R.id.ll_agency_area:
                //代理区域
                new AvailableCityDialogFragment().show(getChildFragmentManager(), null);
                break;
            case R.id.bt_submit:
                //提交
                trySubmit();
                break;
        }
    }

    /**
     * This reads the city currently stored by RegionUtils. trySubmit later reads that city's
     * agentId from the same place.
     */
    @Receive("user_pick_city_changed")
    public void refreshUserPickCityUI() {
        tvAgencyArea.setText(RegionUtils.getUserPickCity().name);
    }

    /**
     * A null file path only shows an error, and photos with other tags are ignored. The local file
     * is previewed before the upload finishes. The uploaded address is stored only in onNext, so
     * if the upload fails the preview stays but operatingLicenseUri keeps its earlier value.
     */
    @Receive("photo_pick_success")
    public void onPhotoPicked(final PhotoPickDialogFragment.PickedPhoto photo) {
        if (photo.filePath == null) {
            showToast("获取照片失败");
            return;
        }
        if (CommonConfig.OPERATING_LICENSE.equals(photo.tag)) {
            Glide.with(getActivity()).load(photo.filePath).into(ivPicture);
            ivPicture.setVisibility(View.VISIBLE);
            ivEnterpriseCamera.setVisibility(View.GONE);
            showLoadingDialog();
            // A random UUID is used as the upload's object name, so repeated uploads do not share
            // a name.
            bind(getDataLayer().getAliyunDataSource().uploadFileToAliyun(UUID.randomUUID().toString(), photo.filePath))
                    .subscribe(new Observer<String>() {

                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            operatingLicenseUri = s;
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("上传图片失败");
                            hideLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Fields are checked in form order, and the first empty one shows its own message and stops
     * the submit. A newly uploaded licence takes priority, then the one loaded from the server.
     * For example, if the form was loaded with a licence address and no new photo was picked,
     * operatingLicenseUri is empty, takes businessLicenseImg, and that address is sent. If both
     * are empty, the submit stops.
     */
    private void trySubmit() {
        final EnterpriseInformationBody body = new EnterpriseInformationBody();
        String companyName = etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showToast("请填写您的企业名称");
            return;
        } else {
            body.setCompanyName(companyName);
        }
        String companyAddress = etCompanyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(companyAddress)) {
            showToast("请填写您的企业地址");
            return;
        } else {
            body.setAddress(companyAddress);
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写您的姓名");
            return;
        } else {
            body.setContact(name);
        }
        String tel = etTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            showToast("请填写您的电话");
            return;
        } else {
            body.setTel(tel);
        }

        if (TextUtils.isEmpty(operatingLicenseUri)) {
            if (TextUtils.isEmpty(businessLicenseImg)) {
                showToast("请上传您的运营执照");
                return;
            } else {
                // The fallback is written into the field, so later submits also reuse the loaded
                // address.
                operatingLicenseUri = businessLicenseImg;
            }
        }
        body.setBusinessLicenseImg(operatingLicenseUri);

        if (TextUtils.isEmpty(AuthUtil.get().getId())) {
            showToast("您的登陆账号有问题");
            return;
        } else {
            body.setFbzId(AuthUtil.get().getId());
        }

        // The agent number is sent only when the picked city has a non-empty agentId; otherwise it
        // is left unset on the body.
        if (!TextUtils.isEmpty(RegionUtils.getUserPickCity().agentId)) {
            body.setAgentNumber(RegionUtils.getUserPickCity().agentId);
        }
        saveInformation(body);
    }

    /**
     * State 0 shows success, closes the dialog and then emits refresh_the_certification so other
     * screens can reload. State 1 keeps the dialog open with a retry message. The loading dialog
     * is hidden on error or completion.
     */
    private void saveInformation(EnterpriseInformationBody body) {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().saveEnterpriseInformation(body))
                .subscribe(new Observer<SetEnterpriseInformationResult>() {

                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetEnterpriseInformationResult setEnterpriseInformationResult) {
                        int state = setEnterpriseInformationResult.getState();
                        //0, 成功 1, 失败
                        if (state == 0) {
                            showToast("保存成功");
                            dismissAllowingStateLoss();
                            Apollo.emit("refresh_the_certification");
                        } else if (state == 1) {
                            showToast("保存失败,请重新上传");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Any result other than RESULT_OK is ignored. The contact row gives the display name and _ID,
     * and a second query reads that contact's phone rows. The loop overwrites etTel on each row,
     * so with two numbers the second one is shown. A contact with no numbers changes neither
     * field, because the name is only set inside the loop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            //获取通讯录联系人的联系方式
            Uri contactData = data.getData();
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null); //查询
            cursor.moveToFirst(); //游标移动到第一行
            //给用户名赋予
            username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            //给手机号赋予
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The contact id is concatenated straight into the selection, with no selection
            // arguments.
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            while (phone.moveToNext()) {
                usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etTel.setText(usernumber);
                etName.setText(username);
            }
        }
    }

    /**
     * This emits the same event as the toolbar back button before the default back handling.
     */
    @Override
    public boolean onBackPressed() {
        Apollo.emit("enterorise_back_onClick");
        return super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enterproise;
    }
}
