package cn.torroria.wallet.model.pay_password;

/**
 * Request body for asking for the SMS code that resets the pay password. No caller fills it yet.
 */
public class PayResetCodeBody {
}
