/*
 * Holds the two-level list behind the abnormal-order report: each AbnormalBean is a category, and
 * its childTypes are AbnormalData reasons, each with its own selected flag. All flags are plain
 * mutable fields that nothing here ties together, so any rule linking a category's flags to its
 * reasons' flags lives with the code that sets them.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

/**
 * One category of the abnormal-order report with its child reasons. selected marks the category
 * holding the chosen reasons, show whether its children are expanded.
 */
public class AbnormalBean {
    private String title;
    /**
     * May stay null until set, and getChildTypes returns this same list, so changes made through
     * it change the bean.
     */
    private List<AbnormalData> childTypes;
    private boolean selected;
    private boolean show;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AbnormalData> getChildTypes() {
        return childTypes;
    }

    public void setChildTypes(List<AbnormalData> childTypes) {
        this.childTypes = childTypes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * A single reason under a category; its title is fixed at construction, and only selected can
     * change afterwards.
     */
    public static class AbnormalData {
        private String title;
        private boolean selected;

        public AbnormalData(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
