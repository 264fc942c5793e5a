package com.torroria.common.model.pocket;

import com.scx.base.net.ApiModel;

/**
 * Answer of the wallet top-up route: its data is the serial of the pending recharge.
 */
public class PayResult extends ApiModel<String> {
}
