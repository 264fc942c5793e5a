/*
 * Holds five string values for a mall pay request as plain getter and setter pairs, with no
 * validation, conversion or defaults. Every field stays null until its setter is called, and the
 * setters store null or empty strings exactly as given.
 */
package cn.torroria.cityfreight.ui_r.model;

public class MallWxPayPostModel {

    private String shopUserId;
    private String appType;
    private String flagChnl;
    private String orderNumbers;
    private String userId;

    public String getShopUserId() {
        return shopUserId;
    }

    public void setShopUserId(String shopUserId) {
        this.shopUserId = shopUserId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getFlagChnl() {
        return flagChnl;
    }

    public void setFlagChnl(String flagChnl) {
        this.flagChnl = flagChnl;
    }

    public String getOrderNumbers() {
        return orderNumbers;
    }

    public void setOrderNumbers(String orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
