/*
 * Mutable request bean holding a target bank card id, an amount and a pay password, each filled
 * through its own setter.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Withdrawal from the wallet to a bank card, confirmed with the pay password.
 */
public class WalleWithDrawalModle {

    private String bankCardId;
    /**
     * A primitive double, so an unset amount reads 0.0 rather than null.
     */
    private double amount;
    private String passWord;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
