/*
 * Adds one string, read through getData, to the state and message inherited from Entry.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * data is the signed order string handed to the Alipay SDK.
 */
public class AlipaySignature extends Entry {
    private String data;

    public String getData() {
        return data;
    }
}
