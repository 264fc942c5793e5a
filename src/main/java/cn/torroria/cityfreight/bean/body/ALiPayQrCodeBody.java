/*
 * Holds one field, the order number, which is write-only and read when the body is serialised.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Request for a payment QR code of an order; the Alipay and WeChat QR calls both send it.
 */
public class ALiPayQrCodeBody {

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
