// Stand-in for AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address a
// reverse geocode finds for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Lacks the SDK class's province, city, township, street and road getters.
 */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String district;
    private final String adCode;
    private final String neighborhood;
    private final String building;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String district, String adCode, String neighborhood,
                     String building, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.district = district;
        this.adCode = adCode;
        this.neighborhood = neighborhood;
        this.building = building;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getBuilding() {
        return building;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
