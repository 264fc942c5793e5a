/*
 * Runs the publisher's order confirmation screen, using the route, time, distance, base price and
 * either a car type or a district price plan taken from the launching intent. The user fills in
 * contact details, people riding along, goods, remarks, a coupon and an optional appointed driver.
 * Price state lives in freight, freightChange and the coupon fields, and each change goes through
 * setPriceTextContent, which derives needPay; needPay is both the amount shown and the amount
 * later sent to payment. Sub-screens report back through onActivityResult, keyed by request code,
 * while coupon choice and payment success arrive as received events. The pay button opens a bottom
 * dialog whose rows set payType and then call creatOrder, which builds the request and branches on
 * payType when the response state is "0".
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.bean.CreateOrderBodyBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.CreateOrderSucBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.DistrictPublisherCountWayBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherHomeCarTypeBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.SearchAppointDriverResult;
import cn.torroria.cityfreight.ui_r.publisher.ui.dialog.ChangeFrieghtDialog;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.MyDialog;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.mall.library.util.observer.BaseObserver;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.model.coupons.CouponsModel;
import cn.torroria.wallet.ui.router.MyCouponsRoute;

import com.lorsalix.apollo.core.annotations.Receive;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.common.model.tcps.PublisherInfo;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The activity is also the click listener for the four rows of the payment dialog built in
 * setPickPhotoDialog; those clicks are handled by onClick, separate from the annotated
 * onViewClicked.
 */
public class PublisherComfirOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The four request codes must stay distinct, because onActivityResult picks its branch by
     * matching requestCode against them.
     */
    private static final int GET_CONTRACT_USERINFO = 101;
    private static final int GET_GOODS_DETAILS = 102;
    private static final int APPOINT_DRIVER = 103;
    private static final int RemarksResultCode = 1000;
    /**
     * Static join point descriptor for pickContract, built once in the static block and reused
     * each time pickContract creates the runtime join point passed to the permission aspect.
     */
    private static final JoinPoint.StaticPart PICK_CONTRACT_JOIN_POINT;

    static {
        Factory factory = new Factory("PublisherComfirOrderActivity.java", PublisherComfirOrderActivity.class);
        PICK_CONTRACT_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "pickContract",
                        "cn.torroria.cityfreight.ui_r.publisher.ui.PublisherComfirOrderActivity", "", "", "", "void"), 313);
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.use_car_time)
    TextView useCarTime;
    @BindView(R.id.contract_name)
    EditText contractName;
    @BindView(R.id.contract_number)
    EditText contractNumber;
    @BindView(R.id.contract)
    TextView contract;
    @BindView(R.id.one_follow)
    RadioButton oneFollow;
    @BindView(R.id.two_follow)
    RadioButton twoFollow;
    @BindView(R.id.demand_receipt)
    CheckBox cbIsneedBack;
    @BindView(R.id.loading_or_unloading_required)
    CheckBox cbIsneedLoad;
    @BindView(R.id.not_used_appoint_driver)
    CheckBox cbIsAppointDriver;
    @BindView(R.id.swich_myfamilydriver)
    Switch swichMyfamilardriver;
    @BindView(R.id.goods_details)
    EditText goodsDetails;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay_now)
    TextView payNow;
    @BindView(R.id.price_details)
    TextView priceDetails;
    @BindView(R.id.district_publisher_layout)
    LinearLayout isDistrictPublisher;
    @BindView(R.id.price_layout)
    RelativeLayout pricePanel;
    @BindView(R.id.changeFrieghtBtn)
    TextView changeFright;
    @BindView(R.id.coupon_number)
    TextView couponNumber;
    @BindView(R.id.cb_isuse_coupons)
    CheckBox cbIsuseCoupons;
    @BindView(R.id.couponpanel)
    LinearLayout couponPanel;
    @BindView(R.id.appoint_driver_layout)
    LinearLayout appointDriverPanel;
    @BindView(R.id.tv_appoint_driver_content)
    TextView tvAppointDriverContent;
    @BindView(R.id.appoint_driver_linear)
    LinearLayout appointDriverLinear;

    /**
     * Read from the contact edit texts each time creatOrder runs; an empty value stops the order
     * with a toast.
     */
    String deliverName;
    String deliverTel;
    /**
     * Base price from the intent. The order branch for district price plans overwrites it with
     * getDistrictFrient, so later reads see the recomputed value.
     */
    double freight;
    double dis;
    /**
     * 1 when the receipt box is checked and 2 when it is unchecked; sent as a string in the order
     * body.
     */
    int demandReceipt = 2;
    public String startingPrice;
    public String startingKilometers;
    public String chargeForOverMileage;
    public String defaultUnloadingPoint;
    public String chargesBeyondDischargePoint;
    String goodsDescrible = "";
    String orderNumber = "";
    String orderNumUnit = "";
    int goodsNums = 0;
    /**
     * Same 1 = checked, 2 = unchecked encoding as demandReceipt, driven by the loading/unloading
     * checkbox.
     */
    int loadingOrUnloadingRequired = 2;
    String orderRemark = "";
    /**
     * Set by the payment dialog rows before creatOrder runs: 1 for pay now, 2 for pay later, 3 for
     * pay on arrival. After the order is created, 1 leads to startPay and 2 or 3 open order
     * details.
     */
    int payType = 1;
    /**
     * 0 or 1, following the switch. creatOrder overrides the sent value with "1" whenever an
     * appointed driver is set.
     */
    int publishScope = 0;
    String followingDemand = "";
    int unitPrice = 0;

    String chargeUnit = "";
    /**
     * Tracks which ride-along radio is on: 0 none, 1 one person, 2 two people. Tapping the active
     * radio again clears it.
     */
    int currentFollowingDemand = 0;
    int unloadNumbers = 0;
    boolean isUseCoupon = false;
    /**
     * Code and amount of the coupon currently applied. An amount of 0 means no coupon has been
     * chosen, which is how setDefaultCoupons detects its first match.
     */
    String couponsCode;
    int couponAmountNumber = 0;
    CouponsModel couponsModel;
    /**
     * True only when a coupon with a non-zero amount is chosen. The coupon checkbox counts toward
     * the price only while this is true.
     */
    boolean isAllCouponsCanUse = false;
    /**
     * freightChange is the adjusted freight used with an appointed driver. needPay is the final
     * amount after any coupon, shown in the price view and sent to payment.
     */
    private double freightChange,//运费调整后的金额
            needPay;
    private ChangeFrieghtDialog changeFrieghtDialog;
    private boolean hasChangefreight = false;//是否已经设置过了运费调整后的钱


    /**
     * Used to round a freight adjustment to two decimals before parsing it back, e.g. 7.456
     * becomes "7.46" and then 7.46.
     */
    DecimalFormat df = new DecimalFormat("0.00");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_comfir_order;
    }

    List<PublisherChoiceLocationBean> locationBeans;
    String orderTime;
    String orderId = "";
    PublisherInfo publisherInfo;
    private PublisherHomeCarTypeBean.DataBean carTypeDataBean;
    private DistrictPublisherCountWayBean.DataBean chooseenCountwayBean;

    /**
     * Set from the publisher's user attribute in afterCreate, not from the intent, and left at 0
     * when there is no publisher info.
     */
    int businessType;//0-----貨運業；1------零擔業
    private TextView payNowAttr, cancelAttr, payLaterAttr, payArrive;
    /**
     * Only created when publisher info exists, because setPickPhotoDialog is called inside that
     * null check.
     */
    MyDialog paymentPickDialog;

    /**
     * Driver returned by the appoint-driver screen. It counts toward price and order only while
     * the appoint checkbox is also checked.
     */
    private SearchAppointDriverResult.DataBean appointDriverBean;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // This local shadows the field and only chooses which extras to read: 1 reads a car
            // type bean, anything else reads a district price-plan bean plus the goods count.
            // Exactly one of carTypeDataBean or chooseenCountwayBean is therefore set, and
            // creatOrder relies on that.
            int businessType = intent.getIntExtra("businessType", 0);
            if (businessType == 1) {//0-----貨運業；1------零擔業
                locationBeans = (List<PublisherChoiceLocationBean>) intent.getSerializableExtra("addresslist");
                orderTime = intent.getStringExtra("time");
                freight = intent.getDoubleExtra("price", 0);
                dis = intent.getDoubleExtra("dis", 0);
                unloadNumbers = intent.getIntExtra("unloadnumbers", 0);
                carTypeDataBean = (PublisherHomeCarTypeBean.DataBean) intent.getSerializableExtra("cartype");
                useCarTime.setText(orderTime);

                // Raw freight shown first; the setPriceTextContent call at the end of afterCreate
                // replaces it with needPay.
                price.setText("¥ " + freight);
            } else {
                goodsNums = intent.getIntExtra("number", 0);
                locationBeans = (List<PublisherChoiceLocationBean>) intent.getSerializableExtra("addresslist");
                orderTime = intent.getStringExtra("time");
                freight = intent.getDoubleExtra("price", 0);
                dis = intent.getDoubleExtra("dis", 0);
                chooseenCountwayBean = (DistrictPublisherCountWayBean.DataBean) intent.getSerializableExtra("countwaybean");
                unloadNumbers = intent.getIntExtra("unloadnumbers", 0);
                useCarTime.setText(orderTime);
                price.setText("¥ " + freight);
            }
        }
        publisherInfo = AuthUtil.getPublisherInfo();
        if (publisherInfo != null) {
            contractName.setText(publisherInfo.getName());
            contractNumber.setText(publisherInfo.getTel());
            // The field takes 0 or 1 from the user attribute, and the button label differs between
            // the two cases. Both cases hide the district layout and show the price panel.
            if (publisherInfo.getUserAttr() == 0) {//0-----貨運業；1------零擔業
                businessType = 0;
                isDistrictPublisher.setVisibility(View.GONE);
                pricePanel.setVisibility(View.VISIBLE);
                payNow.setText("下一步");
            } else {
                businessType = 1;
                isDistrictPublisher.setVisibility(View.GONE);
                pricePanel.setVisibility(View.VISIBLE);
                payNow.setText("立即支付");
            }
            // These listeners only update the encoded fields; the values are read when creatOrder
            // builds the body.
            cbIsneedBack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        demandReceipt = 1;
                    } else {
                        demandReceipt = 2;

                    }
                }
            });
            cbIsneedLoad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        loadingOrUnloadingRequired = 1;
                    } else {
                        loadingOrUnloadingRequired = 2;
                    }
                }
            });
            swichMyfamilardriver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        publishScope = 1;
                    } else {
                        publishScope = 0;
                    }

                }
            });
            // Built here so the pay button has a dialog. The pay-later row's visibility is toggled
            // per click in onViewClicked.
            setPickPhotoDialog();
        }
        // Set before the listener is attached so this initial state causes no recalculation.
        // isAllCouponsCanUse is still false here, because getCouponsList has not returned yet.
        cbIsuseCoupons.setChecked(isAllCouponsCanUse);
        cbIsuseCoupons.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the coupon clears the adjusted-freight flag, so price details go back
                // to the standard fee type until the freight is adjusted again.
                hasChangefreight = false;
                setPriceTextContent();
            }
        });
        // freightChange starts equal to freight, so getFreight returns the base price for an
        // appointed driver until the dialog sets an adjustment.
        freightChange = freight;
        changeFright.setText(Html.fromHtml("<u>运费调整</u>"));
        cbIsAppointDriver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The adjust-freight link is hidden first and shown again only when a driver is
                // already chosen and businessType is 1.
                changeFright.setVisibility(View.GONE);
                appointDriverPanel.setVisibility(View.VISIBLE);
                // When checked without a driver, a grey placeholder prompts the user to pick one;
                // creatOrder refuses to submit in that state.
                if (isChecked) {
                    tvAppointDriverContent.setTextColor(getResources().getColor(R.color.c_333333));
                    if (appointDriverBean != null) {
                        if (!TextUtils.isEmpty(appointDriverBean.driverName)) {
                            tvAppointDriverContent.setText(appointDriverBean.driverName + " " + (!TextUtils.isEmpty(appointDriverBean.driverTel) ? appointDriverBean.driverTel : ""));
                        }
                        if (businessType == 1) {//0-----貨運業；1------零擔業
                            changeFright.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvAppointDriverContent.setTextColor(getResources().getColor(R.color.c_999999));
                        tvAppointDriverContent.setText("去选择指定司机");
                    }

                } else {
                    // Unchecking discards any freight adjustment by resetting freightChange to
                    // freight, then reprices.
                    freightChange = freight;
                    appointDriverPanel.setVisibility(View.GONE);
                    tvAppointDriverContent.setTextColor(getResources().getColor(R.color.c_999999));
                    tvAppointDriverContent.setText("");
                    setPriceTextContent();
                }
                // Runs on both check and uncheck, so any toggle marks the freight as not adjusted
                // for the price-details screen.
                hasChangefreight = false;
            }
        });
        changeFrieghtDialog = new ChangeFrieghtDialog(this, new ChangeFrieghtDialog.FrirghtChangeComfirListener() {
            @Override
            public void changedFrieght(double changeFreight) {
                hasChangefreight = true;
                // Marks the adjustment and stores it rounded to two decimals. getFreight uses it
                // only with an appointed driver and businessType 1.
                freightChange = strToDouble(df.format(changeFreight));
                setPriceTextContent();
            }
        });
        // The price is computed once with the intent values, then the coupon request may change
        // isAllCouponsCanUse and the checkbox.
        setPriceTextContent();
        getCouponsList();
    }


    @OnClick({R.id.change_fright, R.id.back, R.id.contract, R.id.one_follow, R.id.two_follow, R.id.note, R.id.goods_details, R.id.pay_now, R.id.price_details, R.id.coupon_panel,R.id.appoint_driver_panel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appoint_driver_panel:
                // The current driver is passed only while the checkbox is checked; otherwise null
                // is passed. The chosen driver comes back under APPOINT_DRIVER.
                AppointDriverActivity.actionAppointActivity(PublisherComfirOrderActivity.this,
                        cbIsAppointDriver.isChecked() ? appointDriverBean : null, APPOINT_DRIVER);
                break;
            case R.id.change_fright:
                changeFrieghtDialog.showPopupWindow();
                break;
            case R.id.coupon_panel:
                // The coupon list is opened with the base freight. A selection comes back as the
                // "select_coupons" event handled by selectCoupon.
                SRouter.nav(new MyCouponsRoute(freight));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.contract:
                pickContract();
                break;
            case R.id.one_follow:
                // Cycle for the one-person radio: from 0 or 2 it becomes 1 (one person, two
                // cleared), and from 1 it becomes 0 with both cleared. For example, state 2
                // followed by a tap here gives 1.
                if (currentFollowingDemand == 0) {
                    oneFollow.setChecked(true);
                    twoFollow.setChecked(false);
                    followingDemand = "1人随车";
                    currentFollowingDemand = 1;
                } else if (currentFollowingDemand == 1) {
                    oneFollow.setChecked(false);
                    twoFollow.setChecked(false);
                    followingDemand = "";
                    currentFollowingDemand = 0;
                } else {
                    oneFollow.setChecked(true);
                    twoFollow.setChecked(false);
                    followingDemand = "1人随车";
                    currentFollowingDemand = 1;
                }
                break;
            case R.id.two_follow:
                // The two-person radio toggles between 2 and 0, always clearing the one-person
                // radio.
                if (currentFollowingDemand == 2) {
                    oneFollow.setChecked(false);
                    twoFollow.setChecked(false);
                    followingDemand = "";
                    currentFollowingDemand = 0;
                } else {
                    twoFollow.setChecked(true);
                    oneFollow.setChecked(false);
                    followingDemand = "2人随车";
                    currentFollowingDemand = 2;
                }
                break;
            case R.id.goods_details:
                Intent intent1 = new Intent(PublisherComfirOrderActivity.this, OrderComfirGoodsDetailsActivity.class);
                startActivityForResult(intent1, GET_GOODS_DETAILS);
                break;
            case R.id.note:
                Intent intent = new Intent(PublisherComfirOrderActivity.this, PublisherComfirOrderRemarksActivity.class);
                intent.putExtra("note", orderRemark);
                startActivityForResult(intent, RemarksResultCode);
                break;
            case R.id.pay_now:
                // The pay-later row is offered only when the user attribute is 0; otherwise only
                // pay now and pay on arrival stay visible.
                if (publisherInfo.getUserAttr() == 0) {
                    payLaterAttr.setVisibility(View.VISIBLE);
                    paymentPickDialog.show();
                } else {
                    payLaterAttr.setVisibility(View.GONE);
                    paymentPickDialog.show();
                }
                break;
            case R.id.price_details:
                Intent toactivity = new Intent(this, OrderFeeDetailsActivity.class);
                toactivity.putExtra("cartypebean", carTypeDataBean);
                toactivity.putExtra("unloadnumbers", unloadNumbers);
                toactivity.putExtra("miles", dis);
                toactivity.putExtra("total", getFreight());
                // Fee type 5 needs all three conditions: checked appoint box, a chosen driver, and
                // an applied freight adjustment. Otherwise type 2 is sent. The total passed is
                // getFreight, which does not include the coupon.
                if (cbIsAppointDriver.isChecked() && appointDriverBean != null && hasChangefreight) {
                    toactivity.putExtra("feeDetailsType", 5);
                } else {
                    toactivity.putExtra("feeDetailsType", 2);
                }
                startActivity(toactivity);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The remark result is stored, and an empty remark shows the placeholder text instead.
        // With no data the previous remark is shown again.
        if (requestCode == RemarksResultCode) {
            if (data != null) {
                orderRemark = data.getStringExtra("remark");
                note.setText(orderRemark);
                if (orderRemark.equals("")) {
                    note.setText("货物描述");
                }
            } else {
                note.setText(orderRemark);
                if (orderRemark.equals("")) {
                    note.setText("货物描述");
                }
            }
        } else if (requestCode == GET_CONTRACT_USERINFO) {
            try {
                if (data != null) {
                    Uri uri = data.getData();
                    String name = null;
                    String num = null;
                    // Only display name and number are queried from the picked phone row. Any
                    // exception in this block is reported with a toast and leaves the fields
                    // unchanged.
                    String[] contacts = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
                    Cursor mCursor = null;
                    ContentResolver contentResolver = getContentResolver();
                    if (uri != null) {
                        mCursor = contentResolver.query(uri, contacts, null, null, null);
                    }
                    // When several rows come back, the last row's values are the ones kept.
                    while (mCursor.moveToNext()) {
                        name = mCursor.getString(mCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        num = mCursor.getString(mCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    mCursor.close();
                    if (num != null) {
                        // Dashes become spaces and then all spaces are removed, so "12-34 56"
                        // becomes "123456".
                        num = num.replaceAll("-", " ");
                        num = num.replaceAll(" ", "");
                    }
                    contractName.setText(name);
                    contractNumber.setText(num);
                }
            } catch (Exception e) {
                Toast.makeText(this, "获取联系人失败", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == GET_GOODS_DETAILS) {
            if (data != null) {
                String des = data.getStringExtra("des");
                String num = data.getStringExtra("num");
                String unit = data.getStringExtra("unit");
                String unitString = "";
                // Empty returned values keep the previous description, count and unit, so
                // reopening the goods screen and leaving a field blank does not clear it.
                if (!TextUtils.isEmpty(des)) {
                    goodsDescrible = des;
                }
                if (!TextUtils.isEmpty(num)) {
                    orderNumber = num;
                }
                if (!TextUtils.isEmpty(unit)) {
                    orderNumUnit = unit;
                    // The raw unit code "0", "1" or "2" goes into the order body, while its label
                    // is only for display. Any other code shows no unit label.
                    if (unit.equals("0")) {
                        unitString = "吨";
                    } else if (unit.equals("1")) {
                        unitString = "件";
                    } else if (unit.equals("2")) {
                        unitString = "方";
                    }
                }
                goodsDetails.setText(goodsDescrible + " " + orderNumber + "/" + unitString);
            }

        } else if (requestCode == APPOINT_DRIVER) {
            if (data != null) {
                // The bean is stored before setChecked, so the checkbox listener (which fires only
                // if the box was unchecked) already sees the new driver. setPriceTextContent is
                // then called directly to cover the case where the box was already checked.
                appointDriverBean = (SearchAppointDriverResult.DataBean) data.getSerializableExtra("data");
                cbIsAppointDriver.setChecked(true);
                if (appointDriverBean != null) {
                    if (!TextUtils.isEmpty(appointDriverBean.driverName)) {
                        tvAppointDriverContent.setText(appointDriverBean.driverName + " " + (!TextUtils.isEmpty(appointDriverBean.driverTel) ? appointDriverBean.driverTel : ""));
                    }
                    if (businessType == 1) {//0-----貨運業；1------零擔業
                        changeFright.setVisibility(View.VISIBLE);
                    }
                }
                setPriceTextContent();
            }
        }
    }

    @Permission(
            permissions = {
                    android.Manifest.permission.READ_CONTACTS
            }
    )
    private void pickContract() {
        // the permission aspect checks READ_CONTACTS before running pickContractBody
        JoinPoint point = Factory.makeJP(PICK_CONTRACT_JOIN_POINT, this, this);
        // The closure's state array must be ordered activity then join point, because
        // PickContractClosure.run casts slot 0 and slot 1 in that order.
        PermissionAspect.aspectOf().aroundJoinPoint(
                new PickContractClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
    }

    static final void pickContractBody(PublisherComfirOrderActivity activity, JoinPoint point) {
        // Opens a phone-number picker. The chosen contact URI comes back to onActivityResult under
        // GET_CONTRACT_USERINFO.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        activity.startActivityForResult(intent, GET_CONTRACT_USERINFO);
    }


    private void creatOrder() {
        deliverName = contractName.getText().toString();
        // Validation order is name, phone, then the appoint-driver check. Each failure shows a
        // toast and returns before the loading dialog appears.
        if (deliverName.equals("")) {
            showToast("请输入下单人姓名");
            return;
        }
        deliverTel = contractNumber.getText().toString();
        if (deliverTel.equals("")) {
            showToast("请输入下单人联系电话");
            return;
        }
        if (cbIsAppointDriver.isChecked() && appointDriverBean == null) {
            showToast("请指定司机");
            return;
        }
        showLoadingDialog();
        CreateOrderBodyBean createOrderBodyBean = new CreateOrderBodyBean();
        // The publisher name and phone here come from stored publisher info, but fbzName is
        // reassigned further down to the typed contact name.
        createOrderBodyBean.fbzId = AuthUtil.get().getId();
        createOrderBodyBean.businessType = businessType + "";//0-----貨運業；1------零擔業
        createOrderBodyBean.fbzName = AuthUtil.getPublisherInfo().getName();
        createOrderBodyBean.fbzTel = AuthUtil.getPublisherInfo().getTel();
        createOrderBodyBean.vehicleTime = orderTime;
        createOrderBodyBean.demandReceipt = demandReceipt + "";
        // The first location bean is the start point. Its own contact name and phone take
        // precedence over the typed contact, which is used only when they are empty.
        if (!TextUtils.isEmpty(locationBeans.get(0).getName())) {
            createOrderBodyBean.deliverName = "" + locationBeans.get(0).getName();
        } else {
            createOrderBodyBean.deliverName = deliverName;
        }
        if (!TextUtils.isEmpty(locationBeans.get(0).getTel())) {
            createOrderBodyBean.deliverTel = "" + locationBeans.get(0).getTel();
        } else {
            createOrderBodyBean.deliverTel = deliverTel;
        }

        createOrderBodyBean.fbzName = deliverName;
        if (!TextUtils.isEmpty(goodsDescrible)) {
            createOrderBodyBean.orderDescription = goodsDescrible;
        }
        if (!TextUtils.isEmpty(orderNumber)) {
            createOrderBodyBean.orderNum = orderNumber;
        }
        if (!TextUtils.isEmpty(orderNumUnit)) {
            createOrderBodyBean.orderNumUnit = orderNumUnit;
        }

        // A district price plan (non-null only when the intent's businessType was not 1)
        // recomputes freight with getDistrictFrient. Otherwise the car-type bean supplies the
        // pricing fields and freight comes from getFreight.
        if (chooseenCountwayBean != null) {
            freight = getDistrictFrient();
            createOrderBodyBean.freight = freight + "";
            createOrderBodyBean.goodsNums = goodsNums + "";
            // startingPrice is sent as the smaller of goodsNums * unitPrice and startPrice. For
            // example, 4 * 20 = 80 against a start price of 50 sends 50.
            if ((goodsNums * chooseenCountwayBean.unitPrice) > (chooseenCountwayBean.startPrice)) {
                createOrderBodyBean.startingPrice = chooseenCountwayBean.startPrice + "";
            } else {
                createOrderBodyBean.startingPrice = (goodsNums * chooseenCountwayBean.unitPrice) + "";
            }
            createOrderBodyBean.startingKilometers = chooseenCountwayBean.startMile;
            createOrderBodyBean.chargeForOverMileage = chooseenCountwayBean.extraMilePrice + "";
            createOrderBodyBean.defaultUnloadingPoint = chooseenCountwayBean.predictUnload + "";
            createOrderBodyBean.chargesBeyondDischargePoint = chooseenCountwayBean.extraPredictUnload + "";
        } else {
            // Only an order priced by car type names one; a district order has a price plan instead.
            createOrderBodyBean.carRequirements = carTypeDataBean.cartypeName;
            createOrderBodyBean.carType = carTypeDataBean.cartypeName;
            createOrderBodyBean.freight = getFreight() + "";
            createOrderBodyBean.startingPrice = (carTypeDataBean.startingFare) + "";
            createOrderBodyBean.startingKilometers = carTypeDataBean.startingMileage;
            createOrderBodyBean.chargeForOverMileage = carTypeDataBean.farePerkm + "";
            // An unloadNum that is missing or not numeric is sent as 0 through stringToint.
            createOrderBodyBean.defaultUnloadingPoint = stringToint(carTypeDataBean.unloadNum) + "";
            createOrderBodyBean.chargesBeyondDischargePoint = carTypeDataBean.unloadPrice + "";
        }
        createOrderBodyBean.orderRemark = orderRemark + "";
        createOrderBodyBean.orderType = "1";
        createOrderBodyBean.payType = payType + "";
        createOrderBodyBean.totalMileage = dis + "";
        createOrderBodyBean.followingDemand = followingDemand;
        createOrderBodyBean.publishScope = publishScope + "";
        createOrderBodyBean.startAddress = locationBeans.get(0).getAddress();
        createOrderBodyBean.startCity = locationBeans.get(0).getCity();
        createOrderBodyBean.startLat = locationBeans.get(0).getLat() + "";
        createOrderBodyBean.startLon = locationBeans.get(0).getLon() + "";
        createOrderBodyBean.loadingOrUnloadingRequired = loadingOrUnloadingRequired + "";
        // Driver ids are sent as a one-element list only when a driver is chosen and the box is
        // checked. businessFrom is added only for businessType 1.
        if (cbIsAppointDriver.isChecked() && appointDriverBean != null) {
            List<String> driverIds = new ArrayList<>();
            driverIds.add(appointDriverBean.id);
            createOrderBodyBean.driverId = driverIds;
            if (businessType == 1) {//0-----貨運業；1------零擔業
                createOrderBodyBean.businessFrom = "2";//指定司机：1----非指定司机；2-----指定司机
            }
        }

        // This overrides the publishScope set a few lines above, forcing "1" whenever an appointed
        // driver applies.
        if (cbIsAppointDriver.isChecked() && appointDriverBean != null) {
            createOrderBodyBean.publishScope = "1";  //指定：0---公司指定  1---个人指定
        } else {
            createOrderBodyBean.publishScope = publishScope + "";

        }

        List<CreateOrderBodyBean.OrderArriveDetailsBean> locations = new ArrayList<>();
        int index = 0;
        // Drop-off stops start at index 1 and skip blank addresses, so the index counts only kept
        // stops. For [start, A, "", B], A gets "0" and B gets "1". Floor text is appended directly
        // to the address.
        for (int i = 1; i < locationBeans.size(); i++) {
            if (!locationBeans.get(i).getAddress().equals("")) {
                locations.add(new CreateOrderBodyBean.OrderArriveDetailsBean(locationBeans.get(i).getAddress() + locationBeans.get(i).getFloor(), locationBeans.get(i).getLat() + "", locationBeans.get(i).getLon() + "", locationBeans.get(i).getName(), locationBeans.get(i).getTel(), index + ""));
                index++;
            }
        }
        createOrderBodyBean.setOrderArriveDetails(locations);
        // The coupon code is sent only if a usable coupon exists and its checkbox is on, matching
        // the condition setPriceTextContent uses to subtract it.
        if (isAllCouponsCanUse && cbIsuseCoupons.isChecked()) {
            createOrderBodyBean.setCouponCodes(couponsCode);
        }
        Log.d("sfsdf", createOrderBodyBean.toString());
        bind(getDataLayer().getUserDataSource().createOrder(createOrderBodyBean)).safeSubscribe(new SimpleNextObserver<CreateOrderSucBean>() {
            @Override
            public void onNext(CreateOrderSucBean bean) {
                hideLoadingDialog();
                if (bean != null) {
                    // Only state "0" with a non-empty order id proceeds. Another state shows the
                    // server message. A null bean does nothing apart from the log.
                    if ("0".equals(bean.getState())) {
                        if (!TextUtils.isEmpty(bean.getData())) {
                            Log.e("createorder", bean.toString());
                            orderId = bean.getData();
                            // Pay later and pay on arrival go straight to order details and close
                            // this screen. Pay now keeps the screen open until the payment success
                            // event.
                            if (payType == 2||payType==3) {
                                //创建了订单
                                showToast("下单成功");
                                Intent intent = new Intent(PublisherComfirOrderActivity.this, OrderDetailsActivity.class);
                                intent.putExtra("orderid", orderId);
                                startActivity(intent);
                                finish();
                            } else if (payType == 1) {
                                startPay(bean.getData());
                            }

                        }
                    } else {
                        ToastUtil.show(bean.getMessage());
                    }
                }
                Log.d("sfsdf", bean.toString());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                Log.d("sfsdf", e.toString());
            }
        });
    }

    /**
     * 向用户中心支付SDK 发送启动支付的指令
     *
     * @param orderId 订单ID
     */
    private void startPay(String orderId) {
        Log.e("getMoneyString", "" + needPay);
        // The amount is needPay, so it already includes any coupon and the one-cent minimum.
        SRouter.navBottomAni(this, new PayCenterMainRoute(new PayModel()
                .setMoney(needPay) // 支付金额
                .setOrderId(orderId)  // 订单号
                .setPayTypeStr("PAY_YUN_FEI") // 支付类型
                .setPayFrom(PayFrom.APP) // 支付来源
                .setSupportAliPay(true) // 是否支持支付宝
                .setSupportWeChatPay(true) //是否支持微信
                .setSupportPocketMoneyPay(true) //是否支持零钱
                .setSupportBankCardPay(true) // 是否支持银行卡
                .setCostBiggerCount(5) // 花费更多的一行显示个数
        ));
    }

    /**
     * 订单支付结果
     */
    @Receive(value = "EVENT_PAY_SUCCESS")
    public void onPayResult() {
        // orderId is empty until creatOrder succeeds. A payment success event before that only
        // finishes the screen.
        if (!orderId.equals("")) {
            Intent intent = new Intent(PublisherComfirOrderActivity.this, OrderDetailsActivity.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
        }
        finish();
    }

    private void setPickPhotoDialog() {
        // Full-width bottom dialog whose four rows all report to this activity's onClick.
        paymentPickDialog = new MyDialog(this, 1f, Gravity.BOTTOM);
        View pickPhoto = LayoutInflater.from(this).inflate(R.layout.dialog_ordercomfir_payment, null);
        payNowAttr = (TextView) pickPhoto.findViewById(R.id.paynow);
        cancelAttr = (TextView) pickPhoto.findViewById(R.id.cancel);
        payLaterAttr = (TextView) pickPhoto.findViewById(R.id.pay_later);
        payArrive = (TextView) pickPhoto.findViewById(R.id.pay_arrive);
        payNowAttr.setOnClickListener(this);
        payLaterAttr.setOnClickListener(this);
        cancelAttr.setOnClickListener(this);
        payArrive.setOnClickListener(this);
        paymentPickDialog.setContentView(pickPhoto);
        // The width passed is the shorter screen side, which getScreenWidth returns.
        paymentPickDialog.setFullScreenWidth(getScreenWidth());
    }


    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;
        // Returns the smaller dimension, so 1080 x 2340 and 2340 x 1080 both give 1080.
        if (w < h) {
            return w;
        } else {
            return h;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paynow:
                // Each payment row sets payType before dismissing and calling creatOrder, because
                // the order body and the post-create branch both read it.
                payType = 1;
                paymentPickDialog.dismiss();
                creatOrder();
                break;
            case R.id.cancel:
                paymentPickDialog.dismiss();
                break;
            case R.id.pay_later:
                payType = 2;
                paymentPickDialog.dismiss();
                creatOrder();
                break;
            case R.id.pay_arrive:
                payType = 3;
                paymentPickDialog.dismiss();
                creatOrder();
                break;
        }
    }

    /**
     * 定额运输价格计算
     */
    private double getDistrictFrient() {
        if (chooseenCountwayBean == null) {
            return 0;
        }
        // Unload fee: the count beyond the plan's included unloads times the per-unload charge, or
        // 0 when below it. Distance fee: kilometres beyond the start mileage rounded up, times the
        // per-km price. Goods fee: the larger of goodsNums * unitPrice and startPrice. Example: 3
        // unloads with 1 included at 10 gives 20; 12.3 km with 10 included at 5 gives ceil(2.3) =
        // 3, so 15; 4 goods at 20 = 80 against 50 gives 80; the total is 115.
        int differNums = (unloadNumbers - chooseenCountwayBean.predictUnload);
        double cargofee = differNums >= 0 ? differNums * chooseenCountwayBean.extraPredictUnload : 0;//卸货费
        double finalNums = dis - chooseenCountwayBean.startMile;
        double kmprice = 0;
        if (finalNums > 0) {
            kmprice = Math.ceil(finalNums) * chooseenCountwayBean.extraMilePrice;
        }
        double goodsprice = (goodsNums * chooseenCountwayBean.unitPrice) > (chooseenCountwayBean.startPrice) ? goodsNums * chooseenCountwayBean.unitPrice : chooseenCountwayBean.startPrice;//起步费
        return cargofee + kmprice + goodsprice;


    }


    private double strToDouble(String s) {
        double result = 0;
        // Null, empty or unparseable input all give 0.
        if ((s != null) && !"".equals(s)) {
            try {
                result = Double.parseDouble(s);
            } catch (Exception e) {

            }
        }
        return result;
    }

    private void getCouponsList() {
        showLoadingDialog();
        // The loading dialog shown here is hidden on error or completion. doNext itself leaves it
        // open.
        bind(getDataLayer().getUserDataSource().getCouponsList()).subscribe(new BaseObserver<CouponsModel>() {
            @Override
            public void doNext(CouponsModel couponsModel) {
                PublisherComfirOrderActivity.this.couponsModel = couponsModel;
                // With no coupon list the panel is hidden; otherwise the default coupon is chosen.
                if (couponsModel.getData() != null) {
                    setDefaultCoupons(PublisherComfirOrderActivity.this.couponsModel);
                } else {
                    couponPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void doError(Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void doComplete() {
                hideLoadingDialog();
            }

            @Override
            public void doSubscribe(Disposable d) {

            }
        });
    }


    private void setDefaultCoupons(CouponsModel couponsModel) {
        // Picks the smallest-amount coupon that applies. Type 1 always applies. Other types apply
        // only when freight is non-zero and at least the first comma-separated value of typeRule.
        // Example: with freight 60, a type-1 coupon of 10 and a coupon of 5 with rule "50,…", 10
        // is taken first and then replaced by 5.
        for (int i = 0; i < couponsModel.getData().size(); i++) {
            if (couponsModel.getData().get(i).getCouponType() == 1) {//不限条件的
                if (couponAmountNumber == 0) {
                    couponAmountNumber = couponsModel.getData().get(i).getCouponAmount();
                    couponsCode = couponsModel.getData().get(i).getCouponCode();
                } else {
                    if (couponsModel.getData().get(i).getCouponAmount() < couponAmountNumber) {
                        couponAmountNumber = couponsModel.getData().get(i).getCouponAmount();
                        couponsCode = couponsModel.getData().get(i).getCouponCode();
                    }
                }
            } else {//现金抵用设置了条件
                String typeRule = couponsModel.getData().get(i).getTypeRule();
                String[] typeRules = typeRule.split(",");
                if (freight != 0 && freight >= Double.valueOf(typeRules[0])) {
                    if (couponAmountNumber == 0) {
                        couponAmountNumber = couponsModel.getData().get(i).getCouponAmount();
                        couponsCode = couponsModel.getData().get(i).getCouponCode();
                    } else {
                        if (couponsModel.getData().get(i).getCouponAmount() < couponAmountNumber) {
                            couponAmountNumber = couponsModel.getData().get(i).getCouponAmount();
                            couponsCode = couponsModel.getData().get(i).getCouponCode();
                        }
                    }
                }
            }
        }
        // When nothing applies but coupons exist, the panel shows the coupon count instead of an
        // amount and leaves the coupon unused.
        if (couponAmountNumber == 0) {
            if (couponsModel.getData().size() > 0) {
                couponPanel.setVisibility(View.VISIBLE);
                couponNumber.setText(couponsModel.getData().size() + "张");

            } else {
                couponPanel.setVisibility(View.GONE);
            }
            isAllCouponsCanUse = false;
        } else {
            couponPanel.setVisibility(View.VISIBLE);
            couponNumber.setText("¥ " + couponAmountNumber + "元");
            isAllCouponsCanUse = true;
        }
        // Called after afterCreate attached the listener, so a change here fires it and reprices.
        cbIsuseCoupons.setChecked(isAllCouponsCanUse);
    }

    @Receive(value = "select_coupons")
    public void selectCoupon(String code) {
        Log.d("selectCoupon", "" + code);
        // A code not found in the loaded list gives 0, which turns coupon use off while keeping
        // the previous code and amount.
        int couponAmount = getCouponAmount(code);
        if (couponAmount == 0) {
            isAllCouponsCanUse = false;
        } else {
            isAllCouponsCanUse = true;
            couponsCode = code;
            couponAmountNumber = couponAmount;
            couponNumber.setText("¥ " + couponAmountNumber + "元");
        }
        cbIsuseCoupons.setChecked(isAllCouponsCanUse);
        // With the box already checked no change fires its listener, so the price is set here.
        setPriceTextContent();
    }

    /**
     * Linear search returning the first matching code's amount, or 0 if none matches. It relies on
     * couponsModel having been set by getCouponsList.
     */
    private int getCouponAmount(String code) {
        for (int i = 0; i < couponsModel.getData().size(); i++) {
            if (TextUtils.equals(code, couponsModel.getData().get(i).getCouponCode())) {
                return couponsModel.getData().get(i).getCouponAmount();
            }
        }
        return 0;
    }

    private int stringToint(String nums) {
        try {
            // A null or non-numeric string makes parseInt throw, and the catch turns that into 0.
            return Integer.parseInt(nums);
        } catch (Exception e) {
            return 0;
        }

    }

    private double getFreight() {
        // The adjusted freight applies only with an appointed driver and businessType 1. Every
        // other case uses the base freight.
        if (cbIsAppointDriver.isChecked() && appointDriverBean != null) {
            if (businessType == 1) {//0-----貨運業；1------零擔業
                return freightChange;
            } else {
                return freight;
            }
        }
        return freight;
    }

    private void setPriceTextContent() {
        double currentAmount = getFreight();
        // A coupon is subtracted only while usable and checked. For example, 30 minus a coupon of
        // 5 gives 25, while 4 against a coupon of 5 gives 0.01.
        if (isAllCouponsCanUse && cbIsuseCoupons.isChecked()) {//使用优惠券，且费用小于优惠金额、设置最小消费金额为1分
            if (currentAmount <= couponAmountNumber) {
                needPay = 0.01;
            } else {
                needPay = currentAmount - couponAmountNumber;
            }
        } else {
            needPay = currentAmount;
        }
        Log.e("getMoneyString", "" + needPay);
        price.setText("¥ " + needPay);
    }

}
