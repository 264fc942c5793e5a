/*
 * A wallet reply that keeps its own int state and message rather than Entry's, plus the balance,
 * the password flag and rechargeText.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * The wallet: balance (amount) and walletState (1 = pay password set). state is numeric, 0 = success.
 */
public class WalletInformationResult {
    private int state;
    private String message;
    private int walletState;
    private double amount;
    private String rechargeText;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getWalletState() {
        return walletState;
    }

    public double getAmount() {
        return amount;
    }

    public String getRechargeText() {
        return rechargeText;
    }
}
