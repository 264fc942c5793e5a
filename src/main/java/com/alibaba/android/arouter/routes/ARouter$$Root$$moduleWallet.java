/*
 * Points groups "recharge" and "wallet" at their route classes. Each key must equal the group name
 * that its routes declare.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the root table of the wallet and recharge groups.
 */
public class ARouter$$Root$$moduleWallet implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("recharge", ARouter$$Group$$recharge.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
  }
}
