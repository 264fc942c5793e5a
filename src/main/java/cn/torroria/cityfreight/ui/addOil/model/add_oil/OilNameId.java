/*
 * Mutable pair that callers fill themselves; the name accessors are spelled getOiName and
 * setOiName, and code using the pair must call them that way.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Pairs an oil model's display name (e.g. "92#") with its oil number id.
 */
public class OilNameId {
    private String oilId;
    private String oiName;

    public String getOilId() {
        return oilId;
    }

    public void setOilId(String oilId) {
        this.oilId = oilId;
    }

    public String getOiName() {
        return oiName;
    }

    public void setOiName(String oiName) {
        this.oiName = oiName;
    }
}
