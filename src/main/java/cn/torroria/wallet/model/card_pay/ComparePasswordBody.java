/*
 * Setter-only pair of user and pay password sent to check the password; the answer comes back as
 * SubmitBidResult.
 */
package cn.torroria.wallet.model.card_pay;

/**
 * Body of WalletService.getPasswordIsRight: the pay password to check for a user.
 */
public class ComparePasswordBody {
    private String userId;
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
