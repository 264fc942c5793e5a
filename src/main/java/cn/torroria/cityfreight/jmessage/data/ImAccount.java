/*
 * Getter-only holder that a deserializer fills from the server's answer. status decides whether
 * data means anything, and DataBean.state tells whether the account is already registered.
 */
package cn.torroria.cityfreight.jmessage.data;

/**
 * The IM account of a user (login/getImAccount); status 200 means found.
 */
public class ImAccount {
    /**
     * There are no setters, so these private fields can only be filled by reflection, as a
     * deserializer does.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * state 1 means the account is already registered with the IM service.
     */
    public static class DataBean {
        private String account;
        private String password;
        private String name;
        private int state;

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }
    }
}
