/*
 * Holds a list of messages, each read-only, with an order id and a phone number alongside the
 * content.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class MessageListResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * belongTo: 0 cargo owner, 1 vehicle owner. type 1 is an order message; orderType then says
     * what happened to the order. createTime is in milliseconds.
     */
    public static class DataBean {
        /**
         * A long is required here: an int of milliseconds overflows past 2147483647, which is
         * about 24.8 days.
         */
        private long createTime;
        private String orderId;
        private String messageContent;
        private int belongTo;
        private int type;
        /**
         * Meaningful only together with type; check type before reading it.
         */
        private int orderType;
        private String tel;

        public long getCreateTime() {
            return createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public int getBelongTo() {
            return belongTo;
        }

        public int getType() {
            return type;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getTel() {
            return tel;
        }
    }
}
