/*
 * Setter-only body sent once the reset SMS code is typed. The code and the new password travel
 * together in one request.
 */
package cn.torroria.wallet.model.pay_password;

/**
 * Body checking the SMS code and setting a new pay password: the user, the phone the code went to,
 * the code and the new six-digit password.
 */
public class PayFromResetPasswordRequestBody {
    private String userId;
    private String phoneNumber;
    private String verifyCode;
    /**
     * The setter stores any String as given, so no six-digit check happens here.
     */
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
