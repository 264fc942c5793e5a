/*
 * Mutable holder pairing an oil type id with its models; OilTypeString.getOilTypeName turns the id
 * into the label, e.g. "2" gives 柴油.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

import java.util.List;

/**
 * One oil type (汽油, 柴油, 天然气 by its type id) and the oil models offered under it, used to
 * build the filter labels.
 */
public class AddOilLabelsBean {
    /**
     * The type id as text, "1" to "3"; getOilTypeName trims it, so " 1" still gives 汽油.
     */
    private String oilType;
    /**
     * Null until setData is called, so code that iterates it must check for null first.
     */
    private List<OilTypeData> data;

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public List<OilTypeData> getData() {
        return data;
    }

    public void setData(List<OilTypeData> data) {
        this.data = data;
    }

    /**
     * One oil model: its display name (e.g. "92#") and its oil number id.
     */
    public static class OilTypeData {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
