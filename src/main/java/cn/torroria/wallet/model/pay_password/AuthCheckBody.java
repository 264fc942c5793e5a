package cn.torroria.wallet.model.pay_password;

/**
 * Request body for the first identity check when the pay password is forgotten. No caller fills it yet.
 */
public class AuthCheckBody {
}
