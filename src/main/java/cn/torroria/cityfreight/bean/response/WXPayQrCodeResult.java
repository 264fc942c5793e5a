/*
 * Reuses ALiPayQrCodeResult.DataBean for data, so a change to that class also changes what this
 * reply can hold.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * A WeChat pay QR code; data has the same shape as the Alipay one. state is numeric, 0 = success.
 */
public class WXPayQrCodeResult {
    private int state;
    private String message;
    private ALiPayQrCodeResult.DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public ALiPayQrCodeResult.DataBean getData() {
        return data;
    }
}
