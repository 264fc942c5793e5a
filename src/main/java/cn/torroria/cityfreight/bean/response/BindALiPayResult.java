/*
 * Wraps one DataBean holding an id, an accountName and an account string, each with a getter and
 * no setter.
 */
package cn.torroria.cityfreight.bean.response;

public class BindALiPayResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String accountName;
        private String account;

        public String getId() {
            return id;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccount() {
            return account;
        }
    }
}
