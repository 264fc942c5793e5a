/*
 * Wraps one string, the whole signed order, with no state or message beside it.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * data is the signed order string for a mall order, handed to the Alipay SDK.
 */
public class GoodsAlipaySignature {
    private String data;

    public String getData() {
        return data;
    }
}
