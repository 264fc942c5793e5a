// Stand-in for AMap navigation SDK (com.autonavi.tbt.TrafficFacilityInfo): the argument type of
// the oldest traffic-facility callback. Guidance is not rebuilt, so the stand-in never delivers one.
package com.autonavi.tbt;

/**
 * This stub has no fields, while the navigation SDK's class describes the traffic facility it
 * reports.
 */
public class TrafficFacilityInfo {
}
