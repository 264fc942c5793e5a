package cn.torroria.wallet.model.card_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to confirming an order paid by bank card with its SMS code; state 0 means paid.
 */
public class ThirdPartyPaymentConfirmPayOrderResult extends ApiModel<String> {
}
