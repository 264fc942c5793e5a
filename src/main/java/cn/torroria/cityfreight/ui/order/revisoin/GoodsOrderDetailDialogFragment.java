/*
 * Shows one freight order to the driver as a full-screen dialog and lets them move it to its next
 * step. The order is loaded by id from the user data source: a reply whose state is "0" fills the
 * cargo, price, distance, option bubbles, address list and a five-step progress bar, and the order
 * state chosen there decides what the main button does. Each step action (arrive, finish
 * transport, accept the order) asks for confirmation, sends its own request and then reloads the
 * order through the same loading path. Apollo events received from other screens also trigger a
 * reload. Dismissing the dialog emits an event so that listeners can refresh.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.CountersignOrderReceivingBody;
import cn.torroria.cityfreight.bean.response.CountersignOrderReceivingResult;
import cn.torroria.cityfreight.bean.response.GetDriverAccomplishResult;
import cn.torroria.cityfreight.bean.response.GetDriverOrderDetailsResult;
import cn.torroria.cityfreight.bean.response.GetDriverReachSiteResult;
import cn.torroria.cityfreight.bean.response.GetLoadingCompletedResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.main.revision.adapter.CashOnDeliverySelecteAlipayFragmentDialog;
import cn.torroria.cityfreight.ui.order.revisoin.adapter.OrderLocationAdapterBase;
import cn.torroria.cityfreight.ui.view.MarqueeTextView;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.torroria.common.utils.SweetDailogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsOrderDetailDialogFragment extends BaseFullScreenDialogFragment {

    ScrollView scrollView;
    @BindView(R.id.rl_bubble_layout1)
    RelativeLayout rlBubbleLayout1;
    @BindView(R.id.ll_receipt)
    LinearLayout llReceipt;
    @BindView(R.id.iv_receipt)
    ImageView ivReceipt;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.rl_bubble_layout2)
    RelativeLayout rlBubbleLayout2;
    @BindView(R.id.ll_load_unload)
    LinearLayout llLoadUnload;
    @BindView(R.id.iv_unload)
    ImageView ivUnload;
    @BindView(R.id.tv_load_unload)
    TextView tvLoadUnload;
    @BindView(R.id.rl_bubble_layout3)
    RelativeLayout rlBubbleLayout3;
    @BindView(R.id.ll_receipt_payment)
    LinearLayout llReceiptPayment;
    @BindView(R.id.iv_receipt_payment)
    ImageView ivReceiptPayment;
    @BindView(R.id.tv_receipt_payment)
    TextView tvReceiptPayment;
    @BindView(R.id.rl_bubble_layout4)
    RelativeLayout rlBubbleLayout4;
    @BindView(R.id.tv_bubble_layout4)
    TextView tvBubbleLayout4;
    @BindView(R.id.ll_payment_mode)
    LinearLayout llPaymentMode;
    @BindView(R.id.iv_payment_mode)
    ImageView ivPaymentMode;
    @BindView(R.id.tv_payment_mode)
    TextView tvPaymentMode;
    @BindView(R.id.bt_next)
    Button btNext;
    public static final String TAG = GoodsOrderDetailDialogFragment.class.getSimpleName();
    @BindView(R.id.iv_state_car_one)
    ImageView ivStateCarOne;
    @BindView(R.id.iv_state_car_two)
    ImageView ivStateCarTwo;
    @BindView(R.id.iv_state_car_three)
    ImageView ivStateCarThree;
    @BindView(R.id.iv_state_car_four)
    ImageView ivStateCarFour;
    @BindView(R.id.iv_state_car_five)
    ImageView ivStateCarFive;
    @BindView(R.id.tv_state_number_one)
    TextView tvStateNumberOne;
    @BindView(R.id.v_line_one)
    View vLineOne;
    @BindView(R.id.tv_state_number_two)
    TextView tvStateNumberTwo;
    @BindView(R.id.v_line_two)
    View vLineTwo;
    @BindView(R.id.tv_state_number_three)
    TextView tvStateNumberThree;
    @BindView(R.id.v_line_three)
    View vLineThree;
    @BindView(R.id.tv_state_number_four)
    TextView tvStateNumberFour;
    @BindView(R.id.v_line_four)
    View vLineFour;
    @BindView(R.id.tv_state_number_five)
    TextView tvStateNumberFive;
    @BindView(R.id.tv_state_text_one)
    TextView tvStateTextOne;
    @BindView(R.id.tv_state_text_two)
    TextView tvStateTextTwo;
    @BindView(R.id.tv_state_text_three)
    TextView tvStateTextThree;
    @BindView(R.id.tv_state_text_four)
    TextView tvStateTextFour;
    @BindView(R.id.tv_state_text_five)
    TextView tvStateTextFive;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.bt_receipt)
    Button btReceipt;
    @BindView(R.id.lv_address)
    ListView lvAddress;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;

    @BindView(R.id.tv_state_color_text)
    TextView tvStateColorText;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_toast)
    MarqueeTextView tvToast;
    @BindView(R.id.ll_state_type)
    LinearLayout llStateType;
    @BindView(R.id.ll_title_of_goods)
    LinearLayout llTitleOfGoods;
    @BindView(R.id.order_number)
    LinearLayout orderNumber;
    @BindView(R.id.ll_state_name)
    LinearLayout llStateName;

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView expects onCreateView to
     * have run first.
     */
    Unbinder unbinder;

    /**
     * Created again on every successful load. It is handed the address ListView and the
     * isOrderReceiving flag, so the rows can depend on whether the order is being accepted or is
     * already in progress.
     */
    private OrderLocationAdapterBase addressConfirmAdapter;
    /**
     * Set only from a loaded order while isOrderReceiving is false, and read by the main button's
     * click handler. In accept mode it stays at -1 and is never consulted, because that branch
     * calls confirmOrder directly.
     */
    private int orderState = -1;//-1为默认值
    /**
     * Order id as returned in the loaded result. The arrive and transport-finished requests use
     * it, while the argument id in orderId is used for loading and for the child dialogs.
     */
    private String id;
    private String orderId;
    /**
     * Taken from the arguments. When false, initView hides the order-number row.
     */
    private boolean isOrderNumber;//是否显示订单号
    /**
     * These three arrays are filled by splitting comma-separated strings from the order, and they
     * are read in parallel by index when the quantity text is built.
     */
    String[] numberEx;//件数数组
    String[] spacEx;//规格数组
    String[] unitNameEx;//单位数组
    private boolean isOrderReceiving;
    /**
     * Parcelable request body passed in through newInstance and sent unchanged by
     * confirmOrderRequest. When it is null, that method shows only a network toast.
     */
    private CountersignOrderReceivingBody countersignOrderReceivingBody;
    /**
     * Settlement period in days, copied from every load reply. The fourth bubble shows it when
     * tapped.
     */
    private int accountDate;
    /**
     * Cargo description. Besides filling the title row, it decides whether that row goes back to
     * GONE when the settlement bubble is closed.
     */
    private String describe;//货物名称
    /**
     * Id stored from a successful load. It must be non-empty before the rating dialog opens for
     * states 7 and 8.
     */
    private String fbzId;

    /**
     * Packs the arguments that initData reads back, so the key strings here must match the ones
     * read there. The id parameter is stored under "orderId".
     */
    public static GoodsOrderDetailDialogFragment newInstance(String id, boolean isOrderReceiving, CountersignOrderReceivingBody countersignOrderReceivingBody, boolean isOrderNumber) {
        Bundle args = new Bundle();
        args.putString("orderId", id);
        args.putBoolean("isOrderReceiving", isOrderReceiving);
        args.putParcelable("countersignOrderReceivingBody", countersignOrderReceivingBody);
        args.putBoolean("isOrderNumber", isOrderNumber);
        GoodsOrderDetailDialogFragment fragment = new GoodsOrderDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initToolbar uses the bound toolbar, so this method relies on the views already being bound
     * by onCreateView. initData then starts the first load.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initData();
    }

    /**
     * Reads the arguments again and requests the order details, so every later call (after a step
     * action or an Apollo event) repeats the whole load and redraws the view. The loading dialog
     * is shown here and hidden in each of the observer's callbacks.
     */
    private void initData() {
        orderId = getArguments().getString("orderId");
        isOrderNumber = getArguments().getBoolean("isOrderNumber");
        isOrderReceiving = getArguments().getBoolean("isOrderReceiving");
        countersignOrderReceivingBody = getArguments().getParcelable("countersignOrderReceivingBody");
        showLoadingDialog();
        // Wrapped with bind from the base class before subscribing. onSubscribe keeps no reference
        // to the Disposable.
        bind(getDataLayer().getUserDataSource().getDriverOrderDetails(orderId))
                .subscribe(new Observer<GetDriverOrderDetailsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Every reply, whatever its state, clears the loading dialog and switches the
                    // state layout to its content view before the reply is inspected.
                    @Override
                    public void onNext(GetDriverOrderDetailsResult result) {
                        hideLoadingDialog();
                        stateLayout.toContent();
                        String state = result.getState();
                        // The equals call is written on the literal, so a null message just fails
                        // that test and the null check hides the banner. A non-empty message is
                        // shown with trailing spaces added after it.
                        if (!"".equals(result.getPushMessage()) && result.getPushMessage() != null) {
                            tvToast.setVisibility(View.VISIBLE);
                            tvToast.setText(result.getPushMessage()
                                    + "                                                                         ");
                        } else {
                            tvToast.setVisibility(View.GONE);
                        }
                        // Only state "0" stores fbzId and draws the order. State "1" shows the
                        // server message, and any other state leaves the view as it was.
                        if ("0".equals(state)) {
                            fbzId=result.getOrderBid().getFbzId();
                            initView(result);
                        } else if ("1".equals(state)) {
                            showToast(result.getMessage());
                        }
                        // Runs for any reply state, after the branch above, so the settlement days
                        // are refreshed even when the order was not drawn.
                        accountDate=result.getOrderBid().getAccountDate();
                    }

                    // A failed request only closes the loading dialog. The content and the
                    // previous field values stay as they were.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                        // The scroll to the top is posted to the current thread's Handler instead
                        // of being run directly, so it happens after the views filled in onNext
                        // have been laid out.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (scrollView != null) {
                                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Fills the whole detail view from one successful result. It first parses the quantity
     * strings, then formats the price, volume and distance, sets the option bubbles, and finally
     * picks the button label and progress step from the order state.
     */
    private void initView(GetDriverOrderDetailsResult result) {
        // Empty strings and the literal text "null" are both treated as missing. The array then
        // keeps any value it had from an earlier load.
        if (!TextUtils.isEmpty(result.getOrderBid().getNumberEx()) && !"null".equals(result.getOrderBid().getNumberEx())) {
                numberEx = result.getOrderBid().getNumberEx().split(",");

        }
        if (!TextUtils.isEmpty(result.getOrderBid().getSpecEx()) && !"null".equals(result.getOrderBid().getSpecEx())) {
                spacEx = result.getOrderBid().getSpecEx().split(",");

        }
        if (!TextUtils.isEmpty(result.getOrderBid().getUnitNameEx()) && !"null".equals(result.getOrderBid().getUnitNameEx())) {
                unitNameEx = result.getOrderBid().getUnitNameEx().split(",");
        }

        if (isOrderNumber == false) {
            orderNumber.setVisibility(View.GONE);
        }
        //设置数量规格
        if (numberEx != null && spacEx != null && unitNameEx != null) {
            String one="";
            double oneda;
            // Builds one entry per positive quantity, in the form unit:quantity+spec, followed by
            // three tabs. For example numberEx "2,0,null", unitNameEx "box,bag,crate" and spacEx
            // "kg,kg,kg" give only "box:2kg", because "0" and "null" both leave oneda at 0.
            for (int i = 0; i < numberEx.length; i++) {
                String s = numberEx[i];
                if (!TextUtils.isEmpty(s) && !"null".equals(s)){
                     oneda = Double.valueOf(s);
                }else {
                    oneda=0.00;
                }
                Log.d("numbers",s+"----"+oneda);
                // Entries are added only when the quantity is greater than zero. unitNameEx and
                // spacEx are read at the same index i, so all three lists must have at least as
                // many entries as numberEx.
                if (!TextUtils.isEmpty(s)&&!"null".equals(s)&&!" ".equals(s)&&oneda>0.00){
                    one+=unitNameEx[i] + ":" + s + spacEx[i] + "\t\t\t";
                }
            }
            tvContext.setText(one);
        } else {
            tvContext.setVisibility(View.GONE);
        }
        tvContext.setVisibility(View.GONE);
        // This id is shown as the order number and is also kept for the arrive and
        // transport-finished requests.
        id = result.getOrderBid().getId();
        tvGoodsNumber.setText(id);
        // "#0.00" always keeps two decimals and at least one integer digit, so 1234.5 becomes
        // "1234.50" and 0.5 becomes "0.50". The same formatter is used for the price, volume and
        // distance.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tvTotalPrices.setText("¥" + decimalFormat.format(result.getOrderBid().getPayTotal()) + "元");
        // An empty description hides the cargo title row. The click handler later reads this field
        // to restore that row.
        describe = result.getOrderBid().getDes();
        if (TextUtils.isEmpty(describe)) {
            llTitleOfGoods.setVisibility(View.GONE);
        } else {
            llTitleOfGoods.setVisibility(View.VISIBLE);
            tvGoodsName.setText(describe);
        }
        tvWeight.setText(decimalFormat.format(result.getGoodsInfo().getVolume()) + "方");
        //是否开发票
        int receipt = result.getGoodsInfo().getReceipt();
        //抽成类型
        int paymentMode = result.getOrderBid().getPaymentMode();
        // The delivery timestamp is formatted by DateUtil with the pattern year-month-day
        // hour:minute.
        tvTime.setText(DateUtil.timeStamp2Date(result.getOrderBid().getDeliveryTime(), "yyyy-MM-dd HH:mm"));

        tvMileage.setText(decimalFormat.format(result.getGoodsInfo().getDistance()) + "km");
        // Payment modes 0 and 1 hide the third bubble and draw its option unchecked in gray. Mode
        // 3 shows the bubble and draws it checked in blue (0,144,255). Mode 4 only shows the
        // fourth, settlement-period bubble. Any other value leaves these views as the layout
        // defines them.
        switch (paymentMode) {
            case 0:
                rlBubbleLayout3.setVisibility(View.GONE);
                ivReceiptPayment.setImageResource(R.drawable.ic_cb_normal);
                tvReceiptPayment.setTextColor(Color.rgb(79, 79, 79));
                break;
            case 1:
                rlBubbleLayout3.setVisibility(View.GONE);
                ivReceiptPayment.setImageResource(R.drawable.ic_cb_normal);
                tvReceiptPayment.setTextColor(Color.rgb(79, 79, 79));
                break;
            case 3:
                rlBubbleLayout3.setVisibility(View.VISIBLE);
                ivReceiptPayment.setImageResource(R.mipmap.g_ic_available_city_checked);
                tvReceiptPayment.setTextColor(Color.rgb(0, 144, 255));
                break;
            case 4:
                rlBubbleLayout4.setVisibility(View.VISIBLE);
                break;
        }

        // For the receipt flag, 0 means selected (bubble shown, checked icon, blue text) and 1
        // means not selected (bubble hidden, normal icon, gray text). Other values change nothing.
        switch (receipt) {
            case 0:
                rlBubbleLayout1.setVisibility(View.VISIBLE);

                ivReceipt.setImageResource(R.mipmap.g_ic_available_city_checked);
                tvReceipt.setTextColor(Color.rgb(0, 144, 255));
                break;
            case 1:
                rlBubbleLayout1.setVisibility(View.GONE);

                ivReceipt.setImageResource(R.drawable.ic_cb_normal);
                tvReceipt.setTextColor(Color.rgb(79, 79, 79));
                break;
        }

        //是否装卸车
        int upload = result.getGoodsInfo().getUpload();
        // Uses the same 0/1 mapping as the receipt flag, applied to the loading and unloading
        // option and its bubble.
        switch (upload) {
            case 0:
                rlBubbleLayout2.setVisibility(View.VISIBLE);

                ivUnload.setImageResource(R.mipmap.g_ic_available_city_checked);
                tvLoadUnload.setTextColor(Color.rgb(0, 144, 255));
                break;
            case 1:
                rlBubbleLayout2.setVisibility(View.GONE);
                ivUnload.setImageResource(R.drawable.ic_cb_normal);
                tvLoadUnload.setTextColor(Color.rgb(79, 79, 79));
                break;
        }


        List<GetDriverOrderDetailsResult.DestinationsBean> destinations = result.getDestinations();
        // The address list is built only when destinations are present. Otherwise the list keeps
        // whatever adapter it already had.
        if (destinations != null) {
            initListView(destinations);
        }
        // In accept mode the main button becomes the order-accept action and both state rows are
        // hidden. Otherwise the order state chooses the button text, the status badge and the
        // progress step.
        if (isOrderReceiving) {
            btNext.setText("确定接单");
            llStateName.setVisibility(View.GONE);
            llStateType.setVisibility(View.GONE);
        } else {
            llStateName.setVisibility(View.VISIBLE);
            llStateType.setVisibility(View.VISIBLE);
            // Assigned only here, so the click handler's switch always sees the state from the
            // latest drawn order.
            orderState = result.getOrderBid().getOrderState();
            int paymentMode1 = result.getOrderBid().getPaymentMode();
            switch (orderState) {
                // Every status below pairs a button label with a badge and a progress method. A
                // value with no case (for example 12) leaves all of them as they were before.
                case -1://订单的其他状态
                    btNext.setVisibility(View.GONE);
                    break;
                // States 3 and 4 both mark step one and differ only in their labels. At click
                // time, 3 asks to confirm arrival and 4 opens the pickup dialog.
                case 3:
                    btNext.setText("我已到达");
                    tvStateColorText.setText("待装货");
                    tvStateColorText.setBackgroundResource(R.mipmap.bg_transport_state_gray);
                    stateOne();
                    break;
                // Handled by PickUpGoodsDialog when the button is pressed, rather than by a
                // request in this class.
                case 4:
                    btNext.setText("开始运输");
                    tvStateColorText.setText("装货中");
                    tvStateColorText.setBackgroundResource(R.mipmap.bg_transport_state_gray);
                    stateOne();
                    break;
                case 5:
                    btNext.setText("运输完成");
                    tvStateColorText.setText("运输中");
                    tvStateColorText.setBackgroundResource(R.mipmap.bg_transport_state_orange);
                    stateTwo();
                    break;
                case 6:
                    // In the awaiting-acceptance state, the separate receipt button is shown only
                    // for payment mode 3. The main button then opens customer service.
                    if (paymentMode1 == 3) {
                        btReceipt.setText("收款");
                        btReceipt.setVisibility(View.VISIBLE);
                    } else {
                        btReceipt.setVisibility(View.GONE);
                    }

                    btNext.setText("需要帮助");
                    tvStateColorText.setText("待验收");
                    tvStateColorText.setBackgroundResource(R.mipmap.bg_transport_state_orange);
                    stateThree();
                    break;
                // States 7 and 8 draw the same screen, and both open the rating dialog on click.
                case 7:
                    btNext.setText("去评价");
                    tvStateColorText.setText("待评价");
                    tvStateColorText.setBackgroundResource(R.mipmap.g_bg_transport_state_green);
                    stateFour();
                    break;
                case 8:
                    btNext.setText("去评价");
                    tvStateColorText.setText("待评价");
                    tvStateColorText.setBackgroundResource(R.mipmap.g_bg_transport_state_green);
                    stateFour();
                    break;
                // States 9 and 10 both count as finished. The main button is hidden and all five
                // steps are drawn as done.
                case 9:
                    btNext.setVisibility(View.GONE);
                    tvStateColorText.setText("已完成");
                    tvStateColorText.setBackgroundResource(R.mipmap.g_bg_transport_state_green);
                    stateFive();
                    break;
                case 10:
                    btNext.setVisibility(View.GONE);
                    tvStateColorText.setText("已完成");
                    tvStateColorText.setBackgroundResource(R.mipmap.g_bg_transport_state_green);
                    stateFive();
                    break;
                // Cancelled orders hide the main button and gray out the whole progress bar
                // through stateCancel.
                case 11:
                    btNext.setVisibility(View.GONE);
                    tvStateColorText.setText("已取消");
                    tvStateColorText.setBackgroundResource(R.mipmap.bg_transport_state_gray);
                    stateCancel();
                    break;
            }
        }
    }

    /**
     * 订单已取消
     */
    private void stateCancel() {
        // Hides all five car icons and draws every step circle gray with black labels. The
        // connecting lines are not touched, so they keep the colours they already had.
        ivStateCarOne.setVisibility(View.INVISIBLE);
        ivStateCarTwo.setVisibility(View.INVISIBLE);
        ivStateCarThree.setVisibility(View.INVISIBLE);
        ivStateCarFour.setVisibility(View.INVISIBLE);
        ivStateCarFive.setVisibility(View.INVISIBLE);
        tvStateNumberOne.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));

        tvStateNumberTwo.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));

        tvStateNumberThree.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));

        tvStateNumberFour.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));

        tvStateNumberFive.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));

        tvStateTextOne.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextTwo.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextThree.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFour.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFive.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * 已评价
     */
    private void stateFive() {
        // Last step: all five circles and all four lines are orange, and the car icon and orange
        // label sit on step five.
        ivStateCarOne.setVisibility(View.INVISIBLE);
        ivStateCarTwo.setVisibility(View.INVISIBLE);
        ivStateCarThree.setVisibility(View.INVISIBLE);
        ivStateCarFour.setVisibility(View.INVISIBLE);
        ivStateCarFive.setVisibility(View.VISIBLE);
        tvStateNumberOne.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineOne.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberTwo.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineTwo.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberThree.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineThree.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberFour.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineFour.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberFive.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));

        tvStateTextOne.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextTwo.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextThree.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFour.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFive.setTextColor(getResources().getColor(R.color.text_orange));
    }

    /**
     * 待评价
     */
    private void stateFour() {
        // Steps one to four are orange, and only the line after step four stays in the neutral
        // line colour. The car icon and orange label mark step four.
        ivStateCarOne.setVisibility(View.INVISIBLE);
        ivStateCarTwo.setVisibility(View.INVISIBLE);
        ivStateCarThree.setVisibility(View.INVISIBLE);
        ivStateCarFour.setVisibility(View.VISIBLE);
        ivStateCarFive.setVisibility(View.INVISIBLE);
        tvStateNumberOne.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineOne.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberTwo.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineTwo.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberThree.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineThree.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberFour.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineFour.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberFive.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        tvStateTextOne.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextTwo.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextThree.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFour.setTextColor(getResources().getColor(R.color.text_orange));
        tvStateTextFive.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * 待验收
     */
    private void stateThree() {
        // Marks steps one to three as reached. Only the first two lines are orange, because a line
        // turns orange once both of its ends are reached. The car icon and orange label are on
        // step three.
        ivStateCarOne.setVisibility(android.view.View.INVISIBLE);
        ivStateCarTwo.setVisibility(android.view.View.INVISIBLE);
        ivStateCarThree.setVisibility(android.view.View.VISIBLE);
        ivStateCarFour.setVisibility(android.view.View.INVISIBLE);
        ivStateCarFive.setVisibility(android.view.View.INVISIBLE);
        tvStateNumberOne.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineOne.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberTwo.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineTwo.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberThree.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineThree.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberFour.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        vLineFour.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberFive.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        tvStateTextOne.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextTwo.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextThree.setTextColor(getResources().getColor(R.color.text_orange));
        tvStateTextFour.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFive.setTextColor(getResources().getColor(R.color.text_black));


    }

    /**
     * 运输中
     */
    private void stateTwo() {
        // Marks steps one and two. Only the line between them is orange, and the car icon and
        // orange label are on step two.
        ivStateCarOne.setVisibility(View.INVISIBLE);
        ivStateCarTwo.setVisibility(View.VISIBLE);
        ivStateCarThree.setVisibility(View.INVISIBLE);
        ivStateCarFour.setVisibility(View.INVISIBLE);
        ivStateCarFive.setVisibility(View.INVISIBLE);
        tvStateNumberOne.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineOne.setBackgroundColor(getResources().getColor(R.color.text_orange));

        tvStateNumberTwo.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineTwo.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberThree.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        vLineThree.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberFour.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        vLineFour.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberFive.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        tvStateTextOne.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextTwo.setTextColor(getResources().getColor(R.color.text_orange));
        tvStateTextThree.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFour.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFive.setTextColor(getResources().getColor(R.color.text_black));

    }

    /**
     * 装货中
     */
    private void stateOne() {
        // Only step one is orange and every line is neutral. The car icon and orange label are on
        // step one. States 3 and 4 both use this.
        ivStateCarOne.setVisibility(View.VISIBLE);
        ivStateCarTwo.setVisibility(View.INVISIBLE);
        ivStateCarThree.setVisibility(View.INVISIBLE);
        ivStateCarFour.setVisibility(View.INVISIBLE);
        ivStateCarFive.setVisibility(View.INVISIBLE);
        tvStateNumberOne.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_orange_circle));
        vLineOne.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberTwo.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        vLineTwo.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberThree.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        vLineThree.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberFour.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        vLineFour.setBackgroundColor(getResources().getColor(R.color.bg_line_d1));

        tvStateNumberFive.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_order_gray_circle));
        tvStateTextOne.setTextColor(getResources().getColor(R.color.text_orange));
        tvStateTextTwo.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextThree.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFour.setTextColor(getResources().getColor(R.color.text_black));
        tvStateTextFive.setTextColor(getResources().getColor(R.color.text_black));

    }

    /**
     * Sets the back-navigation title and puts the service icon on the right toolbar text. Tapping
     * that icon opens the same customer-service dialog as the main button in state 6.
     */
    private void initToolbar() {
        toolbar.backMode(this, "订单详情");
        toolbar.getTvRight().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_service_relation), null, null, null);
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServiceDialog();
            }
        });
    }

    /**
     * The adapter gets the host activity's fragment manager and the ListView itself. Once it is
     * set, the ListView's height is adjusted by ViewUtils.setListViewHeight so that the full list
     * fits inside the surrounding scroll layout.
     */
    private void initListView(List<GetDriverOrderDetailsResult.DestinationsBean> data) {
        addressConfirmAdapter = new OrderLocationAdapterBase(getActivity(), data, R.layout.item_order_location, getActivity().getSupportFragmentManager(), lvAddress, isOrderReceiving);
        lvAddress.setAdapter(addressConfirmAdapter);
        ViewUtils.setListViewHeight(lvAddress);
    }

    /**
     * 确认接单弹框
     */
    private void confirmOrder() {
        // The request is sent only after the user confirms in the warning dialog. Closing the
        // dialog without confirming sends nothing.
        SweetDailogUtil.showWarning(getHostActivity(), "确认接单？",
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        confirmOrderRequest();
                    }
                }
        );
    }

    /**
     * 确认接单请求
     */
    private void confirmOrderRequest() {
        // Sends the body passed in through newInstance. On state "0" it shows a toast, emits an
        // Apollo event and closes this dialog. Any other state, and a missing body, show the
        // network message instead.
        if (countersignOrderReceivingBody != null) {
            bind(getDataLayer().getUserDataSource().countersignOrderReceiving(countersignOrderReceivingBody))
                    .subscribe(new Consumer<CountersignOrderReceivingResult>() {
                        @Override
                        public void accept(CountersignOrderReceivingResult result) throws Exception {
                            hideLoadingDialog();
                            if ("0".equals(result.getState())) {
                                showToast("接单成功");
                                // Emitted before dismiss(), so onDismiss emits its own refresh
                                // event after this one.
                                Apollo.emit("to_determine_the_order");
                                dismiss();
                            } else {
                                showToast("请检查您的网络");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoadingDialog();
                        }
                    });
        } else {
            showToast("请检查您的网络");
        }
    }

    /**
     * 已完成装货
     */
    private void loadingCompleted() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getLoadingCompleted(id))
                .subscribe(new Observer<GetLoadingCompletedResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetLoadingCompletedResult getLoadingCompletedResult) {
                        showToast(getLoadingCompletedResult.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                        initData();
                    }
                });
    }

    /**
     * 到达配送点
     */
    private void arrive() {
        // Reports arrival for the order id from the loaded result. Any server reply message is
        // shown as a toast, and a reload follows only when the request completes without error.
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getDriverReachSite(id))
                .subscribe(new Observer<GetDriverReachSiteResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDriverReachSiteResult getDriverReachSiteResult) {
                        // Shows the server message as it is, without checking a state code. The
                        // redraw in onComplete shows the actual new state.
                        showToast(getDriverReachSiteResult.getMessage());
                    }

                    // A failure shows the generic network message and skips the reload, so the
                    // screen keeps the previous state.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                        initData();
                    }
                });
    }

    /**
     * 运输完成
     */
    private void accomplish() {
        // Same request, toast and reload pattern as arrive(), but reports the end of transport. It
        // is reached from the state 5 confirmation.
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getDriverAccomplish(id))
                .subscribe(new Observer<GetDriverAccomplishResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDriverAccomplishResult getDriverAccomplishResult) {
                        showToast(getDriverAccomplishResult.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                        initData();
                    }
                });
    }

    /**
     * 打开客服弹框
     */
    private void showServiceDialog() {
        // Opens the shared call-service dialog on the host activity. Both the toolbar icon and the
        // state 6 button use it.
        CallServiceMaterialDialogUtil.show(getActivity());
    }

    /**
     * Reloads when the rating flow reports success, so states 7 and 8 redraw as whatever the
     * server now returns.
     */
    @Receive("order_evaluate_accomplish")
    public void evaluateSucceed() {
        initData();
    }

    /**
     * A single handler for all the bound click targets, which dispatches on the view id.
     */
    @OnClick({R.id.rl_bubble_layout1, R.id.ll_load_unload, R.id.rl_bubble_layout3, R.id.rl_bubble_layout4, R.id.ll_dialog_order_details, R.id.bt_next, R.id.bt_receipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bubble_layout4:
                // Toggles the settlement-period text. When it opens, a GONE title row is switched
                // to INVISIBLE, which takes up layout space again without showing anything. For
                // example, accountDate 30 gives a text with 30 as its day count.
                if (tvBubbleLayout4.getVisibility() == View.GONE) {
                    if (llTitleOfGoods.getVisibility() == View.GONE) {
                        llTitleOfGoods.setVisibility(View.INVISIBLE);
                    }
                    tvBubbleLayout4.setVisibility(View.VISIBLE);
                    tvBubbleLayout4.setText("运费结算周期"+accountDate+"天");
                } else {
                    // When closing, the title row goes back to GONE only if there is no
                    // description. With a description the row was already visible and stays that
                    // way.
                    if (TextUtils.isEmpty(describe)) {
                        llTitleOfGoods.setVisibility(View.GONE);
                        tvBubbleLayout4.setVisibility(View.GONE);
                    }else {
                        tvBubbleLayout4.setVisibility(View.GONE);
                    }
                }
                break;


            // A tap on this view only closes an open settlement text, using the same rule for
            // restoring the title row as the bubble's own toggle.
            case R.id.ll_dialog_order_details:
                if (tvBubbleLayout4.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(describe)) {
                        llTitleOfGoods.setVisibility(View.GONE);
                        tvBubbleLayout4.setVisibility(View.GONE);
                    }else {
                        tvBubbleLayout4.setVisibility(View.GONE);
                    }
                }
                break;


            case R.id.bt_next:
                // In accept mode the button always starts the accept confirmation. Otherwise it
                // dispatches on orderState from the last drawn load, so a tap before any load sees
                // -1, which has no case here.
                if (isOrderReceiving) {
                    confirmOrder();
                } else {
                    switch (orderState) {
                        // Asks for confirmation before calling arrive(). The result then comes
                        // back through arrive's own reload.
                        case 3:
                            SweetDailogUtil.showWarning(getHostActivity(), "确定已经达到目的地？",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            arrive();
                                        }
                                    }
                            );
                            break;
                        // The pickup dialog is opened with the argument order id and the fragment
                        // manager from getFragmentManager, so it is not a child of this dialog.
                        case 4:
                            PickUpGoodsDialog.newInstance(orderId).show(getFragmentManager(), null);
                            break;
                        // Asks for confirmation before reporting the end of transport through
                        // accomplish().
                        case 5:
                            SweetDailogUtil.showWarning(getHostActivity(), "确定已经将货物送达？",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            accomplish();
                                        }
                                    }
                            );
                            break;
                        case 6:
                            showServiceDialog();
                            break;
                        // The rating dialog needs fbzId from a successful load, and with an empty
                        // fbzId nothing opens. It also receives the argument order id and the
                        // current user id from AuthUtil.
                        case 7:
                            if (!TextUtils.isEmpty(fbzId)) {
                                OrderCommentDialogFragment.newInstance(orderId, AuthUtil.get().getId(),fbzId).show(getChildFragmentManager(), null);
                            }
                            break;
                        case 8:
                            if (!TextUtils.isEmpty(fbzId)) {
                                OrderCommentDialogFragment.newInstance(orderId, AuthUtil.get().getId(),fbzId).show(getChildFragmentManager(), null);
                            }
                            break;
                    }
                }
                break;
            // Opens the cash-on-delivery dialog as a child fragment of this dialog, keyed by the
            // argument order id.
            case R.id.bt_receipt:
                btReceipt.setText("收款");
                CashOnDeliverySelecteAlipayFragmentDialog.newInstance(orderId).show(getChildFragmentManager(), null);
                break;
        }
    }

    /**
     * Emits the close event on every dismissal, whether it comes from the back navigation or from
     * a successful order acceptance.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Apollo.emit("close_order_detail_refresh");
    }

    /**
     * Lets other screens force a full reload of this order through the Apollo event system.
     */
    @Receive("refresh_order_details")
    public void refreshOrderDetails() {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_order_details;
    }

    /**
     * Lets the base class inflate the layout from getLayoutId, then binds the ButterKnife fields
     * and click handlers to that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references after the base class has torn down the view.
        unbinder.unbind();
    }
}
