/*
 * Carries the fields that a WeChat app payment call needs, all kept as strings exactly as
 * received, under data beside a numeric state.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * state is numeric, 0 = success.
 */
public class WXPaySignatureResult {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The signed fields of a WeChat app payment request.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Text here, unlike WalletWechatPayResult, where timestamp is a long; convert it before
         * using one type's value in the other.
         */
        private String timestamp;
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

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
