// Stand-in for AMap location SDK (com.amap.api.location.AMapLocationClientOption): the settings
// callers give a location client. The stand-in client answers from a setting, so the mode and
// the interval change nothing; each startLocation delivers one fix.
package com.amap.api.location;

public class AMapLocationClientOption {

    /**
     * Only Hight_Accuracy exists here; the SDK's enum also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }
}
