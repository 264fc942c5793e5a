/*
 * Builds a NumberPicker over a string list inside an AlertDialog and reports the chosen index
 * through the pickerview library's options listener type.
 */
package com.torroria.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Single-column option pickers.
 */
public final class PickerViewUtil {

    private PickerViewUtil() {
    }

    /**
     * Shows a dialog with a wheel of the items under the title; "确定" tells the listener the index
     * of the chosen item (as options1; options2 and options3 are 0), "取消" closes it. Nothing is
     * shown for a null context or an empty list.
     */
    public static void showPickerView(Context context, final OnOptionsSelectListener listener, String title,
                                      List<String> items) {
        if (context == null || items == null || items.isEmpty()) {
            return;
        }
        final NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the wheel's inner text field, so the values cannot be typed over and
        // only scrolling chooses one.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setDisplayedValues(items.toArray(new String[0]));
        picker.setMinValue(0);
        // Values run from 0 to size-1, one per displayed item; for example, 3 items give 0, 1 and
        // 2. The labels are set first, so their count already covers this range.
        picker.setMaxValue(items.size() - 1);
        // The wheel stops at the first and last items instead of looping around.
        picker.setWrapSelectorWheel(false);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The picker itself is passed as the view argument.
                            listener.onOptionsSelect(picker.getValue(), 0, 0, picker);
                        }
                    }
                })
                .show();
    }
}
