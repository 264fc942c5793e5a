package cn.torroria.wallet.model.card_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to confirming the payment of the rest with its SMS code; state 0 means paid.
 */
public class ThirdPartyPayLeftPartConfirmResult extends ApiModel<String> {
}
