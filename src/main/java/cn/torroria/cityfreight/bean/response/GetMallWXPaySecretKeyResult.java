/*
 * Carries the fields a WeChat Pay client request needs; partnerid, prepayid, noncestr, timestamp
 * and sign arrive ready-made in data and are read only through getters.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * WeChat pay parameters for a mall order. state is numeric here and 1 means the key was made.
 */
public class GetMallWXPaySecretKeyResult {
    /**
     * Success is 1 here, the opposite of Entry's "0" convention, so a success check copied from
     * another result gets the answer backwards.
     */
    private int state;
    private String message;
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

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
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
}
