/*
 * Holds the mall backend's WeChat pay reply; data carries the prepared order's fields, read
 * through getters except sign.
 */
package cn.torroria.cityfreight.ui_r.model;

/**
 * The WeChat pay order the mall backend prepared: what the WeChat pay request is filled with.
 */
public class WXPayDataReponse {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * appid, partnerid, prepayid, packageX (the package value, "Sign=WXPay" when absent),
     * noncestr, timestamp and sign of the WeChat pay request.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Named packageX because package is a Java keyword and cannot name a field.
         */
        private String packageX;
        private String noncestr;
        private String timestamp;
        /**
         * Public and without a getter, unlike the other fields, so callers read it directly.
         */
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
