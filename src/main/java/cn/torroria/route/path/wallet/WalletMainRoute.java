/*
 * Names the router path of the wallet main screen; it carries no parameters, so only getPath is
 * overridden.
 */
package cn.torroria.route.path.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to the wallet's main screen (WalletMainActivity).
 */
public class WalletMainRoute extends RouterPath<WalletMainRoute> {

    public static final String PATH = "/wallet/wallet_main";

    @Override
    public String getPath() {
        return PATH;
    }
}
