/*
 * Parsed recognition of the front of an identity card: an int state and message, and data with the
 * card's values as strings. Check that state is 0 before reading data.
 */
package com.torroria.common.model.rsuser.idcard;

/**
 * Identity card (front) recognition; state 0 is success.
 */
public class IdCardFrontResult {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when recognition fails or the answer has no data.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String num;
        private String name;
        /**
         * Sex, nationality and birth stay as the recognised text; they are not converted to codes
         * here.
         */
        private String sex;
        private String nationality;
        private String birth;
        private String address;

        public String getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getNationality() {
            return nationality;
        }

        public String getBirth() {
            return birth;
        }

        public String getAddress() {
            return address;
        }
    }
}
