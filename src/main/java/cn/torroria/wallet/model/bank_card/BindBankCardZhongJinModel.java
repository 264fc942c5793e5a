/*
 * Holds the banks the payment channel answers with, as a list of beans that have no fields of
 * their own.
 */
package cn.torroria.wallet.model.bank_card;

import java.util.List;

/**
 * The banks the payment channel supports for binding a card.
 */
public class BindBankCardZhongJinModel {

    private List<CpcnBankListBean> cpcnBankList;

    public List<CpcnBankListBean> getCpcnBankList() {
        // Returns the field itself rather than a copy.
        return cpcnBankList;
    }

    /**
     * One supported bank. The add-card screen takes the list but reads nothing from it.
     */
    public static class CpcnBankListBean {
    }
}
