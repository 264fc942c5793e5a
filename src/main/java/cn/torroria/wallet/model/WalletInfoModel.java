/*
 * Holds the wallet answer on top of Entry's common fields: the balance plus three text flags or
 * counts inside a DataBean.
 */
package cn.torroria.wallet.model;

import cn.torroria.cityfreight.bean.response.Entry;

/**
 * The user's wallet: balance, whether a pay password is set and the bound cards.
 */
public class WalletInfoModel extends Entry {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Balance in yuan.
         */
        private double amount;
        /**
         * "1" when a wallet pay password is set.
         */
        private String isUsePassword;
        /**
         * "1" when the wallet has a bank card.
         */
        private String state;
        /**
         * Number of bound cards, as text; "0" when none.
         */
        private String cardNum;

        public double getAmount() {
            return amount;
        }

        public String getIsUsePassword() {
            return isUsePassword;
        }

        public String getState() {
            return state;
        }

        public String getCardNum() {
            return cardNum;
        }
    }
}
