/*
 * Wraps a single DriverInfo under data; getData returns the field as is, which is null until
 * assigned.
 */
package cn.torroria.cityfreight.bean.response;

import com.torroria.common.model.tcps.DriverInfo;

public class DriverInfoResult {
    private DriverInfo data;

    public DriverInfo getData() {
        return data;
    }
}
