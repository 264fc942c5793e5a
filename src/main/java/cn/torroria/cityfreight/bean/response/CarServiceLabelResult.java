/*
 * Extends Entry with a list of LabelsBean items, each an id and a labelName plus a selected flag,
 * the only field with a setter. Because LabelsBean is Serializable, selected is serialized with
 * the id and name, so the ticks survive being passed on.
 */
package cn.torroria.cityfreight.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Labels a carrier can give his car. Extends Entry so ApiPredicate can drop failed answers.
 */
public class CarServiceLabelResult extends Entry {
    private List<LabelsBean> labels;

    public List<LabelsBean> getLabels() {
        return labels;
    }

    /**
     * Serializable: the list travels in a Bundle to the third authentication step.
     */
    public static class LabelsBean implements Serializable {
        private int id;
        private String labelName;
        /**
         * Local tick state of the label picker; the backend does not send it.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
