/*
 * Full-screen dialog where the user enters a shipper's or receiver's name and phone for a POI
 * result passed in the arguments. The contacts picker can fill both fields after stripping
 * separators from the number. On completion the form is validated and the contact is written into
 * the result. With the checkbox unticked the result is emitted at once on the caller's event tag;
 * ticked, it is first saved as a usual address and emitted only if that succeeds. Either way
 * "DELIVER_GOODS_CLOSE_ADDRESS_SELECTION" is also emitted and the dialog dismisses.
 */
package cn.torroria.cityfreight.ui.mine.address;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.UserPickCity;
import cn.torroria.cityfreight.bean.response.Entry;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragment;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetSendPersonAddressFragment extends BaseFullScreenDialogFragment {

    //  fragment arguments
    public static final String ARG_CALLBACK_EVENT_TAG = "event_tag"; // 回调事件tag
    public static final String ARG_ADDRESS_DATA = "address_data"; // poi地址对象
    public static final String ARG_START_SHIPPING = "start_shipping";//托运人或发货人
    public static final String ARG_STATE_TYPE = "arg_state_type";
    public static final String CONSIGNER = "consigner";        // 托运人 发货人tag

    // view
    SimpleToolBar toolbar;
    EditText etName;
    TextView tvAddressBook;
    EditText etTel;
    TextView tvAddressName;
    TextView tvDetailedAddress;
    LinearLayout llAddress;
    CheckBox cbContext;
    TextView tvMakesure;

    private String usernumber;
    private String username;
    /**
     * The address being completed, read from arguments in initData and later filled with the
     * entered name and phone.
     */
    private PoiPickDialogFragment.Result result;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_message;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The toolbar step sets titles and hints first; initData then fills the text, so hints
        // remain visible only where nothing was prefilled.
        initToolBar();
        initData();
    }

    private void initData() {
        // newInstance must have supplied ARG_ADDRESS_DATA. Empty userName or tel are skipped,
        // while addressName and address are set as given.
        result = getArguments().getParcelable(ARG_ADDRESS_DATA);
        if (!TextUtils.isEmpty(result.userName))
            etName.setText(result.userName);
        if (!TextUtils.isEmpty(result.tel))
            etTel.setText(result.tel);
        tvAddressName.setText(result.addressName);
        tvDetailedAddress.setText(result.address);
    }

    private void initToolBar() {
        // Defaults to false when absent, which selects the receiver wording.
        boolean startShipping = getArguments().getBoolean(ARG_START_SHIPPING);
        if (startShipping) {
            toolbar.backMode(this, "发货人信息");
            etName.setHint("发货人姓名");
            etTel.setHint("发货人电话");
        } else {
            toolbar.backMode(this, "收货人信息");
            etName.setHint("收货人姓名");
            etTel.setHint("收货人电话");
        }
    }

    public void onViewClicked(View view) {
        // cb_context has no immediate effect; the checkbox state is only read in isComplete.
        switch (view.getId()) {
            case R.id.tv_addressBook://通讯录
                // 跳转到系统的联系人列表
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
            case R.id.cb_context:
                break;
            case R.id.tv_makesure://从地址编辑页面 点击完成
                isComplete();
                break;
        }
    }

    /**
     * eventTag is the Apollo tag the completed result is emitted on.
     */
    public static SetSendPersonAddressFragment newInstance(String eventTag, PoiPickDialogFragment.Result result, boolean startShipping, int stateType) {
        Bundle bundle = new Bundle();
        bundle.putString(SetSendPersonAddressFragment.ARG_CALLBACK_EVENT_TAG, eventTag);
        bundle.putParcelable(SetSendPersonAddressFragment.ARG_ADDRESS_DATA, result);
        bundle.putBoolean(SetSendPersonAddressFragment.ARG_START_SHIPPING, startShipping);
        bundle.putInt(SetSendPersonAddressFragment.ARG_STATE_TYPE, stateType);

        SetSendPersonAddressFragment fragment = new SetSendPersonAddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    //在地址编辑界面判断是否完成数据的填写
    public void isComplete() {
        // Both fields are trimmed before checking, so whitespace-only input counts as empty.
        String user = etName.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            showToast("请输入姓名");
            return;
        }
        String tel = etTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            showToast("请输入电话号码");
            return;
        } else if (tel.length() > 11 || tel.length() < 8) {
            showToast("请输入正确的电话号码");
            return;
        }

        // Written into result before either branch, so both the saved address and the emitted
        // result carry the entered contact.
        result.userName = user;
        result.tel = tel;

        // Ticked saves first and emits only on success; unticked emits and closes at once.
        if (cbContext.isChecked()) {
            saveAddress(result);
            //上传服务器 存入常用地址
        } else {
            Apollo.emit(getArguments().getString(ARG_CALLBACK_EVENT_TAG), result);
            Apollo.emit("DELIVER_GOODS_CLOSE_ADDRESS_SELECTION");
            dismissAllowingStateLoss();
        }
    }

    private void saveAddress(final PoiPickDialogFragment.Result result) {
        showLoadingDialog();
        UserPickCity userPickCity = RegionUtils.getUserPickCity();
        // Without an agentId nothing is saved: the city picker opens and this dialog stays, with
        // result already updated.
        if (TextUtils.isEmpty(userPickCity.agentId)) {
            hideLoadingDialog();
            showToast("请先选择已开通的城市");
            AvailableCityDialogFragment fragment = new AvailableCityDialogFragment();
            fragment.show(getChildFragmentManager(), null);
            return;
        }
        // Coordinates become text by string concatenation, and the owner id comes from AuthUtil.
        Observable<Entry> observable = getDataLayer().getRegionDataSource()
                .createUsualAddress(AuthUtil.get().getId(),
                        result.address,
                        result.userName,
                        result.tel,
                        result.lon + "",
                        result.lat + "",
                        userPickCity.agentId,
                        result.addressName);
        bind(observable)
                .subscribe(new Observer<Entry>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Entry entry) {
                        hideLoadingDialog();
                        // Only state "0" counts as saved; any other state or an error shows the
                        // save-failure toast and leaves the dialog open for a retry.
                        if ("0".equals(entry.getState())) {
                            Apollo.emit(getArguments().getString(ARG_CALLBACK_EVENT_TAG), result);
                            Apollo.emit("DELIVER_GOODS_CLOSE_ADDRESS_SELECTION");
                            dismissAllowingStateLoss();
                        } else {
                            showToast("保存常用联系人失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("保存常用联系人失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Request code is ignored; on RESULT_OK the display name and id are read from the first
        // row of the picked contact.
        switch (resultCode) {
            case Activity.RESULT_OK:
                ContentResolver contentResolver = getActivity().getContentResolver();
                Uri contactData = data.getData();
                Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactId =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // 得到联系人ID后在ContactsContract.CommonDataKinds.Phone表中查询该ID对应下的所有手机号
                Cursor phone =
                        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId},
                                null);
                // The last phone row wins, and the name is set only if the contact has at least
                // one phone row.
                while (phone.moveToNext()) {
                    usernumber = phone.getString(
                            phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    //处理从系统列表中获取的手机号，去掉中间的空格，第一个+86，中间的"-"等等
                    usernumber = usernumber.replace(" ", "").replace("+86", "").replace("-", "")
                            .replace("_", "");
                    etTel.setText(usernumber);
                    etName.setText(username);
                }

                break;

            default:
                break;
        }


    }
}
