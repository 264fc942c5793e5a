/*
 * Read-only publishing settings added to Entry's state and message: isProhibit gates publishing,
 * while level, paymentMode and units carry no further rules here.
 */
package cn.torroria.cityfreight.bean.response;

public class DeliverGoodsModelResult extends Entry {
    private int level;
    private int paymentMode;
    private String units;
    /**
     * 0 = the user may publish goods.
     */
    private int isProhibit;

    public int getLevel() {
        return level;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public String getUnits() {
        return units;
    }

    public int getIsProhibit() {
        return isProhibit;
    }
}
