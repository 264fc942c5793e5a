/*
 * Wraps the login outcome: a boolean flag, a message, and a DataBean holding the user id and
 * token.
 */
package cn.torroria.cityfreight.ui.usercenter.model.login;

/**
 * Answer of loginByTelAndVcode; status true means logged in.
 */
public class LoginResult {
    private boolean status;
    private String message;
    private DataBean data;

    /**
     * Read the flag through status(), not a getStatus() method; when unset it is false.
     */
    public boolean status() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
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

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }
    }
}
