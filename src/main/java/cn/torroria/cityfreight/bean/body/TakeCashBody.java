/*
 * Sends the user id, the payout account type, the account and real name, and the amount to
 * withdraw.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Withdrawal of a carrier's balance to an account (type 0 = Alipay).
 */
public class TakeCashBody {

    private String userId;
    private int type;
    private String account;
    private String realName;
    /**
     * A double, so values such as 0.1 aren't exact; the amount is passed through as given, without
     * rounding or range checks.
     */
    private double amount;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
