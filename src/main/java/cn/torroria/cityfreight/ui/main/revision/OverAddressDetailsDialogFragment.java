/*
 * Full-screen dialog that collects a contact name, a phone number and a destination for one
 * unloading point. Once the input is valid, it emits the filled TakeGoodsResponse through Apollo
 * on the tag it was created with, then closes. Arguments from newInstance are read in afterCreate,
 * before the toolbar and form are set up. A response with an empty name starts a fresh object;
 * otherwise its name, phone and address prefill the form. Three sources write into the same
 * takeGoodsResponse and input fields: the POI picker, the usual-address list and the system
 * contact picker.
 */
package cn.torroria.cityfreight.ui.main.revision;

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
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.TakeGoodsResponse;
import cn.torroria.cityfreight.bean.response.UsualAddressListResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.address.UsualAddressDialogFragmentBuilder;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

//卸货地址页面
@Deprecated
public class OverAddressDetailsDialogFragment extends BaseFullScreenDialogFragment {
    TextView tvShipAddress;
    ImageView imCommonlyUsedAddress;
    EditText etName;
    ImageView imPhoneBook;
    EditText etTel;
    Button btConfirmation;
    SimpleToolBar toolBar;

    public static final String USUAL_CALLBACK = "OverAddressDetailsDialogFragment.usual_callback";
    /**
     * Scratch copies of the last picked values. Confirm reads the edit texts and
     * takeGoodsResponse, not these address, coordinate and contact fields.
     */
    private String address, usernumber, username, title, latitudeString, longitudeString, name, tel, tag;
    private int position;
    private TakeGoodsResponse takeGoodsResponse;


    /**
     * Packs tag, response and position into the arguments bundle. receiveParams reads them back
     * under the same keys.
     */
    public static OverAddressDetailsDialogFragment newInstance(String tag, TakeGoodsResponse takeGoodsResponse, int position) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putParcelable("takeGoodsResponse", takeGoodsResponse);
        args.putInt("position", position);
        OverAddressDetailsDialogFragment imputedPriceDialogFragment = new OverAddressDetailsDialogFragment();
        imputedPriceDialogFragment.setArguments(args);
        return imputedPriceDialogFragment;
    }

    private void receiveParams() {
        // Defaults to 0 if the argument is absent.
        position = getArguments().getInt("position", 0);
        tag = getArguments().getString("tag");
        takeGoodsResponse = getArguments().getParcelable("takeGoodsResponse");
    }

    @Override
    protected void afterCreate(Bundle cache) {
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_order_location;
    }

    private void init() {
        receiveParams();
        initToolbar();
        initUI();
    }

    private void initUI() {
        // An empty name is treated as a new point. The passed response is swapped for a blank one,
        // so none of its values, coordinates included, are kept or shown.
        if (TextUtils.isEmpty(takeGoodsResponse.getName())) {
            takeGoodsResponse = new TakeGoodsResponse();
        } else {
            etName.setText(takeGoodsResponse.getName());
            etTel.setText(takeGoodsResponse.getTel());
            tvShipAddress.setText(takeGoodsResponse.getEndAdressDetail());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ship_address:
                // The picker's result arrives at shippingAddress, whose @Receive uses the same
                // 'take_goods' string.
                PoiPickDialogFragment.newInstance("take_goods", false).show(getActivity().getSupportFragmentManager(), PoiPickDialogFragment.TAG);
                break;
            case R.id.im_commonly_used_address:
                new UsualAddressDialogFragmentBuilder()
                        .callbackTag(USUAL_CALLBACK)
                        .build()
                        .show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.im_phone_book:
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
            case R.id.bt_confirmation:
                name = etName.getText().toString().trim();
                tel = etTel.getText().toString().trim();
                // Checks run in order and stop at the first failure: name present, phone present,
                // phone format, then a picked destination.
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.null_name));
                } else if (TextUtils.isEmpty(tel)) {
                    showToast(getString(R.string.phone_null));
                } else if (TextUtils.isDigitsOnly(tel) && tel.length() != 11) {
                    showToast(getString(R.string.phone_format_is_not_correct));
                } else if (TextUtils.isEmpty(takeGoodsResponse.getEndLat())) {
                    showToast(getString(R.string.select_shipping_address));
                } else {
                    takeGoodsResponse.setName(name);
                    takeGoodsResponse.setTel(tel);
                    takeGoodsResponse.setPosition(position);
                    // Receivers subscribed to the caller's tag get this same response object,
                    // stamped with the position the dialog was opened for.
                    Apollo.emit(tag, takeGoodsResponse);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void initToolbar() {
        toolBar.backMode(this, "目的地");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a contact pick, since the request code 0 used by
        // startActivityForResult is not checked.
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = getActivity().managedQuery(contactData, null, null,
                    null, null);
            // Reads the display name and the id from the first row of the picked contact. The id
            // then selects that contact's phone rows.
            cursor.moveToFirst();
            username = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);
            // Each phone row of the contact overwrites usernumber and both edit texts, so a
            // contact with several numbers ends up showing the last one returned. With no phone
            // rows, neither field changes.
            while (phone.moveToNext()) {
                usernumber = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etTel.setText(usernumber);
                etName.setText(username);
            }
        }
    }

    /**
     * Coordinates are stored as text via String.valueOf, so a latitude of 31.5 becomes "31.5". The
     * POI's userName goes to EndAdress and its address to EndAdressDetail.
     */
    @Receive("take_goods")
    public void shippingAddress(PoiPickDialogFragment.Result result) {
        double longitude, latitude;
        longitude = result.lon;
        latitude = result.lat;
        address = result.address;
        title = result.userName;
        tvShipAddress.setText(address);
        longitudeString = String.valueOf(longitude);
        latitudeString = String.valueOf(latitude);
        takeGoodsResponse.setEndAdress(title);
        takeGoodsResponse.setEndAdressDetail(address);
        takeGoodsResponse.setEndLat(latitudeString);
        takeGoodsResponse.setEndLon(longitudeString);
    }

    /**
     * Unlike shippingAddress, this puts the address text into both EndAdress and EndAdressDetail.
     * The saved contact and phone also overwrite the name and phone inputs.
     */
    @Receive(USUAL_CALLBACK)
    public void getAddressData(UsualAddressListResult.DataBean data) {
        double lat, lon;
        lat = data.getLat();
        lon = data.getLon();
        longitudeString = String.valueOf(lon);
        latitudeString = String.valueOf(lat);
        address = data.getAddress();
        title = data.getAddress();
        tvShipAddress.setText(data.getAddress());
        takeGoodsResponse.setEndAdressDetail(address);
        takeGoodsResponse.setEndAdress(title);
        takeGoodsResponse.setEndLat(latitudeString);
        takeGoodsResponse.setEndLon(longitudeString);
        etName.setText(data.getContact());
        etTel.setText(data.getTel());
    }
}
