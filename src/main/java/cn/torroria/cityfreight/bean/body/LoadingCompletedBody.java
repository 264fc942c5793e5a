/*
 * Carries an order id plus one remaining-capacity choice: an option id with its description,
 * amount and unit, all text except the id.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Remaining capacity reported when loading is done; id -1 marks a typed-in amount.
 */
public class LoadingCompletedBody {

    private String orderId;
    /**
     * An unset int is 0, not -1, so a typed-in amount needs -1 set explicitly.
     */
    private int id;
    private String description;
    /**
     * Kept as text, as entered, beside the separate unit string.
     */
    private String loadingCapacity;
    private String unit;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLoadingCapacity(String loadingCapacity) {
        this.loadingCapacity = loadingCapacity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
