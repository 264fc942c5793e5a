package cn.torroria.wallet.ui.pay_center.model;

import com.scx.base.net.ApiModel;

/**
 * Answer to a bank-card payment request: its data is the serial of the pending payment.
 */
public class LianLianPayOrderModel extends ApiModel<String> {
}
