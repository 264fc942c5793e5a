package cn.torroria.wallet.model.card_pay;

/**
 * Body confirming an order paid by bank card: the user, the serial the get-code answer gave and the
 * SMS code typed.
 */
public class ThirdPartyPaymentConfirmPayOrderBody extends VerifyCodeConfirmBody {
}
