/*
 * Registers the single recharge path in group "recharge" and points it at the pay center activity.
 * The entry has no typed extras, so ARouter injects nothing into that screen.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterMainActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the wallet's recharge (RechargeNewRoute) is the
 * pay center opened without a PayModel, which recharges by bank card.
 */
public class ARouter$$Group$$recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/recharge/recharge_bank_w_recharge", RouteMeta.build(RouteType.ACTIVITY, PayCenterMainActivity.class, "/recharge/recharge_bank_w_recharge", "recharge", null, -1, -2147483648));
  }
}
