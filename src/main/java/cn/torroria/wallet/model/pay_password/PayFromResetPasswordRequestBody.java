package cn.torroria.wallet.model.pay_password;

/**
 * Request body for checking the SMS code and setting a new pay password. No caller fills it yet.
 */
public class PayFromResetPasswordRequestBody {
}
