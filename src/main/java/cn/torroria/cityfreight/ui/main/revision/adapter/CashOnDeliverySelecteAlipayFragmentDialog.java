/*
 * Payment screen for cash on delivery that shows WeChat and Alipay QR codes for one order and lets
 * the user switch between them. afterCreate selects the WeChat tab and then asks for the WeChat
 * code; only when that stream completes is the Alipay code requested, so the two calls never
 * overlap. Each successful response stores its URL, shows the amount and draws a 200dp QR. Tapping
 * a loaded code opens it enlarged in CashOnDeliveryErCodeImgFragment, and closing the dialog emits
 * "close_order_detail_refresh".
 */
package cn.torroria.cityfreight.ui.main.revision.adapter;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.ALiPayQrCodeBody;
import cn.torroria.cityfreight.bean.response.ALiPayQrCodeResult;
import cn.torroria.cityfreight.bean.response.WXPayQrCodeResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.DisplayUtil;
import cn.torroria.cityfreight.util.ErCodeUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

public class CashOnDeliverySelecteAlipayFragmentDialog extends BaseFullScreenDialogFragment {

    public static final String ORDER_ID = "ORDER_ID";
    public static final String WECHAT_ORCODE = "wechatQRCode";
    public static final String ALIPAY_ORCODE = "alipayQRCode";
    SimpleToolBar toolbar;
    ImageView ivWxCode;
    ImageView ivAliCode;
    ImageView imgWechat;
    LinearLayout llWechat;
    ImageView imgAlipay;
    LinearLayout llAlipay;
    TextView tvPaymentAmount;
    TextView tvCollectionDisplay;
    /**
     * Both stay null until their response succeeds, which keeps the matching code from opening in
     * the enlarged view.
     */
    private String weChatUrl;
    private String alipayUrl;
    /**
     * Formatted total with two decimals, for example 12.5 becomes "12.50"; the Alipay response
     * overwrites the value from WeChat.
     */
    private String usePayMOney;

    public static CashOnDeliverySelecteAlipayFragmentDialog newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID, orderId);
        CashOnDeliverySelecteAlipayFragmentDialog fragment = new CashOnDeliverySelecteAlipayFragmentDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selecte_alipay_way_ercode;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
        getWXPayQrCode();
    }


    /**
     * The order number comes from the arguments and is sent in an ALiPayQrCodeBody for both
     * payment types. If it is missing, only a toast is shown and no request is made.
     */
    private void getWXPayQrCode() {
        showLoadingDialog();
        ALiPayQrCodeBody aLiPayQrCodeBody = new ALiPayQrCodeBody();
        if (!TextUtils.isEmpty(getArguments().getString(ORDER_ID))) {
            aLiPayQrCodeBody.setOrderNo(getArguments().getString(ORDER_ID));
            bind(getDataLayer().getUserDataSource().getWXPayQrCode(aLiPayQrCodeBody)).subscribe(new Observer<WXPayQrCodeResult>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(WXPayQrCodeResult wxPayQrCodeResult) {
                    int state = wxPayQrCodeResult.getState();
                    ALiPayQrCodeResult.DataBean data = wxPayQrCodeResult.getData();
                    // Success needs both state 0 and a data object. Any other state shows the
                    // server's message instead of a code.
                    if (state == 0 && data != null) {
                        weChatUrl = data.getCodeUrl();
                        DecimalFormat df = new DecimalFormat("#0.00");
                        usePayMOney = df.format(data.getTotalFee());
                        // The amount gets a yuan sign prefix, so a total of 8 shows as ¥8.00
                        // followed by the yuan unit.
                        tvPaymentAmount.setText("\u00A5" + usePayMOney + "元");
                        Bitmap erCode = ErCodeUtil.createQRCodeBitmap(weChatUrl, DisplayUtil.dip2px(getActivity(), 200));
                        ivWxCode.setImageBitmap(erCode);
                        hideLoadingDialog();
                    } else {
                        ToastUtils.show(wxPayQrCodeResult.getMessage());
                    }
                }

                // RxJava calls either onError or onComplete, never both, so a failed WeChat
                // request means the Alipay request is never sent.
                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    ToastUtils.show("请检查您的网络!");
                }

                @Override
                public void onComplete() {
                    // Chaining the Alipay request here loads the codes one after the other.
                    getALiPayQrCode();
                }
            });
        } else {
            ToastUtils.show("参数异常");
        }


    }

    private void init() {
        // The WeChat tab is selected before any data arrives, so its code area is the one shown
        // first.
        setSelecteClick(0);
        toolbar.backMode(this, "支付");
        toolbar.rightIcon(getResources().getDrawable(R.drawable.ic_service_relation));
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });
    }


    /**
     * The tab row and its icon both select the same payment way: 0 for WeChat and 1 for Alipay.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                setSelecteClick(0);
                break;
            case R.id.img_wechat:
                setSelecteClick(0);
                break;
            case R.id.ll_alipay:
                setSelecteClick(1);
                break;
            case R.id.img_alipay:
                setSelecteClick(1);
                break;
            case R.id.iv_ali_code:
                // The enlarged view opens only once the code's URL has loaded. It is shown through
                // the child fragment manager so that it sits on top of this dialog.
                if (!TextUtils.isEmpty(alipayUrl)) {
                    CashOnDeliveryErCodeImgFragment fragment = CashOnDeliveryErCodeImgFragment.newInstance(alipayUrl);
                    fragment.show(getChildFragmentManager(), null);
                }
                break;
            case R.id.iv_wx_code:
                if (!TextUtils.isEmpty(weChatUrl)) {
                    CashOnDeliveryErCodeImgFragment fragment = CashOnDeliveryErCodeImgFragment.newInstance(weChatUrl);
                    fragment.show(getChildFragmentManager(), null);
                }
                break;
            default:
                break;
        }
    }


    private void showServiceDialog() {
        CallServiceMaterialDialogUtil.show(getActivity());
    }

    /**
     * Any value other than 0 selects Alipay. Only the selected way's QR view stays visible, and
     * the caption shows which service collects the money.
     */
    private void setSelecteClick(int way) {
        if (way == 0) {
            imgWechat.setSelected(true);
            imgAlipay.setSelected(false);
            tvCollectionDisplay.setText("微信代收金额");
            ivAliCode.setVisibility(View.GONE);
            ivWxCode.setVisibility(View.VISIBLE);
        } else {
            imgAlipay.setSelected(true);
            imgWechat.setSelected(false);
            tvCollectionDisplay.setText("支付宝代收金额");
            ivAliCode.setVisibility(View.VISIBLE);
            ivWxCode.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only after the WeChat stream has completed. It repeats the same argument check and
     * sends the same request body, but reads the Alipay code from getQrCode instead of getCodeUrl.
     */
    private void getALiPayQrCode() {
        showLoadingDialog();
        ALiPayQrCodeBody aLiPayQrCodeBody = new ALiPayQrCodeBody();
        if (!TextUtils.isEmpty(getArguments().getString(ORDER_ID))) {
            aLiPayQrCodeBody.setOrderNo(getArguments().getString(ORDER_ID));
            bind(getDataLayer().getUserDataSource().getALiPayQrCode(aLiPayQrCodeBody)).subscribe(new Observer<ALiPayQrCodeResult>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ALiPayQrCodeResult aliPayQrCodeResult) {
                    int state = aliPayQrCodeResult.getState();
                    ALiPayQrCodeResult.DataBean data = aliPayQrCodeResult.getData();
                    if (state == 0 && data != null) {
                        alipayUrl = data.getQrCode();
                        DecimalFormat df = new DecimalFormat("#0.00");
                        usePayMOney = df.format(data.getTotalFee());
                        tvPaymentAmount.setText("\u00A5" + usePayMOney + "元");
                        Bitmap erCode = ErCodeUtil.createQRCodeBitmap(alipayUrl, DisplayUtil.dip2px(getActivity(), 200));
                        ivAliCode.setImageBitmap(erCode);
                        hideLoadingDialog();
                    } else {
                        hideLoadingDialog();
                        ToastUtils.show(aliPayQrCodeResult.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    ToastUtils.show("请检查您的网络!");
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            ToastUtils.show("参数异常");
        }

    }

    /**
     * Emitting on dismiss lets listeners refresh the order details after payment, whatever way the
     * dialog was closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Apollo.emit("close_order_detail_refresh");
    }
}
