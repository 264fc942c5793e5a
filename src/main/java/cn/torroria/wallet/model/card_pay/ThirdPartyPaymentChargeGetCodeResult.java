package cn.torroria.wallet.model.card_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to asking for the SMS code of a card recharge or insurance payment. data is the payment
 * serial that the confirm call sends back with the typed code.
 */
public class ThirdPartyPaymentChargeGetCodeResult extends ApiModel<String> {
}
