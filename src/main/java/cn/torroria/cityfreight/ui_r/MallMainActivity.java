/*
 * Shows the mall web store in a WebView and links it to native payment. After setup, the store
 * address gets the user's phone, avatar and name as query parameters; when no phone is cached, the
 * profile is fetched first. The page calls the AndroidJS bridge to submit an order, leave, or ask
 * for the service line. Orders are paid through WeChat Pay or through a password-confirmed wallet
 * payment. The result goes back to the page as a call to its onPaySuccess or onPayFail JavaScript
 * function: directly after the wallet request, or through bus events for WeChat.
 */
package cn.torroria.cityfreight.ui_r;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.model.MallPocketPayPostBean;
import cn.torroria.cityfreight.ui_r.model.MallWxPayPostModel;
import cn.torroria.cityfreight.ui_r.model.WXPayDataReponse;
import cn.torroria.cityfreight.ui_r.popup.PayCenterPop;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.VersionUtil;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.ApolloBus;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.google.gson.Gson;
import com.lorsalix.apollo.core.annotations.Receive;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.WebView.NChromeClientListener;
import com.scx.base.widget.WebView.NWebView;
import com.scx.base.widget.WebView.SimpleWebViewListener;
import com.torroria.common.model.rsuser.UserBaseInfo;
import com.torroria.common.router.PathConstants;
import com.torroria.common.ui.broswer.callback.PageProgressCallBackImpl;
import com.torroria.common.ui.broswer.callback.SimpleNChromeClientListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.FlavorConfig;

import io.reactivex.functions.Consumer;

import okhttp3.HttpUrl;

public class MallMainActivity extends BaseActivity implements PathConstants {
    protected ImageView ivClose;
    protected View closeParentView;
    protected SimpleNChromeClientListener mClientListener;
    protected SimpleWebViewListener mListener;
    ProgressBar mProBar;
    QMUITopBarLayout topBar;

    NWebView mWebView;
    LinearLayout webViewContainerLl;


    /**
     * Only the path and fragment of these addresses matter, because onThisMachine replaces scheme,
     * host and port with the configured server. The trailing "?" sits inside the "#/home"
     * fragment, so the parameters appended later end up after it.
     */
    String mUrl = onThisMachine(VersionUtil.isDev() ? "http://203.0.113.10/cityVshop/#/home?" : "https://mall.example/cityVshop/#/home?");
    private String TAG = "MallMainActivity";
    private String mTel;
    private String mUserHead;
    private String mUserName;
    private PayCenterPop mPayCenterPop;
    private SumbitOrderBean mSumbitOrderBean;

    /** A page's address on the server of the "cityfreight.server" setting (config.FlavorConfig). */
    public static String onThisMachine(String url) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL; this runs from a field initializer, so a bad setting fails while the activity is
        // being constructed.
        HttpUrl server = HttpUrl.get(FlavorConfig.NO_SUFFIX_URL);
        // HttpUrl gives the scheme's default port when none is written (443 for https), and
        // toString leaves a default port out again.
        return HttpUrl.get(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_web_view;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // initToolbar runs before initView, which may start loading the page.
        initToolbar();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's pause and resume on to the web view so the page's processing
        // follows the screen's state.
        if (mWebView != null) mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) mWebView.onPause();
    }

    protected void initToolbar() {
        // The native top bar stays hidden; the page draws its own header below a white status bar
        // with dark icons.
        topBar.setVisibility(View.GONE);
        StatusBarUtil.darkMode(MallMainActivity.this, getResources().getColor(R.color.white), 1.0f);
        StatusBarUtil.setPaddingSmart(MallMainActivity.this, webViewContainerLl);

    }

    protected void initView() {
        ApolloBus.getDefault().register("EVENT_PAY_SUCCESS", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        // The popup collects the wallet password; confirming passes it to pocketPay, which pays
        // the order saved by the most recent onSubmitOrder.
        mPayCenterPop = new PayCenterPop(this, new PayCenterPop.onPasswordComfir() {
            @Override
            public void onPasswordComfir(final String password) {
                pocketPay(password);
            }
        });

        // The cached phone decides the path: with a phone the page loads now, without one the
        // profile is fetched from the server first.
        mTel = AuthUtil.getPublisherInfo().getTel();
        mUserHead = AuthUtil.getPublisherInfo().getPhotoUrl();
        mUserName = AuthUtil.getPublisherInfo().getName();
        initWebViewClientListener();
        initNWebViewListener();


        if (TextUtils.isEmpty(mTel)) {   //如果缓存中没有 上网络请求
            getBaseInfo();

        } else {
            if (StringUtil.isEmpty(mUrl)) {
                finish();
                return;
            }
            // The values are concatenated as they are. For example, phone 123 turns the address
            // into ".../#/home?appTel=123&appFrom=1&appHead=<avatar>&appName=<name>".
            mUrl += "appTel=" + mTel + "&appFrom=1&appHead=" + mUserHead + "&appName=" + mUserName;
            Log.e(TAG, "initView: " + mUrl);
            initWebView();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, and the bus registration is dropped so
        // events no longer reach this finished activity.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        mUrl = null;
        ivClose = null;
        closeParentView = null;
        ApolloBus.getDefault().unregister();
    }

    protected void initWebViewClientListener() {
        // The progress callback is created on first request and cached in mPageProgressCallBack,
        // so the client listener and the download listener below share one instance.
        mClientListener = new SimpleNChromeClientListener(this) {
            @Override
            public NChromeClientListener.PageProgressCallBack getPageProgressCallBack() {
                if (mPageProgressCallBack == null) {
                    mPageProgressCallBack = new PageProgressCallBackImpl(mHost) {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);

                            // After each page finishes, the close control's parent shows only
                            // while the web view has history to go back to.
                            addWebViewGoBackListener();
                        }

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            // The bar is looked up on the first progress event; if the layout has
                            // no such view, progress updates are ignored.
                            if (null == mProBar)
                                mProBar = (ProgressBar) MallMainActivity.this.findViewById(R.id.web_view_progress_bar);

                            if (null == mProBar)
                                return;

                            // For example, progress 40 makes a hidden bar visible and sets it to
                            // 40; progress 100 hides it again.
                            if (newProgress == 100) {
                                mProBar.setVisibility(View.GONE);
                            } else {
                                if (View.INVISIBLE == mProBar.getVisibility() || View.GONE == mProBar.getVisibility()) {
                                    mProBar.setVisibility(View.VISIBLE);
                                }
                                mProBar.setProgress(newProgress);
                            }
                        }
                    };
                }
                return mPageProgressCallBack;
            }

        };
        mWebView.setWebViewClientListener(mClientListener);
        // The same progress callback object also acts as the download listener.
        mWebView.setDownloadListener(mClientListener.getPageProgressCallBack());
    }

    protected void initNWebViewListener() {
        mListener = new SimpleWebViewListener() {
            @Override
            public void onTitleChange(String title) {
                super.onTitleChange(title);

            }
        };
        mWebView.setWebViewListener(mListener);
    }

    protected void initWebView() {
        mWebView.setDisplayZoomControls(false);

        // JavaScript is required for the page's AndroidJS calls. LOAD_CACHE_ELSE_NETWORK uses
        // cached resources even when they are expired, and goes to the network only when there is
        // no cached copy.
        mWebView.getWebSettings().setJavaScriptEnabled(true);
        mWebView.getWebSettings().setUseWideViewPort(true);
        mWebView.getWebSettings().setLoadWithOverviewMode(true);
        mWebView.getWebSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.initHardwareAccelerate(getHostActivity());

        if (!StringUtil.isEmpty(mUrl)) {
            mWebView.setLoadUrl(mUrl);
        }

        // Exposes an AndroidJs instance to page scripts as AndroidJS; only its
        // @JavascriptInterface methods can be called.
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJS");


    }

    private void addWebViewGoBackListener() {
        boolean ivCloseVisibility = mWebView != null && mWebView.canGoBack();
        ViewUtil.setVisibility(closeParentView, ivCloseVisibility);
    }

    /**
     * WebView calls these methods on its JavaScript bridge thread, not the UI thread, so work that
     * touches views is posted with runOnUiThread.
     */
    public class AndroidJs {
        /**
         * 与js交互时用到的方法，在js里直接调用的
         *
         * @param data
         */
        @JavascriptInterface
        public void onSubmitOrder(String data) {
            Log.e(TAG, "onSubmitOrder: " + data);
            Gson gson = new Gson();
            // Each call replaces the saved order. payType "0" starts WeChat Pay and "1" opens the
            // password popup; an empty or any other value does nothing. For example,
            // {"payType":"1","orderNumbers":"A1","payMoney":"9.90"} shows the popup with 9.90.
            mSumbitOrderBean = gson.fromJson(data, SumbitOrderBean.class);
            if (!TextUtils.isEmpty(mSumbitOrderBean.payType)) {
                if (mSumbitOrderBean.payType.equals("0")) {   //微信
                    getWxPayDTO(mSumbitOrderBean);
                } else if (mSumbitOrderBean.payType.equals("1")) {
                    //弹出密码确认框
                    runOnUiThread(() -> {
                        mPayCenterPop.setTvMoney(mSumbitOrderBean.payMoney);
                        mPayCenterPop.showPopupWindow();
                    });
                }
            }
        }

        //回到原生app
        @JavascriptInterface
        public void backToApp(String data) {
            Log.e(TAG, "backToApp: " + data);
            // The argument is only logged; the call closes the mall screen and returns to the
            // native app.
            finish();
        }

        //获取拨打电话的电话号码
        @JavascriptInterface
        public void getService(String data) {
            Log.e(TAG, "getService: " + data);
            runOnUiThread(MallMainActivity.this::showServicePhone);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands picked-file results to the chooser callback so a file input in the page receives
        // the selection.
        if (mClientListener != null && mClientListener.getFileChooserCallBack() != null) {
            mClientListener.getFileChooserCallBack().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first, for example so Back can move through page history; only
        // keys it does not handle reach the default, which for Back closes the activity.
        if (mWebView != null && mWebView.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    public void paySuccess() {
        // Calls the global onPaySuccess function of the page currently loaded; payFail does the
        // same with onPayFail.
        mWebView.loadUrl("javascript:onPaySuccess()");
    }

    public void payFail() {
        mWebView.loadUrl("javascript:onPayFail()");
    }

    /**
     * Gson fills these fields by matching JSON keys to field names; keys that are missing leave
     * the field null.
     */
    private class SumbitOrderBean {
        public String payType;
        public String orderNumbers;
        public String shopUserId;
        public String payMoney;
    }

    // 获取支付
    private void getWxPayDTO(SumbitOrderBean sumbitOrderBean) {
        // Without an order number no payment request is sent.
        if (sumbitOrderBean == null || TextUtils.isEmpty(sumbitOrderBean.orderNumbers))
            return;
        final MallWxPayPostModel bean = new MallWxPayPostModel();
        bean.setAppType("0");
        bean.setFlagChnl("0");
        bean.setOrderNumbers(sumbitOrderBean.orderNumbers);
        bean.setUserId(AuthUtil.getPublisherInfo().getUserId());
        bean.setShopUserId(sumbitOrderBean.shopUserId);

        // This endpoint is chosen only by the dev flag and is not rewritten through onThisMachine;
        // in dev it uses port 8085.
        String url = VersionUtil.isDev() ? "http://203.0.113.10:8085/city-shop-api/wxpay/pay" : "https://mall.example/city-shop-api/wxpay/pay";
        bind(getDataLayer().getMallDataSource().getMallWxPayDTO(url, bean)).subscribe(new SimpleObservable<WXPayDataReponse>() {
            @Override
            public void onNext(final WXPayDataReponse stringBaseResp) {

                // Builds a WeChat PayReq from the server's prepay data and hands it to the WeChat
                // app. The result comes back later through the bus events received by
                // wechatPaySucceed and wechatPayFail.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(MallMainActivity.this,
                        stringBaseResp.data.getAppid(), false);
                iwxapi.registerApp(stringBaseResp.getData().getAppid());
                PayReq request = new PayReq();
                request.appId = stringBaseResp.getData().getAppid();
                request.partnerId = stringBaseResp.getData().getPartnerid();
                request.prepayId = stringBaseResp.getData().getPrepayid();

                if (stringBaseResp.getData().getPackageX() == null) {
                    // "Sign=WXPay" is the fixed package value of WeChat app payment, used when the
                    // server sends none.
                    request.packageValue = "Sign=WXPay";
                } else {
                    request.packageValue = stringBaseResp.getData().getPackageX();
                }
                request.nonceStr = stringBaseResp.getData().getNoncestr();
                request.timeStamp = stringBaseResp.getData().getTimestamp() + "";
                request.sign = stringBaseResp.getData().sign;
                iwxapi.sendReq(request);

            }
        });
    }

    //钱包支付
    private void pocketPay(final String payPassword) {
        // Pays the order saved by the most recent onSubmitOrder; with no order or no order number,
        // the password is discarded and nothing is sent.
        if (mSumbitOrderBean == null || TextUtils.isEmpty(mSumbitOrderBean.orderNumbers))
            return;
        String url = VersionUtil.isDev() ? "http://203.0.113.10:8085/city-shop-api/wallet/shoppingPay" : "https://mall.example/city-shop-api/wallet/shoppingPay";

        MallPocketPayPostBean bean = new MallPocketPayPostBean();
        bean.setAppType("0");
        bean.setOrderNumbers(mSumbitOrderBean.orderNumbers);
        bean.setPassword(payPassword);
        bean.setUserId(AuthUtil.getPublisherInfo().getUserId());

        bind(getDataLayer().getMallDataSource().mallPocketPay(url, bean)).subscribe(new SimpleObservable<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                showToast(baseResp.getMessage());
                // State 0 counts as success and any other state as failure; the server's message
                // is shown as a toast in both cases.
                if (baseResp.getState() == 0) {
                    //支付成功
                    paySuccess();
                } else {
                    //支付失败
                    payFail();
                }
            }
        });

    }

    /**
     * Bus events with these names pass the WeChat payment outcome on to the page.
     */
    @Receive("wechat_pay_success")
    public void wechatPaySucceed() {
        paySuccess();
    }

    @Receive("YBB_WXPAY_BE_DEFEATED")
    public void wechatPayFail() {
        payFail();
    }


    public void showServicePhone() {
        showServicePhone("客服电话:400-0000-000", "取消", "呼叫");
    }

    public void showServicePhone(String phone, String cancelName, String callName) {
        final SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("联系客服")
                .setContentText(phone)
                .setCancelText(cancelName)
                .setConfirmText(callName)
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call. The number here is fixed and does not depend on the text
                        // passed in as phone.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                        startActivity(intent);
                    }
                })
                .show();
    }


    //用户的基本信息
    private void getBaseInfo() {
        // Without a user id nothing is requested and the page is never loaded.
        if (TextUtils.isEmpty(AuthUtil.get().getId())) {
            return;
        }
        showLoadingDialog();
        Log.e("name", "" + AuthUtil.get().getId());
        bind(getDataLayer().getUserDataSource().getBaseUserInfo(AuthUtil.get().getId())).subscribe(new SimpleNextObserver<UserBaseInfo>() {
            @Override
            public void onNext(UserBaseInfo userBaseInfo) {
                hideLoadingDialog();
                if (userBaseInfo != null) {
                    // Only the phone comes from the server; avatar and name still come from the
                    // cached profile. A missing phone shows a toast and closes the screen, and a
                    // null response only hides the dialog.
                    if (!TextUtils.isEmpty(userBaseInfo.getData().getTel())) {  //成功获取到电话号码
                        mUrl += "appTel=" + userBaseInfo.getData().getTel() + "&appFrom=1&appHead=" + mUserHead + "&appName=" + mUserName;
                        Log.e(TAG, "initView: " + mUrl);
                        initWebView();
                    } else {
                        showToast("手机号码获取失败");
                        finish();
                    }

                }

            }

            @Override
            public void onError(Throwable throwable) {
                // On error the dialog is hidden and the page is not loaded.
                super.onError(throwable);
                hideLoadingDialog();
            }
        });
    }
}
