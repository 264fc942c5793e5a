/*
 * Static helpers for route screens. One turns a search-service point into a map LatLng; the others
 * format seconds and metres as short display text.
 */
package cn.torroria.cityfreight.util.maputils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Conversions and display text for map routes.
 */
public class AMapUtil {

    private AMapUtil() {
    }

    /**
     * The map position of a search-result point.
     */
    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * A duration as text: 45 gives "45秒", 600 gives "10分钟", 4500 gives "1小时15分钟".
     */
    public static String getFriendlyTime(int seconds) {
        if (seconds < 60) {
            // Negative input is clamped here, so -5 gives "0秒".
            return Math.max(seconds, 0) + "秒";
        }
        // Integer division drops leftover seconds: 119 gives "1分钟", and 3599 gives "59分钟".
        int minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        int hours = minutes / 60;
        int rest = minutes % 60;
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }

    /**
     * A distance in metres as text: 800 gives "800米", 12345 gives "12.3公里", 20000 gives "20公里".
     */
    public static String getFriendlyLength(int metres) {
        if (metres < 1000) {
            return Math.max(metres, 0) + "米";
        }
        // Rounds to tenths of a kilometre. For 12345, 123.45 rounds to 123, giving "12.3公里". For
        // 19960, 199.6 rounds to 200, a whole tenth count, giving "20公里" with no ".0".
        int tenths = (int) Math.round(metres / 100.0);
        if (tenths % 10 == 0) {
            return (tenths / 10) + "公里";
        }
        return (tenths / 10) + "." + (tenths % 10) + "公里";
    }
}
