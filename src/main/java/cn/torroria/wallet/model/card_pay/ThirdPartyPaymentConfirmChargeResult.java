package cn.torroria.wallet.model.card_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to confirming a card recharge or insurance payment with its SMS code; state 0 means paid.
 */
public class ThirdPartyPaymentConfirmChargeResult extends ApiModel<String> {
}
