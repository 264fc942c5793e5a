package com.alibaba.android.arouter.routes;

import cn.torroria.cityfreight.ui.usercenter.ui.LoginActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the app group, the login page the login
 * interceptors open (AppLoginRoute).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/login_path", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login_path", "app", null, -1, -2147483648));
  }
}
