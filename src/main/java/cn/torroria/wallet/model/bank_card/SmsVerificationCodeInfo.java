package cn.torroria.wallet.model.bank_card;

import com.scx.base.net.ApiModel;

/**
 * Answer to asking for the SMS code that ties a bank card to the payment channel. data is the
 * binding serial that the confirm call sends back with the typed code.
 */
public class SmsVerificationCodeInfo extends ApiModel<String> {
}
