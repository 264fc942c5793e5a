package cn.torroria.wallet.model.withdrawal;

import com.scx.base.net.ApiModel;

/**
 * Answer to a withdrawal to WeChat; state 0 means the money left the wallet.
 */
public class WxWithdrawResult extends ApiModel<String> {
}
