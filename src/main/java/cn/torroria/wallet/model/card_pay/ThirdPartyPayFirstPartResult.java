package cn.torroria.wallet.model.card_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to asking for the SMS code of a first-part card payment. data is the payment serial that
 * the confirm call sends back with the typed code.
 */
public class ThirdPartyPayFirstPartResult extends ApiModel<String> {
}
