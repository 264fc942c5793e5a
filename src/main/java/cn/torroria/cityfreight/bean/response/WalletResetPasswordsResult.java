/*
 * Wallet password reset reply that holds only what Entry declares.
 */
package cn.torroria.cityfreight.bean.response;

public class WalletResetPasswordsResult extends Entry {
}
