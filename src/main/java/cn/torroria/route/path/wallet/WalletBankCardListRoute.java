/*
 * Names the router path of the bank card list; it carries no parameters, so only getPath is
 * overridden.
 */
package cn.torroria.route.path.wallet;

import com.scx.base.router.RouterPath;

/**
 * Route to the list of the user's bank cards (BankCardListActivity).
 */
public class WalletBankCardListRoute extends RouterPath<WalletBankCardListRoute> {

    public static final String PATH = "/wallet/wallet_bank_card_list";

    @Override
    public String getPath() {
        return PATH;
    }
}
