package cn.torroria.wallet.model.card_pay;

/**
 * Body confirming the tie of a bank card to the payment channel: the user, the serial the get-code
 * answer gave and the SMS code typed.
 */
public class PayTiedCardToDetermineBody extends VerifyCodeConfirmBody {
}
