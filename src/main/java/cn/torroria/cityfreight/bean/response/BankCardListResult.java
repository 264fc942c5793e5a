/*
 * Numeric state plus a list of DataBean cards, each with an id, a bank name, a card number, an int
 * cardType and a cardLogImg string.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

/**
 * state is numeric here, 0 = success.
 */
public class BankCardListResult {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String bankName;
        /**
         * Kept as a String, so leading zeros survive, and long card numbers cannot overflow the
         * way an int or long could.
         */
        private String cardNo;
        private int cardType;
        private String cardLogImg;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardLogImg() {
            return cardLogImg;
        }
    }
}
