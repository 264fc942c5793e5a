/*
 * Route whose getPath always returns the fixed forgotten-payment-password path held in PATH.
 */
package com.torroria.common.router.wallet;

import com.scx.base.router.RouterPath;

public class ForgetWalletPayPwdRoute extends RouterPath<ForgetWalletPayPwdRoute>{

    public static final String PATH = "/wallet/pwd/forget_pay_pwd_path";


    @Override
    public String getPath() {
        return PATH;
    }
}
