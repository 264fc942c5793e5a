// Stand-in for jzxiang pickerview (com.jzxiang.pickerview): which columns the time picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /**
     * Date (month and day), hour and minute.
     */
    MONTH_DAY_HOUR_MIN
}
