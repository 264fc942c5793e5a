/*
 * Filled only through its three setters and handed as is to
 * WalletDataController.getVerifyCodeForResetPassword; with no getters, nothing in the app reads
 * the values back once they are set.
 */
package cn.torroria.wallet.model.pay_password;

/**
 * Body asking for the SMS code that resets the pay password: the user, the number of one of the
 * user's bound cards and the phone number the code goes to.
 */
public class PayResetCodeBody {
    private String userId;
    private String accountNumber;
    private String phoneNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
