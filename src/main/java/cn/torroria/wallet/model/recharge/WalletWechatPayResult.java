/*
 * Five strings read through getters only. No setters exist, so parsing the answer is what fills
 * them, and timestamp stays text even though it holds a count of seconds.
 */
package cn.torroria.wallet.model.recharge;

/**
 * The signed WeChat Pay fields, at the top level of the answer rather than under data.
 */
public class WalletWechatPayResult {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Seconds since the epoch.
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
