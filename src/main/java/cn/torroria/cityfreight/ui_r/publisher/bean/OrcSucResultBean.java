/*
 * Maps the recognition answer: state and message report the outcome, and data carries the name,
 * address and registration number read from the licence. Read data only when state is 0.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

/**
 * Business licence recognition; state 0 is success.
 */
public class OrcSucResultBean {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * reg_num is the licence's registration number.
     */
    public static class DataBean {
        private String name;
        private String address;
        /**
         * With no naming annotation, the field name itself has to match the answer's key, so it
         * keeps the underscore.
         */
        private String reg_num;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getReg_num() {
            return reg_num;
        }
    }
}
