// Stand-in for AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): the argument type
// of OnGeocodeSearchListener.onGeocodeSearched. The app starts no asynchronous keyword geocode,
// so nothing is ever delivered in it.
package com.amap.api.services.geocoder;

/**
 * Has no getters, unlike the SDK class.
 */
public class GeocodeResult {
}
