// Stand-in for Android-PickerView (com.bigkoo.pickerview): told the options a user confirmed in an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * The chosen index of each column (0 for a column the picker has not got); v is the view that
     * confirmed.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
