/*
 * Top-up request with setters only: who pays, the amount as text, and the account number of the
 * card charged.
 */
package com.torroria.common.model.pocket;

/**
 * Body of the wallet top-up route: the amount and the bound card it is taken from.
 */
public class PayReq {
    private String userId;
    private String money;
    private String accountNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
