/*
 * Registers /rs/person/auth/driver under group "rs". It opens the same activity as the auth
 * group's route, so either path reaches that screen.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.cityfreight.ui.auth.driver.AuthenticationDriverActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the driver certification screen for the route
 * Mine opens. */
public class ARouter$$Group$$rs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rs/person/auth/driver", RouteMeta.build(RouteType.ACTIVITY, AuthenticationDriverActivity.class, "/rs/person/auth/driver", "rs", null, -1, -2147483648));
  }
}
