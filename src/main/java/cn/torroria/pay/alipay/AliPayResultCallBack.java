/*
 * Callback for an Alipay outcome: success flag plus raw status text or error message.
 */
package cn.torroria.pay.alipay;

public interface AliPayResultCallBack {

    void payResult(boolean isSuccess, String resultStatusCode);
}
