/*
 * Describes the router path to the pay password screen and passes its two values to RouterPath.
 */
package cn.torroria.route.path.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to setting (or changing) the wallet pay password (PayPasswordSetActivity), carrying
 * whether it comes from binding a card (key_bingding) and the kind of setting (key_type).
 */
public class WalletPayPasswordSetRoute extends RouterPath<WalletPayPasswordSetRoute> {

    public static final String PATH = "/wallet/wallet_pay_password_set";

    public WalletPayPasswordSetRoute(boolean isBinding, int type) {
        super(isBinding, type);
    }

    @Override
    public String[] getParamsKeyArray() {
        // Keys are listed in the order the values are given to super, with the binding flag first
        // and the type second.
        return new String[]{"key_bingding", "key_type"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
