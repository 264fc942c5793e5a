// Stand-in for jzxiang pickerview (com.jzxiang.pickerview): told the time a user confirmed.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    /**
     * millseconds: the chosen time, epoch milliseconds, within the dialog's min and max.
     */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
