package cn.torroria.wallet.model.card_pay;

/**
 * Body confirming an order paid by bank card from the card pay screen: the user, the serial the
 * get-code answer gave and the SMS code typed.
 */
public class CardPaymentConfirmPayOrderBody extends VerifyCodeConfirmBody {
}
