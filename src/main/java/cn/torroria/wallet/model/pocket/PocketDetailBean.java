/*
 * Read-only model of the answer that WalletDataController.getPocketInfo returns for one trade
 * record id, with a DataBean as the ApiModel's typed payload. DataBean has only getters, so its
 * values come from parsing the answer. Money and date stay strings exactly as sent, and inOut is
 * the only numeric field.
 */
package cn.torroria.wallet.model.pocket;

import com.scx.base.net.ApiModel;

/**
 * Answer with the details of one wallet trade; state 0 means found.
 */
public class PocketDetailBean extends ApiModel<PocketDetailBean.DataBean> {

    /**
     * One trade. inOut 1 is money going out; anything else is money coming in.
     */
    public static class DataBean {
        private String id;
        private String tradeType;
        private String tradeMoney;
        /**
         * Being an int, it holds 0 when the answer leaves it unset, and 0 counts as money coming
         * in.
         */
        private int inOut;
        private String tradeDate;
        private String remark;

        public String getId() {
            return id;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getTradeMoney() {
            return tradeMoney;
        }

        public int getInOut() {
            return inOut;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public String getRemark() {
            return remark;
        }
    }
}
