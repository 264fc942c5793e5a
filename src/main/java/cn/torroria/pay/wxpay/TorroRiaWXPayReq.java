/*
 * Carries a WeChat pay order plus the app's pay model, and writes itself to or reads itself from a
 * Bundle under fixed "_wxapi_payreq_" keys. toBundle and fromBundle use the same keys, so a Bundle
 * written by one is read back by the other; the pay model travels as a Parcelable and the pay
 * options are delegated to PayReq.Options.
 */
package cn.torroria.pay.wxpay;

import android.os.Bundle;
import android.os.Parcelable;

import cn.torroria.constants.pay.PayModel;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.utils.a;

/**
 * Plain holder passed to TorroRiaPay.payWx, which copies its fields into the SDK PayReq.
 */
public class TorroRiaWXPayReq {
    /**
     * appId
     */
    public String appId;
    /**
     * 商户号
     */
    public String partnerId;
    /**
     * 预支付交易会话ID
     */
    public String prepayId;
    /**
     * 扩展字段
     */
    public String packageValue;
    /**
     * 随机字符串
     */
    public String nonceStr;
    /**
     * 时间戳
     */
    public String timeStamp;
    /**
     * 签名
     */
    public String sign;

    /**
     * 签名类型
     */
    public String signType;

    /**
     * pay client type, 设置支付客户端类型。
     *
     * @see PayReq.Options
     */

    public PayReq.Options options;
    /**
     * Round-tripped through the Bundle only; payWx copies neither this, signType nor options into
     * the PayReq.
     */
    public String extData;

    /**
     * 支付model
     */
    public PayModel payModel;

    public void toBundle(Bundle bundle) {
        bundle.putString("_wxapi_payreq_appid", appId);
        bundle.putString("_wxapi_payreq_partnerid", partnerId);
        bundle.putString("_wxapi_payreq_prepayid", prepayId);
        bundle.putString("_wxapi_payreq_noncestr", nonceStr);
        bundle.putString("_wxapi_payreq_timestamp", timeStamp);
        bundle.putString("_wxapi_payreq_packagevalue", packageValue);
        bundle.putString("_wxapi_payreq_sign", sign);
        bundle.putString("_wxapi_payreq_extdata", extData);
        bundle.putString("_wxapi_payreq_sign_type", signType);
        bundle.putParcelable("_wxapi_payreq_pay_model", payModel);

        // Written only when set, yet fromBundle always creates an Options object and reads it from
        // the bundle.
        if (options != null) {
            options.toBundle(bundle);
        }
    }

    public void fromBundle(Bundle bundle) {
        appId = a.b(bundle, "_wxapi_payreq_appid");
        partnerId = a.b(bundle, "_wxapi_payreq_partnerid");
        prepayId = a.b(bundle, "_wxapi_payreq_prepayid");
        nonceStr = a.b(bundle, "_wxapi_payreq_noncestr");
        timeStamp = a.b(bundle, "_wxapi_payreq_timestamp");
        packageValue = a.b(bundle, "_wxapi_payreq_packagevalue");
        sign = a.b(bundle, "_wxapi_payreq_sign");
        extData = a.b(bundle, "_wxapi_payreq_extdata");
        signType = a.b(bundle, "_wxapi_payreq_sign_type");
        // Goes through getParcelable so a missing bundle or failed read leaves payModel null
        // instead of throwing.
        payModel = (PayModel) getParcelable(bundle, "_wxapi_payreq_pay_model");

        options = new PayReq.Options();
        options.fromBundle(bundle);
    }

    /**
     * Returns null for a null bundle, a missing key or any exception thrown while reading.
     */
    public Parcelable getParcelable(Bundle bundle, String key) {
        Parcelable p = null;
        if (bundle == null) {
            return null;
        }
        try {
            p = bundle.getParcelable(key);
        } catch (Exception e) {
            p = null;
        }
        return p;
    }
}
