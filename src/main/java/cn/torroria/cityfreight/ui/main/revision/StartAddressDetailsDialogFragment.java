/*
 * Collects a shipment's end address, the consignee's name and phone, a goods description and
 * pricing inputs, then hands the filled body back on the tag it was opened with. The form depends
 * on AuthUtil's units value. When units is empty or the text "null", it uses GoodsInfo with
 * quantity, volume and weight fields; otherwise it uses VIPGoodsInfoBody, whose pricing options
 * live in the RecyclerView adapter. The map picker and the usual-address list deliver results
 * through Apollo @Receive methods, which write coordinates into whichever body is active. On
 * confirm, mustJudge checks the shared fields, then commonJudge or vipJudge copies the inputs into
 * the body and calls Apollo.emit(tag, body) before dismissing.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.GoodsInfo;
import cn.torroria.cityfreight.bean.body.VIPGoodsInfoBody;
import cn.torroria.cityfreight.bean.response.UsualAddressListResult;
import cn.torroria.cityfreight.bean.response.VipDeliveryModeResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.main.revision.adapter.VIPDeliverGoodsPatternAdapter;
import cn.torroria.cityfreight.ui.mine.address.UsualAddressDialogFragmentBuilder;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.MoneyEditTextUtils;
import cn.torroria.cityfreight.util.RxUtils;
import cn.torroria.cityfreight.view.slide.ChoiceVolumeDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;

/**
 * A full-screen dialog whose view fields are assigned by
 * StartAddressDetailsDialogFragment_ViewBinding, which also routes its four clickable views to
 * onClick.
 */
public class StartAddressDetailsDialogFragment extends BaseFullScreenDialogFragment {

    public static final String TAG_ADDRESS_PICK = "StartAddressDetailsDialogFragment.tag_address_pick";

    /**
     * Package-private so the binding class in this package can assign them; they are null again
     * after that binder's unbind.
     */
    SimpleToolBar toolBar;
    TextView tvShippingAddress;
    ImageView imCommonlyUsedAddress;
    EditText etName;
    ImageView imPhoneBook;
    EditText etTel;
    EditText etContent;
    /**
     * Checked maps to 0 and unchecked to 1 for upload (cb1) and receipt (cb2), both when
     * prefilling and when saving.
     */
    CheckBox cb1;
    CheckBox cb2;
    Button btConfirm;
    EditText etQuantity;
    EditText etVolume;
    EditText etWeight;
    LinearLayout llCommonUi;
    RecyclerView recyclerview;
    LinearLayout llVipUi;


    /**
     * The layout must contain every id that the binding class looks up as required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_receiving_information;
    }

    private double volumeValue = 0.0;
    private double volume = 0.0;
    private double volumeStandard = 0.0;
    /**
     * Trimmed snapshots of the name, phone and content inputs, taken by mustJudge and then copied
     * into the body by commonJudge or vipJudge; they are current only right after mustJudge runs.
     */
    private String name;
    private String tel;
    private String etcontent;
    private String address;
    /**
     * Set from a passed body when editing, or by shippingAddress and getAddressData; mustJudge
     * treats an empty longitude as no location chosen.
     */
    private String longitudeString;
    private String latitudeString;
    private String title;
    private String volumeString;
    private String username;
    private String usernumber;
    /**
     * Assigned in toLoad; every mode branch in this class treats empty or the literal "null" as
     * the common form and anything else as VIP.
     */
    private String units;
    //乘除方
    private ChoiceVolumeDialog choiceVolumeDialog;
    private GoodsInfo goodsInfo;
    /**
     * The Apollo channel that the finished body is emitted on; it is read from the arguments under
     * "tag".
     */
    private String tag;
    private VIPGoodsInfoBody vipGoodsInfoBody;

    /**
     * Created with an empty list at construction, so it already exists when initRecyclerView
     * attaches it and when initVipReset or initVIPData fill it.
     */
    VIPDeliverGoodsPatternAdapter vipDeliverGoodsPatternAdapter=new VIPDeliverGoodsPatternAdapter(new ArrayList<>());
    private ArrayList<VipDeliveryModeResult.DataBean> vipDeliveryModeResultData;
    /**
     * Both are set to true inside vipJudge's scan over the options; the body is emitted only when
     * both are true.
     */
    private boolean affirmativelyChosenItem;
    private boolean requiredFields;

    /**
     * Stores the tag and body under "tag" and "goodsInfo", the keys initCommonData reads back; a
     * null goodsInfo is accepted because initCommonData replaces it with a new one.
     */
    public static StartAddressDetailsDialogFragment newInstance(String tag, GoodsInfo goodsInfo) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putParcelable("goodsInfo",goodsInfo);
        StartAddressDetailsDialogFragment fragment = new StartAddressDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the body under "vipGoodsInfoBody" for initVipReset, which calls getEndLat on it
     * without a null check, so VIP callers must pass a non-null body.
     */
    public static StartAddressDetailsDialogFragment newInstance(String tag, VIPGoodsInfoBody vipGoodsInfoBody) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putParcelable("vipGoodsInfoBody",vipGoodsInfoBody);
        StartAddressDetailsDialogFragment fragment = new StartAddressDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses between a new entry and an edit. A null body, or one with an empty end latitude,
     * becomes a fresh GoodsInfo and leaves the form blank. A body with a latitude keeps its
     * coordinates so mustJudge passes without re-picking, and its fields are copied into the
     * inputs.
     */
    private void initCommonData(){
        //处理数据 编辑界面跳来的
            tag = getArguments().getString("tag");
            goodsInfo = getArguments().getParcelable("goodsInfo");
            // 二次进入 编辑 新建
            if (goodsInfo == null) {
                goodsInfo = new GoodsInfo();
            } else {
                if (TextUtils.isEmpty(goodsInfo.getEndLat())) {
                    // 编辑进入后  点击的是新建,新建数据
                    goodsInfo = new GoodsInfo();
                    // 编辑进入后  点击编辑
                } else {
                    longitudeString = goodsInfo.getEndLon();
                    latitudeString = goodsInfo.getEndLat();
                    etName.setText(goodsInfo.getAdressee());
                    etTel.setText(goodsInfo.getAdresseeTel());
                    tvShippingAddress.setText(goodsInfo.getEndAdressDetail());
                    etContent.setText(goodsInfo.getGoodsName());
                    goodsInfo.getUpload();
                    if (goodsInfo.getUpload() == 0) {
                        cb1.setChecked(true);
                    }
                    if (goodsInfo.getReceipt() == 0) {
                        cb2.setChecked(true);
                    }
                    // Appending "" turns each number into text, so a stored quantity of 3 shows as
                    // "3".
                    etQuantity.setText(goodsInfo.getAmo() + "");
                    etVolume.setText(goodsInfo.getVol() + "");
                    etWeight.setText(goodsInfo.getWei() + "");
                }
            }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        toLoad();
    }

    /**
     * units is assigned inside the condition, so it must be read here before any click or receive
     * handler tests it. Both branches call initView first so the right container is visible before
     * it is filled. The common branch also limits etVolume and etWeight through
     * MoneyEditTextUtils.
     */
    private void toLoad() {
        if (TextUtils.isEmpty(units = AuthUtil.get().getUnits()) || "null".equals(units)) {
            //普通
            initView();
            initCommonData();
            MoneyEditTextUtils.confineMoneyEditText(etVolume, 10);
            MoneyEditTextUtils.confineMoneyEditText(etWeight, 10);
        } else {
            initView();
            //vip
            // 首次进入  编辑
            initRecyclerView();
            initVipReset();
        }
    }

    /**
     * 处理数据 编辑界面跳来的
     */
    private void initVipReset() {
        // A body with an empty end latitude is replaced and its pricing options are fetched from
        // the server. Otherwise the inputs are prefilled and the options list saved earlier by
        // vipJudge is restored into the adapter, in-use flags included.
        tag = getArguments().getString("tag");
        vipGoodsInfoBody = getArguments().getParcelable("vipGoodsInfoBody");

        // 二次进入 编辑 新建
        if (TextUtils.isEmpty(vipGoodsInfoBody.getEndLat())) {
            // 编辑进入后  点击的是新建,新建数据
            vipGoodsInfoBody = new VIPGoodsInfoBody();
            initVIPData();
            // 编辑进入后  点击编辑
        } else {
            longitudeString = vipGoodsInfoBody.getEndLon();
            latitudeString = vipGoodsInfoBody.getEndLat();
            etName.setText(vipGoodsInfoBody.getAdressee());
            etTel.setText(vipGoodsInfoBody.getAdresseeTel());
            tvShippingAddress.setText(vipGoodsInfoBody.getEndAdressDetail());
            etContent.setText(vipGoodsInfoBody.getGoodsName());
            vipGoodsInfoBody.getUpload();
            if (vipGoodsInfoBody.getUpload() == 0) {
                cb1.setChecked(true);
            }
            if (vipGoodsInfoBody.getReceipt() == 0) {
                cb2.setChecked(true);
            }
            // The body's list is wrapped in a VipDeliveryModeResult only to pass it through
            // setData and getData into the adapter.
            VipDeliveryModeResult vipDeliveryModeResult = new VipDeliveryModeResult();
            vipDeliveryModeResult.setData(vipGoodsInfoBody.getData());
            vipDeliverGoodsPatternAdapter.setNewData(vipDeliveryModeResult.getData());
            vipDeliverGoodsPatternAdapter.notifyDataSetChanged();
        }
    }



    /**
     * 发货方式RecyclerView
     */
    private void initRecyclerView() {
        // Gives the options single-choice behaviour. On any child click, every item loses isUse
        // and gets refresh set, and the clicked item alone gets isUse. After a 300 ms timer,
        // refresh is cleared on every item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(vipDeliverGoodsPatternAdapter);
        vipDeliverGoodsPatternAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VipDeliveryModeResult.DataBean dataBean = (VipDeliveryModeResult.DataBean) adapter.getData().get(position);
                for (VipDeliveryModeResult.DataBean item : vipDeliverGoodsPatternAdapter.getData()) {
                    item.setIsUse(false);
                    item.setRefresh(true);
                }
                dataBean.setIsUse(true);
                adapter.notifyDataSetChanged();
                showLoadingDialog();
                // The loading dialog stays up until the RxUtils timer finishes; onError and
                // onComplete both hide it, and onNext does nothing.
                bind(RxUtils.countDownMillisecond(300))
                        .subscribeWith(new ResourceObserver<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoadingDialog();
                            }

                            @Override
                            public void onComplete() {
                                for (VipDeliveryModeResult.DataBean item : vipDeliverGoodsPatternAdapter.getData()) {
                                    item.setRefresh(false);
                                }
                                hideLoadingDialog();
                            }
                        });
            }
        });
    }
//服务器接口数据请求
    private void initVIPData() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().vipDeliveryMode())
                .subscribe(new Observer<VipDeliveryModeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipDeliveryModeResult t) {
                        String state = t.getState();
                        vipDeliveryModeResultData = t.getData();
                        if ("0".equals(state)) {
                            if (t.getData() != null) {
                                vipDeliverGoodsPatternAdapter.setNewData(t.getData());
                                vipDeliverGoodsPatternAdapter.notifyDataSetChanged();
                            } else {
                                showToast("服务器异常");
                            }
                        } else {
                            showToast(t.getMessage());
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
     * Uses the units value assigned in toLoad to show exactly one of the common and VIP
     * containers.
     */
    private void initView() {

        if (TextUtils.isEmpty(units) || "null".equals(units)) {
            llCommonUi.setVisibility(View.VISIBLE);
            llVipUi.setVisibility(View.GONE);
        } else {
            llCommonUi.setVisibility(View.GONE);
            llVipUi.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Prepares ChoiceVolumeDialog. Its confirm callback multiplies the three entries and divides
     * by 1000000: "100", "100", "100" gives 1000000 / 1000000 = 1.0 for volumeValue and
     * "(100*100*100)*" for volumeString.
     */
    private void init() {
        choiceVolumeDialog = new ChoiceVolumeDialog(getActivity());
        choiceVolumeDialog.setOnClickConfirmListener(new ChoiceVolumeDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm(String[] bundle) {
                volumeValue = Double.valueOf(bundle[0].toString()) * Double.valueOf(bundle[1].toString()) * Double.valueOf(bundle[2].toString()) / 1000000;
                volumeString = "(" + bundle[0] + "*" + bundle[1] + "*" + bundle[2] + ")*";
            }
        });

    }


    private void initToolbar() {
        toolBar.backMode(this, "起始地");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_phone_book://跳转手机试图 通讯录模块
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_shipping_address://跳转到选择地图
                PoiPickDialogFragment.newInstance("receiving_information",false).show(this.getActivity().getSupportFragmentManager(), PoiPickDialogFragment.TAG);
                break;
            case R.id.im_commonly_used_address://地址薄
                UsualAddressDialogFragmentBuilder addressBuilder = new UsualAddressDialogFragmentBuilder();
                addressBuilder.callbackTag(TAG_ADDRESS_PICK);
                addressBuilder.build().show(getChildFragmentManager(), null);
                break;
            case R.id.bt_confirm://确认 点击获得 姓名电话内容地址等等
                if (TextUtils.isEmpty(units) || "null".equals(units)) {
                    commonJudge();
                }else {
                    vipJudge();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs only when mustJudge passes. It then writes the checkbox codes and text fields into
     * vipGoodsInfoBody and stores the adapter's own list in the body. The cast relies on the
     * adapter holding an ArrayList.
     */
    private void vipJudge() {
        if (mustJudge()){
            if (cb1.isChecked()) {
                vipGoodsInfoBody.setUpload(0);
            } else {
                vipGoodsInfoBody.setUpload(1);
            }
            if (cb2.isChecked()) {
                vipGoodsInfoBody.setReceipt(0);
            } else {
                vipGoodsInfoBody.setReceipt(1);
            }
            vipGoodsInfoBody.setGoodsName(etcontent);
            vipGoodsInfoBody.setAdresseeTel(tel);
            vipGoodsInfoBody.setAdressee(name);

            vipDeliverGoodsPatternAdapter.getData();
            vipGoodsInfoBody.setData((ArrayList<VipDeliveryModeResult.DataBean>) vipDeliverGoodsPatternAdapter.getData());

            // Each in-use item needs a non-empty number; an in-use item whose number is empty
            // triggers the required-field toast.
            for (VipDeliveryModeResult.DataBean item : vipDeliverGoodsPatternAdapter.getData()) {
                if (item.getIsUse()) {
                    affirmativelyChosenItem = true;
                    if (TextUtils.isEmpty(item.getNumber())){
                        showToast("勾选的项目为必填");
                    }else {
                        requiredFields = true;
                    }
                }
            }
            // Emits only when an item was in use and an in-use item had a number; otherwise the
            // pricing-scheme toast shows and the dialog stays open.
            if (affirmativelyChosenItem && requiredFields) {
                Apollo.emit(tag, vipGoodsInfoBody);
                dismiss();
            } else {
                showToast("请选择计价方案！");
            }
        }
    }

    /**
     * Needs at least one of quantity, volume and weight, and stores only the non-empty ones. With
     * quantity "", volume "2.5" and weight "", only vol becomes 2.5 and amo keeps its earlier
     * value. Quantity is parsed with Integer.valueOf, which throws NumberFormatException on text
     * such as "1.5".
     */
    private void commonJudge() {
        if (mustJudge()){
            if (cb1.isChecked()) {
                goodsInfo.setUpload(0);
            } else {
                goodsInfo.setUpload(1);
            }
            if (cb2.isChecked()) {
                goodsInfo.setReceipt(0);
            } else {
                goodsInfo.setReceipt(1);
            }
            goodsInfo.setGoodsName(etcontent);
            goodsInfo.setAdresseeTel(tel);
            goodsInfo.setAdressee(name);

            String quantity = etQuantity.getText().toString().trim();
            String volume = etVolume.getText().toString().trim();
            String weight = etWeight.getText().toString().trim();
            if (TextUtils.isEmpty(quantity) && TextUtils.isEmpty(volume) && TextUtils.isEmpty(weight)) {
                showToast("请选择计价方案！");
                return;
            }
            if (!TextUtils.isEmpty(quantity)) {
                goodsInfo.setAmo(Integer.valueOf(quantity));
            }
            if (!TextUtils.isEmpty(volume)) {
                goodsInfo.setVol(Double.valueOf(volume));
            }
            if (!TextUtils.isEmpty(weight)) {
                goodsInfo.setWei(Double.valueOf(weight));
            }
            Apollo.emit(tag, goodsInfo);
            dismiss();
        }
    }

    /**
     * Checks in order and stops at the first failure, showing its toast. The order is name, phone
     * length, empty phone, empty content, content length, then location.
     */
    private boolean mustJudge(){
        name = etName.getText().toString().trim();
        tel = etTel.getText().toString().trim();
        etcontent = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.null_name));
            return false;
        }
        // The length check applies only to non-empty all-digit phones: "1380013800" (10 digits)
        // fails, while text containing a non-digit skips it.
        if (!TextUtils.isEmpty(tel)&&TextUtils.isDigitsOnly(tel)&&tel.length()!=11) {
            showToast(getString(R.string.phone_format_is_not_correct));
            return false;
        }
        if (TextUtils.isEmpty(tel)) {
            showToast(getString(R.string.phone_null));
            return false;
        }
        if (TextUtils.isEmpty(etcontent)) {
            showToast(getString(R.string.content_goods_null));
            return false;
        }
        // Content must be at most 14 characters; 15 or more is rejected.
        if (etcontent.length()>=15) {
            showToast("货物内容,文字长度需要小于15字");
            return false;
        }
        // Only the longitude is checked, since both address receivers and the edit prefill set
        // longitude and latitude together.
        if (TextUtils.isEmpty(longitudeString)) {
            showToast(getString(R.string.select_delivery_location));
            return false;
        }
        return true;
    }

    /**
     * Handles any OK result without checking the request code. It reads the picked contact's
     * display name and id, then queries that contact's phone rows by id. Each row overwrites
     * etTel, so the last number returned stays in the field, and etName is set on each pass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
// 选择联系人后返回该界面
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            Uri contactData = data.getData();
// 查询该用户ID
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
// 获得联系人名
            username = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            String userId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
// 查找该联系人的phone信息
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + userId, null, null);
            while (phones.moveToNext()) {
// 获得联系人电话
                usernumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
// 获得联系人电话显示到文本框
                etTel.setText(usernumber);
                etName.setText(username);
            }
        }
    }

    /**
     * Receives the map picker's result on "receiving_information". It stores the coordinates as
     * strings, shows the address and copies address, name and coordinates into the body of the
     * active mode.
     */
    @Receive("receiving_information")
    public void shippingAddress(PoiPickDialogFragment.Result result) {
        double lon = result.lon;
        double lat = result.lat;
        longitudeString = String.valueOf(lon);
        latitudeString = String.valueOf(lat);
        //        二次地址
        address = result.address;
        title = result.addressName;
        tvShippingAddress.setText(address);
        if (TextUtils.isEmpty(units) || "null".equals(units)) {
            goodsInfo.setEndAdressDetail(address);
            goodsInfo.setEndAdress(title);
            goodsInfo.setEndLat(latitudeString);
            goodsInfo.setEndLon(longitudeString);
        } else {
            vipGoodsInfoBody.setEndAdressDetail(address);
            vipGoodsInfoBody.setEndAdress(title);
            vipGoodsInfoBody.setEndLat(latitudeString);
            vipGoodsInfoBody.setEndLon(longitudeString);
        }
    }

    /**
     * Works like shippingAddress, but both the end address and its detail come from getAddress. It
     * also overwrites the name and phone inputs with the saved contact.
     */
    @Receive(TAG_ADDRESS_PICK)
    public void getAddressData(UsualAddressListResult.DataBean addressData) {
        double lat = addressData.getLat();
        longitudeString = String.valueOf(addressData.getLon());
        latitudeString = String.valueOf(lat);
        address = addressData.getAddress();
        title = addressData.getAddress();
        tvShippingAddress.setText(address);
        if (TextUtils.isEmpty(units) || "null".equals(units)) {
            goodsInfo.setEndAdressDetail(address);
            goodsInfo.setEndAdress(title);
            goodsInfo.setEndLat(latitudeString);
            goodsInfo.setEndLon(longitudeString);
        } else {
            vipGoodsInfoBody.setEndAdressDetail(address);
            vipGoodsInfoBody.setEndAdress(title);
            vipGoodsInfoBody.setEndLat(latitudeString);
            vipGoodsInfoBody.setEndLon(longitudeString);
        }

        etName.setText(addressData.getContact());
        etTel.setText(addressData.getTel());
    }
}
