/*
 * Wraps a list of DataBean accounts, each with an int type, a name and an account string. The list
 * is null when never assigned.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

/**
 * The user's saved withdrawal accounts.
 */
public class AccountResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String name;
        private String account;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }
    }
}
