/*
 * Fills ARouter's lookup map for group "app". Each entry ties a path to its activity and group
 * name. Where the screen takes extras, the entry also carries a map from extra names to ARouter
 * type codes. A path not listed here cannot be opened through this group.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.cityfreight.ui.addOil.AddOilDetailActivity;
import cn.torroria.cityfreight.ui.addOil.AddOilHistoryDetailActivity;
import cn.torroria.cityfreight.ui.addOil.AddOilHistoryListActivity;
import cn.torroria.cityfreight.ui.addOil.OrderConfirmActivity;
import cn.torroria.cityfreight.ui.addOil.TorroriaAddOilHomeActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.LoginActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the app group, the add-oil screens and the login
 * page the login interceptors open (AppLoginRoute).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path appears both as the map key and as the third argument, and the two must match. The
    // last two arguments are RouteMeta.build's priority (-1) and its extra flags
    // (Integer.MIN_VALUE).
    atlas.put("/app/login_path", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login_path", "app", null, -1, -2147483648));
    // The inner map names the extras that ARouter may inject into the activity's fields, each with
    // its type code. gasid and data carry different codes, so they are typed differently.
    atlas.put("/app/main/add_oil/station_detail", RouteMeta.build(RouteType.ACTIVITY, AddOilDetailActivity.class, "/app/main/add_oil/station_detail", "app", new HashMap<String, Integer>() {{put("gasid", 8); put("data", 9); }}, -1, -2147483648));
    atlas.put("/app/main/torroria_add_oil_history", RouteMeta.build(RouteType.ACTIVITY, AddOilHistoryListActivity.class, "/app/main/torroria_add_oil_history", "app", null, -1, -2147483648));
    atlas.put("/app/main/torroria_add_oil_order_detail", RouteMeta.build(RouteType.ACTIVITY, AddOilHistoryDetailActivity.class, "/app/main/torroria_add_oil_order_detail", "app", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, -2147483648));
    atlas.put("/app/main/torroria_add_oil_page", RouteMeta.build(RouteType.ACTIVITY, TorroriaAddOilHomeActivity.class, "/app/main/torroria_add_oil_page", "app", null, -1, -2147483648));
    atlas.put("/app/main/torroria_add_oil_station_order_confirm", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/app/main/torroria_add_oil_station_order_confirm", "app", new HashMap<String, Integer>() {{put("mbean", 9); put("req", 9); }}, -1, -2147483648));
  }
}
