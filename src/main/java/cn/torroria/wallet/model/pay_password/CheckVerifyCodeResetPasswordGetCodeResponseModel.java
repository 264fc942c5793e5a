package cn.torroria.wallet.model.pay_password;

import com.scx.base.net.ApiModel;

/**
 * Answer to asking for the SMS code that resets the pay password; state 0 means the code was sent.
 */
public class CheckVerifyCodeResetPasswordGetCodeResponseModel extends ApiModel<String> {
}
