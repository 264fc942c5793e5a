/*
 * Mutable list item: the server fields plus a check flag, all with getters and setters so the
 * dialog can read and toggle them. check starts as false.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * One remaining-capacity choice shown in the pick-up dialog, with its checked state.
 */
public class CapacityBody {

    private int id;
    private String description;
    private String unit;
    private String loadingCapacity;
    /**
     * Not part of the server data; it only holds the item's selection state in the dialog.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLoadingCapacity() {
        return loadingCapacity;
    }

    /**
     * loadingCapacity is text, so comparing it with another amount needs parsing first.
     */
    public void setLoadingCapacity(String loadingCapacity) {
        this.loadingCapacity = loadingCapacity;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
