/*
 * Setter-only body holding a user id and an appType, both Strings; nothing is checked when they
 * are set.
 */
package cn.torroria.wallet.model.card_pay;

/**
 * Body of WalletService.getUserPayPasswordStatus.
 */
public class UserPayPasswordStatusBody {
    private String userId;
    private String appType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
