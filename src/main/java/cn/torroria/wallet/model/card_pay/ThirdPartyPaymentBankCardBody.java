/*
 * Setter-only body holding just the user id; if the setter is never called, the id stays null.
 */
package cn.torroria.wallet.model.card_pay;

/**
 * Body of WalletService.getThirdPartyPaymentBoundBankCard: whose bound cards to list.
 */
public class ThirdPartyPaymentBankCardBody {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
