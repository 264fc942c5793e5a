/*
 * Shows the signed-in user's monthly bill for a chosen year and month: a paged order list, the
 * order count and total freight, and one action button whose state follows what the server
 * reports. afterCreate wires the refresh layout, the year and month pickers and the confirm
 * dialog, then starts on the previous month through getList. getList posts a BillRequestBody and,
 * from the BillResultBean, sets the totals, the button state (submitType) and the list rows; its
 * type argument decides the loading dialog, whether rows replace or append, and a fallback to the
 * current month. Payment goes either through the pay-centre route or straight to Alipay or WeChat
 * via PayDataController, and pay events or the Alipay handler trigger a reload. mYearStr,
 * mMonthStr, pageNumber, amount and submitType are shared by every path.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.ui_r.publisher.adapter.DrivePaymrntOrderListAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.BillRequestBody;
import cn.torroria.cityfreight.ui_r.publisher.bean.BillResultBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.DriverPaymentListResultBean;
import cn.torroria.cityfreight.ui_r.publisher.utils.DateChooseMonthDialog;
import cn.torroria.cityfreight.ui_r.publisher.utils.DateChooseYearDialog;
import cn.torroria.cityfreight.ui_r.publisher.utils.PaymentComfirAgainDialog;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.model.czb_pay.WxPayResult;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.ui.pay_center.PayDataController;

import com.alipay.sdk.app.PayTask;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;

import config.FlavorConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class DriverPaymentOrderListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.month_panel)
    LinearLayout monthPanel;
    @BindView(R.id.title_panel)
    RelativeLayout titlePanel;
    @BindView(R.id.totalOrders)
    TextView totalOrders;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.amart)
    SmartRefreshLayout amart;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.year_panel)
    LinearLayout yearPanel;
    @BindView(R.id.search_panel)
    LinearLayout searchPanel;

    @BindView(R.id.nodata)
    LinearLayout nodata;
    private List<DriverPaymentListResultBean.DataBean.ListBean> listBeans;
    DrivePaymrntOrderListAdapter listAdapter;
    /**
     * One-based page sent with every request; every reload path sets it back to 1 first, and only
     * load-more raises it.
     */
    private int pageNumber = 1;
    /**
     * Rows requested per page; load-more appends pages of this size.
     */
    int pageSize = 5;
    String driverID;
    PayDataController payDataController;
    /**
     * Bill period used by every request and pay call; the month is 1 to 12 because Calendar.MONTH
     * counts from 0, hence the +1. afterCreate moves both back one month before the first load.
     */
    private int mYearStr = Calendar.getInstance().get(Calendar.YEAR);
    private int mMonthStr = Calendar.getInstance().get(Calendar.MONTH) + 1;
    DateChooseYearDialog timeYearDialog;
    DateChooseMonthDialog timeMonthDialog;
    /**
     * These values are the states of submitType; the apply button acts only in CONFIRM and PAY.
     * SETTLED's value 4 is also passed as the getList type for the first load.
     */
    public static final int UN_BILL = 1;
    public static final int CONFIRM = 2;
    public static final int PAY = 3;
    public static final int SETTLED = 4;
    /**
     * Total freight from the last response that carried data; both pay paths charge this amount.
     */
    double amount;
    @BindView(R.id.ll_pay_success)
    LinearLayout mLlPaySuccess;
    /**
     * Button state, set from each response and by apply(); starts as not billed so a tap does
     * nothing until data arrives.
     */
    private int submitType = UN_BILL;
    PaymentComfirAgainDialog comfirAgainDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_paymentorderlist;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        payDataController = new PayDataController();
        // Load-more asks for the next page with type 3, which appends rows; refresh goes back to
        // page 1 with type 2, which replaces rows without the loading dialog.
        amart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber += 1;
                getList(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getList(2);
            }
        });
        driverID = ConfigModuleCommon.getSUser().getUserId();
        listBeans = new ArrayList<>();
        // The adapter starts empty; rows arrive later through setNewData or addDatas.
        listAdapter = new DrivePaymrntOrderListAdapter(DriverPaymentOrderListActivity.this, new ArrayList<>());
        list.setLayoutManager(new LinearLayoutManager(DriverPaymentOrderListActivity.this));
        list.setAdapter(listAdapter);
        // start with the previous month
        if (mMonthStr - 1 <= 0) {
            mMonthStr = 12;
            mYearStr -= 1;
        } else {
            mMonthStr -= 1;
        }
        // The picked month is parsed with Integer.parseInt, so the dialog must hand back a numeric
        // string; a new pick reloads page 1 with the loading dialog.
        timeMonthDialog = new DateChooseMonthDialog(this, new DateChooseMonthDialog.DateChooseInterface() {

            @Override
            public void getDateTime(String time, boolean cancel) {
                 month.setText(time + "月");
                mMonthStr = Integer.parseInt(time);
                pageNumber = 1;
                getList(1);
            }

        });
        timeMonthDialog.setFullScreenWidth(getWidth());
        // A new year also goes to the month dialog through setDate, while the selected month stays
        // as it was.
        timeYearDialog = new DateChooseYearDialog(this, new DateChooseYearDialog.DateChooseInterface() {

            @Override
            public void getDateTime(String time, boolean cancel) {
                mYearStr = Integer.parseInt(time);
                year.setText(time + "年");
                timeMonthDialog.setDate(Integer.parseInt(time));
                pageNumber = 1;
                getList(1);
            }

        });
        timeYearDialog.setFullScreenWidth(getWidth());
        comfirAgainDialog = new PaymentComfirAgainDialog(this, new PaymentComfirAgainDialog.ComfirClickListener() {
            @Override
            public void comfirClicked() {
                // Confirming the bill closes the dialog and turns the button into paying it
                // through the pay centre; the dialog's alipay and wxpay pay it directly.
                comfirAgainDialog.dismiss();
                apply();
            }

            @Override
            public void alipay() {
                aliPay();
            }

            @Override
            public void wxpay() {
                wxPay();
            }

            @Override
            public void checkDetails() {
                //账期支付费用明细
                String billTimeT;
                // Pads one-digit months to two digits, so month 3 gives "03" and the link asks for
                // billTime of the year followed by "-03".
                if (mMonthStr >= 10)
                    billTimeT = mMonthStr + "";
                else
                    billTimeT = "0" + mMonthStr;
                String urlBill = FlavorConfig.BASE_URL + "city-zuul/user/city-user/paymentDetails.html?userId=" + AuthUtil.get().getId() + "&billTime=" + mYearStr + "-" + billTimeT;
                WebViewDialogFragment
                        .newInstance(urlBill, "支付费用明细")
                        .show(getSupportFragmentManager(), null);
            }
        });
        // Four fifths of the screen's shorter side; the division runs first on integers, e.g. 1080
        // / 5 * 4 = 864.
        comfirAgainDialog.setFullScreenWidth(getWidth() / 5 * 4);
        // The first load uses type 4: if the previous month has no bill, is already settled, or
        // has no rows, getList switches to the current month and reloads with type 1.
        getList(SETTLED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The apply button shows the confirm dialog in CONFIRM and opens the pay centre in PAY; in the
     * other two states a tap does nothing. Any view id not listed here throws, so only these views
     * may be routed to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.apply:
                if (submitType == CONFIRM) {
                    comfirAgainDialog.show();
                } else if (submitType == PAY) {

                    payMoney();
                }
                break;
            case R.id.search:
                // Searching reloads page 1 of the year and month already selected.
                pageNumber = 1;
                getList(1);
                break;
            case R.id.month_panel:
                timeMonthDialog.show();
                break;
            case R.id.year_panel:
                timeYearDialog.show();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Receive("EVENT_PAY_SUCCESS")
    public void refreshData() {
        getList(1);
    }

    /**
     * Opens the pay centre with the bill total, allowing only Alipay and WeChat. The order id is
     * the year, a dash and the unpadded month, so month 3 gives "-3", not the "-03" that getList
     * sends.
     */
    private void payMoney() {
        SRouter.navBottomAni(this,
                new PayCenterMainRoute(
                        new PayModel()
                                .setMoney(amount)
                                .setGoodsDescription("账期订单支付")
                                .setPayTypeStr("SAME_CITY_MORE_PAY")
                                .setOrderId(mYearStr+"-"+mMonthStr)
                                .setPayFrom(PayFrom.APP)
                                .setSupportAliPay(true)
                                .setSupportWeChatPay(true)
                                .setSupportPocketMoneyPay(false)
                                .setSupportBankCardPay(false)
                                .setCostBiggerCount(5)

                )
        );
    }

    /**
     * Returns the smaller screen side, so the result is the same in either orientation; a 1920 by
     * 1080 display gives 1080.
     */
    private int getWidth() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width1 = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        return width1 < height ? width1 : height;
    }

    /**
     * Type codes: 1 is an explicit reload with the loading dialog, 2 a pull refresh, 3 a load-more
     * append, and 4 the first load with its fallback to the current month. The month is
     * zero-padded in the request, so July is sent as "-07".
     */
    private void getList(int type) {
        // Only type 1 shows the loading dialog, and onError and onComplete hide it under the same
        // test, so each dialog shown here is also closed.
        if(type==1)
        showLoadingDialog();
        String mTimeStr;
        if (mMonthStr >= 10)
            mTimeStr = mYearStr + "-" + mMonthStr;
        else
            mTimeStr = mYearStr + "-0" + mMonthStr;
        BillRequestBody bean = new BillRequestBody();
        bean.setBillMonth(mTimeStr);
        bean.setPageNum(pageNumber);
        bean.setPageSize(pageSize);
        bean.setUserId(AuthUtil.get().getId());
        bind(getDataLayer().getUserDataSource().getOwnerBillIndex(bean))
                .subscribe(new SimpleNextObserver<BillResultBean>() {
                    @Override
                    public void onNext(BillResultBean billResultBean) {
                        // No data means no bill for the period. The button goes back to the
                        // not-billed state and both totals show zero.
                        if (billResultBean.getData() == null) {
                            nodata.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                            submitType = UN_BILL;
                            apply.setText("未出账");
                            mLlPaySuccess.setVisibility(View.GONE);
                            apply.setTextColor(getResources().getColor(R.color.apply_text));
                            apply.setBackgroundColor(getResources().getColor(R.color.apply_bg));
                            totalAmount.setText("0");
                            totalOrders.setText("0单");
                            // On the first load an empty previous month falls back to the current
                            // month; the labels are set here because this branch does not set them
                            // otherwise.
                            if(type==4){
                                mYearStr = Calendar.getInstance().get(Calendar.YEAR);
                                mMonthStr = Calendar.getInstance().get(Calendar.MONTH) + 1;
                                month.setText(mMonthStr + "月");
                                year.setText(mYearStr + "年");
                                getList(1);
                            }
                        } else {
                            nodata.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                            // The confirm dialog and both pay paths take the same totalFreight
                            // value, so the amount shown is the amount charged.
                            amount = billResultBean.getData().getTotalFreight();
                            comfirAgainDialog.setPayNumber(billResultBean.getData().getTotalFreight()+"");
                            totalAmount.setText(billResultBean.getData().getTotalFreight() + "");
                            // The count comes from the server's total across all pages, not from
                            // the rows in this page.
                            if (billResultBean.getData().getPageList() != null)
                                totalOrders.setText(billResultBean.getData().getPageList().getTotal() + "单");
                            else
                                totalOrders.setText("0单");
                            // isBill 2 means not billed; any other value is treated as billed and
                            // then split on state.
                            if (billResultBean.getData().getIsBill() == 2) {//未出账单
                                month.setText(mMonthStr + "月");
                                year.setText(mYearStr + "年");
                                mLlPaySuccess.setVisibility(View.GONE);
                                submitType = UN_BILL;
                                apply.setText("未出账");
                                apply.setTextColor(getResources().getColor(R.color.apply_text));
                                apply.setBackgroundColor(getResources().getColor(R.color.apply_bg));

                            } else {//出账单
                                // State 0 is settled. On the first load this also starts a reload
                                // of the current month; this response still goes on to mark the
                                // button settled, and the reload's own response then sets it again
                                // for the new month.
                                if (billResultBean.getData().getState() == 0) {//已结算
                                    if(type==4){
                                        mYearStr = Calendar.getInstance().get(Calendar.YEAR);
                                        mMonthStr = Calendar.getInstance().get(Calendar.MONTH) + 1;
                                        month.setText(mMonthStr + "月");
                                        year.setText(mYearStr + "年");
                                        getList(1);
                                    }
                                    submitType = SETTLED;
                                    mLlPaySuccess.setVisibility(View.VISIBLE);
                                    apply.setText("已结算");
                                    apply.setTextColor(getResources().getColor(R.color.apply_text));
                                    apply.setBackgroundColor(getResources().getColor(R.color.apply_bg));
                                } else {//未结算
                                    // Any state other than 0 is billed but unpaid. The button
                                    // turns active in the theme colour, and a tap opens the
                                    // confirm dialog.
                                    submitType = CONFIRM;
                                    apply.setText("账单确认");
                                    month.setText(mMonthStr + "月");
                                    year.setText(mYearStr + "年");
                                    mLlPaySuccess.setVisibility(View.GONE);
                                    apply.setTextColor(getResources().getColor(R.color.white));
                                    apply.setBackgroundColor(getResources().getColor(R.color.main_theme_color));

                                }
                            }
                            // Rows are applied only when pageList and its rows are present;
                            // otherwise the list keeps what it showed before.
                            if (billResultBean.getData().getPageList() != null && billResultBean.getData().getPageList().getRows() != null)
                                switch (type) {
                                    case 1:
                                    case 2:
                                        // Refresh and explicit reload replace the rows; an empty
                                        // page swaps the list for the no-data view.
                                        if (billResultBean.getData().getPageList().getRows().size() > 0) {
                                            listAdapter.setNewData(billResultBean.getData().getPageList().getRows());
                                            nodata.setVisibility(View.GONE);
                                            list.setVisibility(View.VISIBLE);
                                        } else {
                                            nodata.setVisibility(View.VISIBLE);
                                            list.setVisibility(View.GONE);
                                        }
                                        break;
                                    case 3:
                                        // Load-more appends; an empty page leaves the list
                                        // unchanged.
                                        if (billResultBean.getData().getPageList().getRows().size() > 0) {
                                            listAdapter.addDatas(billResultBean.getData().getPageList().getRows());
                                        }
                                        break;
                                    case 4:
                                        // On the first load, a bill with no rows also falls back
                                        // to the current month and reloads.
                                        if (billResultBean.getData().getPageList().getRows().size() > 0) {
                                            listAdapter.setNewData(billResultBean.getData().getPageList().getRows());
                                        }else {
                                            mYearStr = Calendar.getInstance().get(Calendar.YEAR);
                                            mMonthStr = Calendar.getInstance().get(Calendar.MONTH) + 1;
                                            month.setText(mMonthStr + "月");
                                            year.setText(mYearStr + "年");
                                            getList(1);
                                        }
                                        break;
                                }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both refresh and load-more are finished on every outcome, so the refresh
                        // layout's indicators stop whichever action started the request.
                        if(type==1)
                        hideLoadingDialog();
                        amart.finishRefresh();
                        amart.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        if(type==1)
                        hideLoadingDialog();
                        amart.finishRefresh();
                        amart.finishLoadMore();
                    }
                });
    }

    @Receive("commodity_pay_succeed")
    public void apply() {
        submitType = PAY;
        apply.setText("支付");
        apply.setTextColor(getResources().getColor(R.color.white));
        apply.setBackgroundColor(getResources().getColor(R.color.main_theme_color));
    }

    private void wxPay() {
        // Asks the server for a WeChat prepay order for the unpadded month and year. When state is
        // 0 its fields are copied into the SDK request; "Sign=WXPay" is the fixed package value
        // that the WeChat pay SDK expects.
        payDataController.payBatchWechat(mMonthStr + "", mYearStr + "")
                .subscribe(new SimpleNextObserver<WxPayResult>() {
                    @Override
                    public void onNext(WxPayResult wxPayResult) {
                        hideLoadingDialog();
                        if (null != wxPayResult) {
                            if (wxPayResult.getState() == 0) {
                                TorroRiaWXPayReq torroRiaWXPayReq = new TorroRiaWXPayReq();
                                torroRiaWXPayReq.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
                                // The PayModel carried with the WeChat request matches the one
                                // sent to the pay centre.
                                torroRiaWXPayReq.payModel = getPayModel();
                                torroRiaWXPayReq.partnerId = wxPayResult.getData().getPartnerid();
                                torroRiaWXPayReq.prepayId = wxPayResult.getData().getPrepayid();
                                torroRiaWXPayReq.packageValue = "Sign=WXPay";
                                torroRiaWXPayReq.nonceStr = wxPayResult.getData().getNoncestr();
                                torroRiaWXPayReq.timeStamp = "" + wxPayResult.getData().getTimestamp();
                                torroRiaWXPayReq.sign = wxPayResult.getData().getSign();
                                TorroRiaPay.payWx(torroRiaWXPayReq);
                            } else {
                                showToast(wxPayResult.getMessage());
                            }
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }
                });
    }

    private void aliPay() {
        // Asks the server for a signed Alipay order string for the unpadded month and year; unlike
        // the WeChat reply, its state is compared as the string "0".
        payDataController.payBatchAliplay(mMonthStr + "", mYearStr + "")
                .subscribe(new SimpleNextObserver<WalletALiPayResult>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onNext(WalletALiPayResult result) {
                        if (null != result) {
                            if ("0".equals(result.getState())) {
                                // PayTask.payV2 blocks until the user finishes in the Alipay UI,
                                // so it runs on a new thread. Its resultStatus is posted to
                                // mHandler, so the toast and the reload run on the main thread.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(DriverPaymentOrderListActivity.this);
                                        Map<String, String> map = alipay.payV2(result.getData(), true);
                                        Message msg = new Message();
                                        msg.what = PAY_SDK;
                                        msg.obj = map.get("resultStatus");
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                new Thread(payRunnable).start();
                            } else {
                                showToast(result.getMessage());
                            }
                        } else {
                            showToast("服务器错误，返回数据为空");
                        }
                    }
                });
    }


    /**
     * Created as a field while the activity is built, so it handles messages on the main thread.
     * Only resultStatus "9000" is shown as success; either way the list reloads from page 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case PAY_SDK:
                    if (TextUtils.equals(message.obj.toString(), "9000")) {
                        showToast("支付成功");
                    } else {
                        showToast("支付失败");
                    }
                    pageNumber = 1;
                    getList(1);
                    break;
                default:
            }
        }
    };
    /**
     * The message code that links the Alipay thread to mHandler.
     */
    private static final int PAY_SDK = 10000;
    /**
     * Builds the same PayModel as payMoney, for the WeChat request.
     */
    private PayModel getPayModel() {
        return new PayModel()
                .setMoney(amount)
                .setGoodsDescription("账期订单支付")
                .setPayTypeStr("SAME_CITY_MORE_PAY")
                .setOrderId(mYearStr+"-"+mMonthStr)
                .setPayFrom(PayFrom.APP)
                .setSupportAliPay(true)
                .setSupportWeChatPay(true)
                .setSupportPocketMoneyPay(false)
                .setSupportBankCardPay(false)
                .setCostBiggerCount(5);
    }
    @Receive("EVENT_PAY_SUCCESS")
    public void onPayResult() {
        getList(1);
    }
}
