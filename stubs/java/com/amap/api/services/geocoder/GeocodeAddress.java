// Stand-in for AMap search SDK (com.amap.api.services.geocoder.GeocodeAddress): one keyword
// geocode hit.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Only address and point, unlike the SDK class's province, city and district getters.
 */
public class GeocodeAddress {
    private final String formatAddress;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(String formatAddress, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.latLonPoint = latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
