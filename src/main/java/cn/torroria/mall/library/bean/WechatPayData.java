/*
 * Five text fields read through getters only and handed whole to
 * AuthProvider.weChatPay(WechatPayData). The class computes nothing itself; every value, sign
 * included, arrives ready-made.
 */
package cn.torroria.mall.library.bean;

/**
 * The signed fields WeChat Pay needs to start an app payment.
 */
public class WechatPayData {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Seconds since the epoch, as the WeChat request wants it in text.
     */
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
