/*
 * Full-screen dialog that collects the sender's name, phone and pickup location, then emits them
 * through Apollo under the tag given at creation. One DeliverGoodsResponse is filled from four
 * places: the POI picker reply, a sticky prefill event, a usual-address event, and the form fields
 * read in onClick. onClick checks the name, the phone and a chosen start latitude before it emits
 * and dismisses. The phone-book button opens the contacts picker, and onActivityResult copies the
 * picked contact's name and number into the fields. Create it with newInstance so the "tag"
 * argument exists.
 */
package cn.torroria.cityfreight.ui.main.location;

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
import cn.torroria.cityfreight.bean.response.DeliverGoodsResponse;
import cn.torroria.cityfreight.bean.response.UsualAddressListResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Sticky;

public class DeliverGoodsFragment extends BaseFullScreenDialogFragment {

    /**
     * Event key on which getAddressData receives a chosen usual address.
     */
    public static final String USUAL_CALLBACK = "DeliverGoodsFragment.usual_callback";

    private String title;
    private String address;
    private String tag;
    private String name;
    private String tel;
    private String latitudeString;
    private String longitudeString;
    private String usernumber;
    private String username;
    /**
     * The object that every receiver updates and that onClick emits. afterCreate creates it only
     * when it is still null, so an object already set by getResource is kept.
     */
    private DeliverGoodsResponse deliverGoodsResponse;
    /**
     * These views are assigned and cleared by DeliverGoodsFragment_ViewBinding, so they are not
     * private.
     */
    TextView tvShipAddress;
    ImageView imCommonlyUsedAddress;
    EditText etName;
    ImageView imPhoneBook;
    EditText etTel;
    Button btConfirmation;
    SimpleToolBar toolBar;

    /**
     * The tag is stored in the arguments, and onClick later uses it as the Apollo event key for
     * the result.
     */
    public static DeliverGoodsFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        DeliverGoodsFragment frag = new DeliverGoodsFragment();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Needs the arguments Bundle set by newInstance; without it, getArguments() returns null.
     */
    private void receive() {
        Bundle bundle = getArguments();
        tag = bundle.getString("tag");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_deliver_goods;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();

        receive();
        if (deliverGoodsResponse == null) {
            deliverGoodsResponse = new DeliverGoodsResponse();
        }

    }

    /**
     * Click handler for the ship-address text, the phone-book image and the next button, wired by
     * the view binding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ship_address:
                // "deliver_goods" matches the @Receive key on shippingAddress, so the picked place
                // comes back there.
                PoiPickDialogFragment.newInstance("deliver_goods").show(getActivity().getSupportFragmentManager(), PoiPickDialogFragment.TAG);
                break;
            case R.id.im_phone_book:
                // The picked contact returns through onActivityResult, which checks only
                // resultCode and not request code 0.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
            case R.id.bt_next:
                // The checks run in order, and the first one that fails shows a toast and stops:
                // empty name, a digits-only phone whose length is not 11, an empty phone, then no
                // start latitude.
                name = etName.getText().toString().trim();
                tel = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.null_name));
                    return;
                }

                // isDigitsOnly("") is true, so the isEmpty guard lets an empty phone fall through
                // to the next check. A 10-digit number such as "1380013800" fails here.
                if (!TextUtils.isEmpty(tel) && TextUtils.isDigitsOnly(tel) && tel.length() != 11) {
                    showToast(getString(R.string.phone_format_is_not_correct));
                    return;
                }
                if (TextUtils.isEmpty(tel)) {
                    showToast(getString(R.string.phone_null));
                    return;
                }

                // The start latitude is set only by shippingAddress, getAddressData, or the object
                // delivered to getResource.
                if (TextUtils.isEmpty(deliverGoodsResponse.getStartLat())) {
                    showToast(getString(R.string.select_delivery_location));
                    return;
                }

                deliverGoodsResponse.setName(name);
                deliverGoodsResponse.setTel(tel);
                // Emits under the tag from newInstance, then closes the dialog.
                Apollo.emit(tag, deliverGoodsResponse);
                dismiss();

                break;
        }
    }

    private void initToolbar() {
        toolBar.backMode(this, "发货信息");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            Uri contactData = data.getData();
            //查询就是输入URI等参数,返回一个Cursor对象
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            //获得联系人的名字
            username = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            //条件为联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID));
            Cursor phone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                            + contactId, null, null);
            // Each phone row overwrites both fields, so with two numbers the last one is shown.
            // With no phone rows, neither field changes.
            while (phone.moveToNext()) {
                usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etTel.setText(usernumber);
                etName.setText(username);
            }
            // Only this cursor is closed here, because the activity manages the managedQuery
            // cursor.
            phone.close();
        }
    }

    @Receive("deliver_goods")
    public void shippingAddress(PoiPickDialogFragment.Result result) {
        double longitude = result.lon;
        double latitude = result.lat;
        address = result.address;
        title = result.addressName;
        tvShipAddress.setText(address);
        longitudeString = String.valueOf(longitude);
        latitudeString = String.valueOf(latitude);
        deliverGoodsResponse.setStartAdress(title);
        deliverGoodsResponse.setStartAdressDetail(address);
        deliverGoodsResponse.setStartLat(latitudeString);
        deliverGoodsResponse.setStartLon(longitudeString);

    }

    @Receive("take_delivery_of_goods_address_resources")
    @Sticky
    public void getResource(DeliverGoodsResponse deliverGoodsResponse) {
        this.deliverGoodsResponse = deliverGoodsResponse;
        etName.setText(deliverGoodsResponse.getName());
        etTel.setText(deliverGoodsResponse.getTel());
        tvShipAddress.setText(deliverGoodsResponse.getStartAdressDetail());

    }

    @Receive(USUAL_CALLBACK)
    public void getAddressData(UsualAddressListResult.DataBean dataBean) {

        double latitude = dataBean.getLat();
        double longitude = dataBean.getLon();
        longitudeString = String.valueOf(longitude);
        latitudeString = String.valueOf(latitude);
        address = dataBean.getAddress();
        title = dataBean.getAddress();
        tvShipAddress.setText(address);
        deliverGoodsResponse.setStartAdressDetail(address);
        deliverGoodsResponse.setStartAdress(title);
        deliverGoodsResponse.setStartLat(latitudeString);
        deliverGoodsResponse.setStartLon(longitudeString);
        etName.setText(dataBean.getContact());
        etTel.setText(dataBean.getTel());


    }
}
