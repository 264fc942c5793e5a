/*
 * Tells ARouter which class holds the routes of group "common". That class's loadInto runs only
 * when a path of the group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the root table of the common group.
 */
public class ARouter$$Root$$moduleCommon implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("common", ARouter$$Group$$common.class);
  }
}
