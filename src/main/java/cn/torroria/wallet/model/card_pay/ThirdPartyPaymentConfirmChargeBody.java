package cn.torroria.wallet.model.card_pay;

/**
 * Body confirming a card recharge: the user, the serial the get-code answer gave and the SMS code
 * typed.
 */
public class ThirdPartyPaymentConfirmChargeBody extends VerifyCodeConfirmBody {
}
