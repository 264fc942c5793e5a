/*
 * Unlike WXPaySignatureResult, these payment fields sit at the top level beside Entry's fields,
 * with no data wrapper.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * The signed fields of a WeChat app payment for a wallet top-up. timestamp is in seconds.
 */
public class WalletWechatPayResult extends Entry {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * A long, where WXPaySignatureResult keeps timestamp as a string; callers that need text must
     * convert it.
     */
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
