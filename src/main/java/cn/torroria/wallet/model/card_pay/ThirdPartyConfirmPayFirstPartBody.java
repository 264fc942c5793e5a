package cn.torroria.wallet.model.card_pay;

/**
 * Body confirming a first-part card payment: the user, the serial the get-code answer gave and the
 * SMS code typed.
 */
public class ThirdPartyConfirmPayFirstPartBody extends VerifyCodeConfirmBody {
}
