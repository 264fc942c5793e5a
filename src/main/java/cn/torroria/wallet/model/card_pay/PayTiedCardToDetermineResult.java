package cn.torroria.wallet.model.card_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to confirming the tie of a bank card to the payment channel; state 0 means tied.
 */
public class PayTiedCardToDetermineResult extends ApiModel<String> {
}
