package cn.torroria.wallet.model.card_pay;

/**
 * Body confirming the payment of the rest: the user, the serial the get-code answer gave and the
 * SMS code typed.
 */
public class ThirdPartyConfirmPayLeftPartBody extends VerifyCodeConfirmBody {
}
