/*
 * Parsed vehicle licence recognition that holds only data, with no state or message. The fields
 * keep the answer's snake_case names.
 */
package com.torroria.common.model.rsuser.drivecard;

/**
 * Vehicle licence recognition.
 */
public class VehicleLicenseFrontResult {
    /**
     * Null when the answer has no data, and with no state field this is the only sign of failure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String owner;
        private String addr;
        private String model;
        /**
         * Text values as recognised; the underscored names follow the answer's keys.
         */
        private String use_character;
        private String engine_num;
        /**
         * Both dates arrive as text.
         */
        private String register_date;
        private String issue_date;

        public String getOwner() {
            return owner;
        }

        public String getAddr() {
            return addr;
        }

        public String getModel() {
            return model;
        }

        public String getUse_character() {
            return use_character;
        }

        public String getEngine_num() {
            return engine_num;
        }

        public String getRegister_date() {
            return register_date;
        }

        public String getIssue_date() {
            return issue_date;
        }
    }
}
