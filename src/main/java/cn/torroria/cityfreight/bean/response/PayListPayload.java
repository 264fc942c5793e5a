/*
 * Holds the list of payment ways from the server as Data items, each with a numeric code and an
 * on/off state that is kept as text.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

/**
 * The payment ways the server offers. code 0 wallet, 1 Alipay, 2 WeChat, 3 cash on delivery;
 * an item whose state is "0" is switched off.
 */
public class PayListPayload extends Entry {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int code;
        /**
         * This is text, not a number, so compare it with the string "0" rather than the int 0.
         */
        private String state;

        public int getCode() {
            return code;
        }

        public String getState() {
            return state;
        }
    }
}
