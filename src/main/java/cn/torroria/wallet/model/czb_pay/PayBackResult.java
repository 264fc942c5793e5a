package cn.torroria.wallet.model.czb_pay;

import com.scx.base.net.ApiModel;

/**
 * Answer to paying a gas order from the wallet; state 0 means paid.
 */
public class PayBackResult extends ApiModel<String> {
}
