/*
 * Route to the add-bank-card path that carries one reset flag. The no-argument constructor
 * delegates with false, and getParamsKeyArray supplies the matching key name "reset".
 */
package com.torroria.common.router.wallet;

import com.scx.base.router.RouterPath;

public class AddBankCardRoute extends RouterPath<AddBankCardRoute>{


    public AddBankCardRoute(){
        this(false);
    }
    public AddBankCardRoute(boolean reset){
        super(reset);
    }


    public static final String PATH = "/wallet/bank_card/add_bank_card_path";


    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"reset"};
    }
}
