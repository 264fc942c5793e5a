/*
 * Write-only request body sent once our own order exists: orderId names it, and the other fields
 * repeat its gun, price and litre values. With no getters, only serialization reads these fields.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Sends the details of a created fuel order to the fuel partner: amount at the gun, gun number,
 * litres, gun price and unit price.
 */
public class CreatOilOrderCZBReq {
    /**
     * Money and litres are held as text exactly as the caller formatted them; nothing here checks
     * or converts them.
     */
    private String amountGun;
    private String gasId;
    private String gunNo;
    private String orderId;
    private String phone;
    private String priceGun;
    private String priceUnit;
    private String litre;

    public void setAmountGun(String amountGun) {
        this.amountGun = amountGun;
    }

    public void setGasId(String gasId) {
        this.gasId = gasId;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriceGun(String priceGun) {
        this.priceGun = priceGun;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setLitre(String litre) {
        this.litre = litre;
    }
}
