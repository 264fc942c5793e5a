/*
 * Carries a user id and an app type for a withdrawal info request. Instances come only from the
 * nested Builder, whose build method passes itself to the private constructor. That constructor
 * copies both values across, and the public setters can still change them afterwards.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Package：      cn.torroria.wallet.model.withdrawal
 * Class：        WXInfoBody
 */
public class WXInfoBody {

    /**
     * userId
     */
    private String userId;

    /**
     * 类型 1司机端   2用户端
     */
    private String apptype;

    /**
     * Copies whatever the builder currently holds; a value never set on the builder stays null
     * here.
     */
    private WXInfoBody(Builder builder) {
        setUserId(builder.userId);
        setApptype(builder.apptype);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }


    public static final class Builder {
        private String userId;
        private String apptype;

        public Builder() {
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }

        public Builder apptype(String val) {
            apptype = val;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values, so one builder can
         * produce several bodies.
         */
        public WXInfoBody build() {
            return new WXInfoBody(this);
        }
    }
}
