// Stand-in for jeesoft pickerview (cn.jeesoft.widget.pickerview): two linked wheel columns (platform NumberPickers); the second column's items depend on the first's selection.
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class CharacterPickerView extends LinearLayout {

    private final NumberPicker mPicker1;
    private final NumberPicker mPicker2;
    private List<String> mOptions1 = new ArrayList<>();
    private List<List<String>> mOptions2 = new ArrayList<>();
    private OnOptionChangedListener mListener;

    public CharacterPickerView(Context context) {
        this(context, null);
    }

    public CharacterPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mPicker1 = newColumn(context);
        mPicker2 = newColumn(context);
        mPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecondColumn(newVal, mPicker2.getValue());
                notifyChanged();
            }
        });
        mPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifyChanged();
            }
        });
    }

    private NumberPicker newColumn(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * options1: the first column; options2.get(i): the second column while item i of the first is
     * selected. Selects the first item of each.
     */
    public void setPicker(List<String> options1, List<List<String>> options2) {
        mOptions1 = options1 == null ? new ArrayList<String>() : options1;
        mOptions2 = options2 == null ? new ArrayList<List<String>>() : options2;
        fill(mPicker1, mOptions1, 0);
        fillSecondColumn(0, 0);
    }

    /**
     * Selects item option1 of the first column and option2 of the second (clamped to the lists).
     */
    public void setSelectOptions(int option1, int option2) {
        fill(mPicker1, mOptions1, option1);
        fillSecondColumn(mPicker1.getValue(), option2);
    }

    public void setOnOptionChangedListener(OnOptionChangedListener listener) {
        mListener = listener;
    }

    private void fillSecondColumn(int option1, int option2) {
        List<String> items = option1 >= 0 && option1 < mOptions2.size() ? mOptions2.get(option1) : null;
        fill(mPicker2, items == null ? new ArrayList<String>() : items, option2);
        mPicker2.setVisibility(mOptions2.isEmpty() ? GONE : VISIBLE);
    }

    private static void fill(NumberPicker picker, List<String> items, int selected) {
        // Displayed values must never be shorter than the range, so they are cleared first.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (items.isEmpty()) {
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
        } else {
            picker.setMaxValue(items.size() - 1);
            picker.setDisplayedValues(items.toArray(new String[0]));
        }
        picker.setValue(Math.max(0, Math.min(selected, picker.getMaxValue())));
    }

    private void notifyChanged() {
        if (mListener != null) {
            mListener.onOptionChanged(mPicker1.getValue(), mPicker2.getValue(), 0);
        }
    }
}
