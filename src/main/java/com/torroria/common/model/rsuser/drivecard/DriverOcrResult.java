/*
 * Parsed driving-licence recognition: an int state and message, plus data with the licence values
 * as strings. The snake_case names of the data fields follow the keys of the answer. Check that
 * state is 0 before reading data.
 */
package com.torroria.common.model.rsuser.drivecard;

/**
 * Driving licence recognition; state 0 is success.
 */
public class DriverOcrResult {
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
        private String sex;
        private String nation;
        /**
         * The field names with underscores stay as the answer spells them; renaming them changes
         * which keys fill them.
         */
        private String birth_date;
        private String addr;
        /**
         * Text as recognised; the caller copies it into the licence class of the request.
         */
        private String vehicle_type;
        /**
         * The three dates arrive as text in the format of the answer.
         */
        private String issue_date;
        private String start_date;
        private String end_date;

        public String getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public String getAddr() {
            return addr;
        }

        public String getVehicle_type() {
            return vehicle_type;
        }

        public String getIssue_date() {
            return issue_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
