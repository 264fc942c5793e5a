// Stand-in for jeesoft pickerview (cn.jeesoft.widget.pickerview): told when the selection of a CharacterPickerView changes.
package cn.jeesoft.widget.pickerview;

public interface OnOptionChangedListener {

    /**
     * The selected index of each column; 0 for a column the picker has not got.
     */
    void onOptionChanged(int option1, int option2, int option3);
}
