/*
 * Route to a recharge page. The constructor hands the base class an empty argument array, and
 * getPath returns the fixed PATH.
 */
package com.torroria.common.router.wallet;

import com.scx.base.router.RouterPath;

public class RechargeNewRoute extends RouterPath<RechargeNewRoute> {
    public static final String PATH = "/recharge/recharge_bank_w_recharge";

    public RechargeNewRoute() {
        super(new Object[0]);
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
