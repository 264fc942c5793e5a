// Stand-in for AMap search SDK (com.amap.api.services.route.RideRouteResult): the argument type of
// RouteSearch.OnRouteSearchListener.onRideRouteSearched. The app plans drive routes only, so
// nothing is ever delivered in it.
package com.amap.api.services.route;

/**
 * Has no getters, unlike the SDK class.
 */
public class RideRouteResult {
}
