/*
 * Read-only: data and its three fields have getters only, so parsing fills them. Unlike
 * WXInfoResult's DataBean, this one has no setter for openId.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Answer to binding a WeChat account for withdrawals: the account now bound.
 */
public class WxBindResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String openId;
        private String nickName;
        private String avatarUrl;

        public String getOpenId() {
            return openId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
