/*
 * Reply to checking a wallet password reset that holds only Entry's fields.
 */
package cn.torroria.cityfreight.bean.response;

public class WalletResetPasswordsCheckoutResult extends Entry {
}
