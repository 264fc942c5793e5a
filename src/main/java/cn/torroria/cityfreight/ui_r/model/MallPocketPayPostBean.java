/*
 * Request body for paying mall orders from the wallet; it has only setters, so callers set all
 * four fields before sending it.
 */
package cn.torroria.cityfreight.ui_r.model;

/**
 * Pays mall orders from the wallet: the app type, the order numbers (one string), the wallet
 * pay password and the paying user.
 */
public class MallPocketPayPostBean {
    private String appType;
    /**
     * All order numbers travel in this one string; how they are joined is up to the caller.
     */
    private String orderNumbers;
    private String password;
    private String userId;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setOrderNumbers(String orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
