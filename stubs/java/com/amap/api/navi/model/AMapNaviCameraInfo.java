// Stand-in for AMap navigation SDK (com.amap.api.navi.model.AMapNaviCameraInfo): a traffic camera along a route. The stand-in's routes have none.
package com.amap.api.navi.model;

/**
 * Empty here, unlike the SDK's class, which carries the camera's data.
 */
public class AMapNaviCameraInfo {
}
