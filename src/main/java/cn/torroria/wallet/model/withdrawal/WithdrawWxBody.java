/*
 * Immutable once built: the private constructor copies the Builder's five values and there are no
 * setters, so a body can't change after build. Each Builder method returns the same Builder for
 * chaining; a repeated call overwrites the earlier value, and anything never set stays null.
 * WalletDataController.doWeChatWithdrawalAction sends the body as it is.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Request body for a withdrawal to the bound WeChat account. Built only through Builder.
 */
public class WithdrawWxBody {

    private String userId;
    private String openId;
    private String password;
    private String amount;
    /**
     * 1 driver side, 2 cargo owner side.
     */
    private String apptype;

    private WithdrawWxBody(Builder builder) {
        userId = builder.userId;
        openId = builder.openId;
        password = builder.password;
        amount = builder.amount;
        apptype = builder.apptype;
    }

    public static final class Builder {
        private String userId;
        private String openId;
        private String password;
        private String amount;
        private String apptype;

        public Builder() {
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }

        public Builder openId(String val) {
            openId = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder amount(String val) {
            amount = val;
            return this;
        }

        public Builder apptype(String val) {
            apptype = val;
            return this;
        }

        /**
         * Each call makes a new body from the Builder's current values, so one Builder can build
         * several bodies, and later changes to it leave bodies already built untouched.
         */
        public WithdrawWxBody build() {
            return new WithdrawWxBody(this);
        }
    }
}
