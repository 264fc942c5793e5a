/*
 * Extends ApiModel with a String payload and adds bankInfo beside it, read only through its
 * getter.
 */
package cn.torroria.wallet.model.withdrawal;

import com.scx.base.net.ApiModel;

/**
 * Answer to a withdrawal to a bank card; state 0 means the money left the wallet. bankInfo names
 * the card the money went to.
 */
public class WithdrawResult extends ApiModel<String> {

    private String bankInfo;

    public String getBankInfo() {
        return bankInfo;
    }
}
