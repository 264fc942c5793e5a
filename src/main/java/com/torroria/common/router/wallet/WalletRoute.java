/*
 * Defines a route with a fixed path and one parameter key, is_wallet; the constructors pass a
 * boolean to the superclass, true by default.
 */
package com.torroria.common.router.wallet;

import com.scx.base.router.RouterPath;

public class WalletRoute extends RouterPath<WalletRoute> {

    public static final String PATH = "/wallet/bank_card/wallet_main_activity";

    public WalletRoute() {
        this(true);
    }

    public WalletRoute(boolean isWallet) {

        super(isWallet);

    }

    @Override
    public String[] getParamsKeyArray() {
        // One key here, matching the single boolean that the constructor passes to the superclass.
        return new String[]{"is_wallet"};
    }

    @Override
    public String getPath() {
        return PATH;
    }


}
