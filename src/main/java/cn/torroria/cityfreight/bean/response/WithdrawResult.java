/*
 * A withdrawal reply with its own int state and message, plus the bank text and the amount, both
 * kept as strings.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * A withdrawal request's answer. state is numeric; 1 means it failed.
 */
public class WithdrawResult {
    private int state;
    private String message;
    private String bankInfo;
    private String amount;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getAmount() {
        return amount;
    }
}
