/*
 * Has the same state, message and data shape as BaseResp<String>, with data fixed to the signed
 * text; a non-zero state leaves message holding the reason.
 */
package cn.torroria.mall.library.bean;

/**
 * Answer of the mall's Alipay signature calls: state 0 means success, data is the signed order
 * string handed to Alipay.
 */
public class GoodsAlipaySignature {

    private int state;
    private String message;
    private String data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
