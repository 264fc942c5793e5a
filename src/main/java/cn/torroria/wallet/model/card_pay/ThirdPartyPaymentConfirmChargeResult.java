package cn.torroria.wallet.model.card_pay;

/**
 * Answer of a WalletService call.
 */
public class ThirdPartyPaymentConfirmChargeResult {

}
