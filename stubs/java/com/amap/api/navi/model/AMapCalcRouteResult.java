// Stand-in for AMap navigation SDK (com.amap.api.navi.model.AMapCalcRouteResult): the result-object form of a route calculation callback. The stand-in reports routes through the int forms only, so it never delivers one.
package com.amap.api.navi.model;

/**
 * Empty here, unlike the SDK's class, which carries the error code and the route ids.
 */
public class AMapCalcRouteResult {
}
