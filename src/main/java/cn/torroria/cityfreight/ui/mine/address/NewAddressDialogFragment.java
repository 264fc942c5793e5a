/*
 * Full-screen dialog for creating or editing a saved usual address. Builder arguments choose the
 * mode and prefill the fields. The user picks a location through a POI picker, whose result
 * arrives as an Apollo event, and can fill the name and phone from the system contacts. Submission
 * validates the form, needs an opened city from RegionUtils, then calls create or update on the
 * region data source. Edit mode also offers delete, and a successful save or delete emits
 * "refresh_usual_address_list" and dismisses.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.IdBody;
import cn.torroria.cityfreight.bean.other.UserPickCity;
import cn.torroria.cityfreight.bean.response.DeleteAdressResult;
import cn.torroria.cityfreight.bean.response.Entry;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragment;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NewAddressDialogFragment extends BaseFullScreenDialogFragment {
  public static final int MODE_NEW = 0;
  public static final int MODE_EDIT = 1;
  public static final String EVENT_RECEIVE_ADDRESS = "event_receive_address";
  /**
   * Stays MODE_NEW unless the arguments carry a "mode" key; only MODE_EDIT switches to edit
   * behaviour, so any other value acts as new.
   */
  int mode = MODE_NEW;

  /**
   * Set from arguments before init runs. lat and lon are replaced whenever a POI is picked, and
   * trySubmit refuses while either is empty, so in new mode a location must be picked first.
   */
  String address, addressPOI, mobile, name, lon, lat, addressId;
  SimpleToolBar mToolbar;
  TextView mTvAddress;
  EditText mEtName;
  TextView mImPhoneBook;
  EditText mEtTel;
  Button mBtConfirmation;
  TextView tvDetailedAddress;
  LinearLayout llAddress;
  TextView tvAddressNull;
  LinearLayout llAddressShow;

  private String usernumber;
  private String username;

  @Override protected void afterCreate(Bundle savedInstanceState) {
    // Arguments must be copied into the fields before init, because the toolbar and the prefill
    // both read mode and the address fields.
    NewAddressDialogFragmentBuilder.injectArguments(this);
    init();
  }

  private void init() {
    initToolbar();
    showDefaultDataIfEditMode();
  }

  private void initToolbar() {
    // Hidden by default so only edit mode shows the delete action.
    mToolbar.getTvRight().setVisibility(View.GONE);
    String titleText;
    if (mode == MODE_EDIT) {
      mToolbar.getTvRight().setText("删除");
      mToolbar.getTvRight().setVisibility(View.VISIBLE);
      mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          showLoadingDialog();
          IdBody body = new IdBody();
          body.setId(addressId);
          // Deletes by addressId. A state of "0" counts as success; any other state shows a
          // failure toast and keeps the dialog open, and an error only hides the loading dialog.
          bind(getDataLayer().getUserDataSource().deleteAddress(body)).subscribe(new Observer<DeleteAdressResult>() {
            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onNext(DeleteAdressResult result) {
              hideLoadingDialog();
              if ("0".equals(result.getState())) {
                // Same event the submit path emits on success.
                Apollo.emit("refresh_usual_address_list");
                dismissAllowingStateLoss();
                showToast("删除成功");
              } else {
                showToast("删除失败");
              }
            }

            @Override public void onError(Throwable e) {
              hideLoadingDialog();
            }

            @Override public void onComplete() {

            }
          });
        }
      });

      titleText = "修改地址";
    } else {
      titleText = "新增地址";
    }
    mToolbar.backMode(this, titleText);
  }

  private void showDefaultDataIfEditMode() {
    if (mode != MODE_EDIT) {
      tvAddressNull.setVisibility(View.VISIBLE);
      llAddressShow.setVisibility(View.GONE);
      return;
    } else {
      // An empty addressPOI leaves the layout's own text in place rather than blanking it.
      if (!TextUtils.isEmpty(addressPOI)) {
        mTvAddress.setText(addressPOI);
      }
      tvAddressNull.setVisibility(View.GONE);
      llAddressShow.setVisibility(View.VISIBLE);
      tvDetailedAddress.setText(address);
      mEtName.setText(name);
      mEtTel.setText(mobile);
    }
  }

  public void onSubmitClick() {
    trySubmit();
  }

  public void onAddressClick() {
    // The picker reports back through EVENT_RECEIVE_ADDRESS, handled by onPOIAddressPick.
    PoiPickDialogFragment.newInstance(EVENT_RECEIVE_ADDRESS, false)
            .show(getActivity().getSupportFragmentManager(), PoiPickDialogFragment.TAG);
  }

  public void onPhoneBookClick() {
    // 跳转到系统的联系人列表
    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    // Request code 0 is not checked in onActivityResult, which reacts to the result code alone.
    startActivityForResult(intent, 0);
  }

  /**
   * Checks run in this order and stop at the first failure with a toast: name, detailed address,
   * coordinates, then phone length.
   */
  private void trySubmit() {
    if (TextUtils.isEmpty(getName())) {
      showToast("请输入正确的姓名");
      return;
    }
    if (TextUtils.isEmpty(getAddress())) {
      showToast("请输入正确的地理位置");
      return;
    }

    if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
      showToast("经纬度获取失败，请重新选择地址");
      return;
    }

    // Only entries longer than 11 characters are rejected, so 12 digits fails while 11 digits or
    // an empty field passes.
    if (getMobile().length() > 11) {
      showToast("请输入正确的手机号码");
      return;
    }
    submit();
  }

  public String getName() {
    return mEtName.getText().toString();
  }

  public String getAddress() {
    return tvDetailedAddress.getText().toString();
  }

  public String getAddressPoi() {
    return mTvAddress.getText().toString();
  }

  public String getMobile() {
    return mEtTel.getText().toString();
  }

  private void submit() {
    String id = AuthUtil.get().getId();
    String userName = getName();
    String userAddress = getAddress();
    String addressName = getAddressPoi();
    String tel = getMobile();
    showLoadingDialog();

    UserPickCity userPickCity = RegionUtils.getUserPickCity();
    // Without an opened city's agentId no request is sent; the loading dialog closes and the city
    // picker is shown instead.
    if (TextUtils.isEmpty(userPickCity.agentId)) {
      hideLoadingDialog();
      showToast("请先选择已开通的城市");
      AvailableCityDialogFragment fragment = new AvailableCityDialogFragment();
      fragment.show(getChildFragmentManager(), null);
      return;
    }

    // Built for both modes, but only the observable chosen below is subscribed.
    Observable<Entry> createAddressObservable = getDataLayer().getRegionDataSource()
        .createUsualAddress(id, userAddress, userName, tel, lon, lat, userPickCity.agentId,
            addressName);

    // Edit mode updates by addressId with the same fields, new mode creates. Any emitted Entry is
    // treated as success, and an error shows a toast and keeps the dialog open.
    bind(mode == MODE_EDIT
        ? getDataLayer().getRegionDataSource()
            .updateUsualAddress(id, addressId, userAddress, userName, tel, lon, lat,
                userPickCity.agentId, addressName)
        : createAddressObservable).subscribe(
        new Consumer<Entry>() {
          @Override public void accept(Entry entry) throws Exception {
            hideLoadingDialog();
            Apollo.emit("refresh_usual_address_list");
            dismissAllowingStateLoss();
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            showToast("操作失败");
            hideLoadingDialog();
          }
        });
  }

  @Override public void onActivityResult(int reqCode, int resultCode, Intent data) {
    super.onActivityResult(reqCode, resultCode, data);

    // On RESULT_OK the picked contact's display name and id are read from the first row of the
    // returned URI.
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
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId },
                null);
        // Each phone row overwrites the field, so a contact with two numbers ends up showing the
        // second, and the name is only filled in when at least one phone row exists.
        while (phone.moveToNext()) {
          usernumber = phone.getString(
              phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
          mEtTel.setText(usernumber);
          mEtName.setText(username);
        }

        break;

      default:
        break;
    }
  }

  /**
   * Makes submission possible, since lat and lon become non-empty; the coordinates are stored as
   * their String.valueOf text.
   */
  @Receive(EVENT_RECEIVE_ADDRESS) public void onPOIAddressPick(PoiPickDialogFragment.Result result) {
    tvAddressNull.setVisibility(View.GONE);
    llAddressShow.setVisibility(View.VISIBLE);
    lat = String.valueOf(result.lat);
    lon = String.valueOf(result.lon);
    mTvAddress.setText(result.addressName);
    tvDetailedAddress.setText(result.address);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_dialog_new_address;
  }
}
