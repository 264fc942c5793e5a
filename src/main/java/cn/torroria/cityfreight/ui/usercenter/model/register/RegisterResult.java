/*
 * Holds the registration reply: status and message give the outcome, and data carries the new
 * user's id, token, type and registration time for building the signed-in session.
 */
package cn.torroria.cityfreight.ui.usercenter.model.register;

/**
 * Answer of register and registerForOnClick; status true means registered.
 */
public class RegisterResult {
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

    public static class DataBean {
        private String userId;
        private String token;
        /**
         * An int, so a reply without it leaves 0, and InvateCodeActivity then saves it as "0"
         * through + "".
         */
        private int usertype;
        private String registerTime;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public int getUsertype() {
            return usertype;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }
}
