/*
 * Parsed answer of WalletDataController.checkHasWeChatInfo. Callers look at bindWXType before
 * data: any value other than 1, including the int default 0 when the field is absent, means no
 * bound account, and data then is not to be relied on.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Answer telling whether a WeChat account is bound for withdrawals. bindWXType 1 means one is,
 * and data then describes it.
 */
public class WXInfoResult {

    private int bindWXType;
    private DataBean data;

    public int getBindWXType() {
        return bindWXType;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The bound WeChat account. The withdrawal screen also builds one itself after binding.
     */
    public static class DataBean {

        private String openId;
        private String nickName;
        private String avatarUrl;

        public String getOpenId() {
            return openId;
        }

        /**
         * The only setter on DataBean. A DataBean built in code therefore has nickName and
         * avatarUrl left null unless they are parsed.
         */
        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
