/*
 * Read-only answer to an order payment. Check getState for 0 first, then read the DataBean fields,
 * which hold the signed values a WeChat Pay request is built from.
 */
package cn.torroria.wallet.model.czb_pay;

/**
 * Answer carrying the signed WeChat Pay fields for an order payment. state is a number here: 0
 * means success, message says why otherwise.
 */
public class WxPayResult {

    private int state;
    private String message;
    /**
     * Holds the payment fields; nothing here checks that it is present before getData returns it.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is a String, including the numeric timestamp, so callers hand the values on
     * without converting them.
     */
    public static class DataBean {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Seconds since the epoch.
         */
        private String timestamp;
        /**
         * The signature covers the other fields, so they have to be forwarded exactly as received
         * for it to match.
         */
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
}
