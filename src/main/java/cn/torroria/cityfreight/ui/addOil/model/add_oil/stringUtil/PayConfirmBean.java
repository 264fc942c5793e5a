/*
 * Mutable carrier of the values the confirm page displays; it survives the Intent round trip
 * through Java serialization. Every value is text that is already formatted for display.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil;

import java.io.Serializable;

/**
 * What the fuel confirm page shows: amount at the gun, litres, gun and oil, gun and discounted
 * prices, the reduction, what the user pays and the partner's amount (czbAmount). Travels as an
 * Intent extra.
 */
public class PayConfirmBean implements Serializable {
    private String amount;
    private String addOilReduce;
    /**
     * realL holds litres, and gunPrice and discountPrice hold per-litre prices; all are text, so
     * parse them before computing anything.
     */
    private String realL;
    private String gunNumber;
    private String gunPrice;
    private String oilNumber;
    /**
     * Nothing here keeps the amounts consistent with each other; the caller must set realPay,
     * amount and addOilReduce from one calculation.
     */
    private String realPay;
    private String discountPrice;
    /**
     * Holds whatever the caller sets, a type id or a name; OilTypeString converts between the two,
     * e.g. "1" and 汽油.
     */
    private String oilType;
    private String gasName;
    private String oilName;
    private String czbAmount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddOilReduce() {
        return addOilReduce;
    }

    public void setAddOilReduce(String addOilReduce) {
        this.addOilReduce = addOilReduce;
    }

    public String getRealL() {
        return realL;
    }

    public void setRealL(String realL) {
        this.realL = realL;
    }

    public String getGunNumber() {
        return gunNumber;
    }

    public void setGunNumber(String gunNumber) {
        this.gunNumber = gunNumber;
    }

    public String getGunPrice() {
        return gunPrice;
    }

    public void setGunPrice(String gunPrice) {
        this.gunPrice = gunPrice;
    }

    public void setOilNumber(String oilNumber) {
        this.oilNumber = oilNumber;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public String getGasName() {
        return gasName;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public String getCzbAmount() {
        return czbAmount;
    }

    public void setCzbAmount(String czbAmount) {
        this.czbAmount = czbAmount;
    }
}
