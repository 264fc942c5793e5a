/*
 * Response wrapper with a numeric state, a message and one DataBean holding a code URL, a QR code
 * string and the total fee.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * An Alipay pay QR code for an order. state is numeric here, 0 = success; WXPayQrCodeResult
 * reuses DataBean for the WeChat code.
 */
public class ALiPayQrCodeResult {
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
        private String codeUrl;
        private String qrCode;
        /**
         * A primitive double, so it reads 0.0 when never assigned.
         */
        private double totalFee;

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getQrCode() {
            return qrCode;
        }

        public double getTotalFee() {
            return totalFee;
        }
    }
}
