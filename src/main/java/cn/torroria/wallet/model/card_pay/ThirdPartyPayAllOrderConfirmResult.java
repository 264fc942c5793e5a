package cn.torroria.wallet.model.card_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to confirming a whole-order card payment with its SMS code; state 0 means paid.
 */
public class ThirdPartyPayAllOrderConfirmResult extends ApiModel<String> {
}
