package cn.torroria.wallet.model.card_pay;

/**
 * Body confirming a deferred card payment: the user, the serial the get-code answer gave and the
 * SMS code typed.
 */
public class ThirdPartyConfirmPayLaterBody extends VerifyCodeConfirmBody {
}
