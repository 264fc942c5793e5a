package cn.torroria.wallet.model.pay_password;

/**
 * Answer to asking for the SMS code that resets the pay password. Nothing reads its content yet.
 */
public class CheckVerifyCodeResetPasswordGetCodeResponseModel {
}
