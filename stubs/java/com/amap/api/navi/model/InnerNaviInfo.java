// Stand-in for AMap navigation SDK (com.amap.api.navi.model.InnerNaviInfo): the argument type of a navigation callback. Guidance is not rebuilt, so the stand-in never delivers one.
package com.amap.api.navi.model;

public class InnerNaviInfo {
}
