/*
 * Maps the answer as data, then abnormalOrders, then abnormalState; the getters return fields as
 * stored, so a reader checks data and abnormalOrders for null before reading the state.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

/**
 * Answer of queryAbnormalOrderDetail. A null abnormalOrders means nothing was reported yet.
 */
public class AbnormalOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AbnormalOrdersBean abnormalOrders;

        public AbnormalOrdersBean getAbnormalOrders() {
            return abnormalOrders;
        }

        /**
         * abnormalState 0 is reported, 1 in handling, 2 handled.
         */
        public static class AbnormalOrdersBean {
            /**
             * An int left unset is 0, which cannot be told apart from the reported state.
             */
            private int abnormalState;

            public int getAbnormalState() {
                return abnormalState;
            }
        }
    }
}
