/*
 * Parsed answer with the user's basic profile. It has a top-level int state and message, and a
 * data object whose codes are strings, including a second state. The outer state tells whether the
 * call worked. data.state tells how far certification has gone, so compare it as text, for example
 * "2".equals(state) for passed.
 */
package com.torroria.common.model.rsuser;

/**
 * Answer of user/getBaseInfo: state 0 is success. The codes in data come as strings;
 * data.state is the certification state (0 none, 1 in review, 2 passed, 3 refused).
 */
public class UserBaseInfo {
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
     * Null when the call fails or the answer has no data.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String tel;
        private String name;
        private String realName;
        private String photoUrl;
        private String userType;
        private String userAttr;
        /**
         * Not the outer int state: this is the certification state, held as text.
         */
        private String state;
        /**
         * A code held as text, like the other codes in this bean.
         */
        private String walletState;
        /**
         * A number held as text; parse it before any arithmetic.
         */
        private String driverRatio;

        public String getUserId() {
            return userId;
        }

        public String getTel() {
            return tel;
        }

        public String getName() {
            return name;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserAttr() {
            return userAttr;
        }

        public String getState() {
            return state;
        }

        public String getWalletState() {
            return walletState;
        }

        public String getDriverRatio() {
            return driverRatio;
        }
    }
}
