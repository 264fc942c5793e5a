/*
 * Write-only order form that the fuel screens fill through setters. Because it is Serializable it
 * can travel in an Intent to the confirm page, where it is rebuilt, and it can then be sent as the
 * request body. A field whose type is not Serializable would make writing the Intent extra fail at
 * runtime.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

import java.io.Serializable;

/**
 * The fuel order the confirm page creates: station, oil, gun, prices, the amount at the gun, what
 * the user pays, the partner's amount, the discount and the litres. Travels to the confirm page as
 * an Intent extra.
 */
public class CreatOilOrderReq implements Serializable {
    private String driverName;
    private String gasName;
    private String phone;
    /**
     * The oil type id, "1" to "3", as named by OilTypeString.getOilTypeName, e.g. "3" gives 天然气.
     */
    private String oilType;
    private String plateNumber;
    private String gasId;
    private String oilNo;
    private String gunNo;
    /**
     * Three prices per litre as text, as in OilDetailBean: priceGun the station's pump price,
     * priceYfq the discounted price and priceOfficial the national price.
     */
    private String priceGun;
    private String priceYfq;
    private String priceOfficial;
    private String amountGun;
    private String payAmount;
    private String czbAmount;
    private String discountsAmount;
    private String litreNum;
    private String isInvoice;
    /**
     * Every field is text, ids and money included, so the caller formats numbers before setting
     * them.
     */
    private String userId;

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setGasId(String gasId) {
        this.gasId = gasId;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setPriceGun(String priceGun) {
        this.priceGun = priceGun;
    }

    public void setPriceYfq(String priceYfq) {
        this.priceYfq = priceYfq;
    }

    public void setPriceOfficial(String priceOfficial) {
        this.priceOfficial = priceOfficial;
    }

    public void setAmountGun(String amountGun) {
        this.amountGun = amountGun;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setCzbAmount(String czbAmount) {
        this.czbAmount = czbAmount;
    }

    public void setDiscountsAmount(String discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public void setLitreNum(String litreNum) {
        this.litreNum = litreNum;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
