package cn.torroria.wallet.model.card_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to asking for the SMS code of paying a whole order by card. data is the payment serial
 * that the confirm call sends back with the typed code.
 */
public class ThirdPartyPayAllOrderResult extends ApiModel<String> {
}
