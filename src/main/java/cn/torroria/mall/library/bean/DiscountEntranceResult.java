/*
 * Holds four text flags that are read only through getters. The class interprets none of them, so
 * every comparison against "0" is made by the code that reads the flag.
 */
package cn.torroria.mall.library.bean;

/**
 * Switches of the mall home's entrances. Each value is a flag in text: "0" means on for the car
 * entries (the second-hand truck list is opened instead of the buy-car page) and off for the
 * coupon entrance.
 */
public class DiscountEntranceResult {

    /**
     * "0" hides the coupon entrance; anything else shows it.
     */
    private String couponsShow;
    /**
     * Car entry switch for app type 1.
     */
    private String carEntryForSsd;
    /**
     * Car entry switch for app type 2.
     */
    private String carEntryForYlgj;
    /**
     * Car entry switch for app type 3 (this app).
     */
    private String carEntryForCity;

    /**
     * Returns the raw text, which is null when the answer lacks the field; null is not "0", so it
     * falls under "anything else".
     */
    public String getCouponsShow() {
        return couponsShow;
    }

    public String getCarEntryForSsd() {
        return carEntryForSsd;
    }

    public String getCarEntryForYlgj() {
        return carEntryForYlgj;
    }

    public String getCarEntryForCity() {
        return carEntryForCity;
    }
}
