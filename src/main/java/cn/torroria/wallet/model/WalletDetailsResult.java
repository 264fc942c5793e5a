/*
 * Holds one answer of trade records: a numeric state and a list of DataBean entries. Each entry
 * has its amount, direction, type and date as text or numbers read from the server.
 */
package cn.torroria.wallet.model;

import java.util.List;

/**
 * One page of the wallet's trade records. state is a number here: 0 means success.
 */
public class WalletDetailsResult {

    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One trade record. inOut 1 is money going out; anything else is money coming in.
     */
    public static class DataBean {

        private String id;
        private String tradeMoney;
        /**
         * Only 1 is checked for, so 0, 2 or any other value all count as income.
         */
        private int inOut;
        private String tradeType;
        private String tradeDate;

        public String getId() {
            return id;
        }

        public String getTradeMoney() {
            return tradeMoney;
        }

        public int getInOut() {
            return inOut;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getTradeDate() {
            return tradeDate;
        }
    }
}
