package cn.torroria.wallet.model.card_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to asking for the SMS code of an order paid by bank card. data is the payment serial that
 * the confirm call sends back with the typed code.
 */
public class ThirdPartyPaymentPayOrderGetCodeResult extends ApiModel<String> {
}
