/*
 * Holds the one-key login reply: status and message tell whether the call worked, and data
 * describes the account found for the phone, with getters only.
 */
package cn.torroria.cityfreight.ui.usercenter.model.onekeylogin;

/**
 * Answer of oneClickLogin. registerState "1" means the phone still has to register.
 */
public class OneKeyLoginResult {
    private boolean status;
    private String message;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field here is a string as received, userType included, unlike the int usertype in
     * RegisterResult.
     */
    public static class DataBean {
        private String userId;
        private String tel;
        private String userType;
        private String state;
        private String registerState;

        public String getUserId() {
            return userId;
        }

        public String getTel() {
            return tel;
        }

        public String getUserType() {
            return userType;
        }

        public String getState() {
            return state;
        }

        public String getRegisterState() {
            return registerState;
        }
    }
}
