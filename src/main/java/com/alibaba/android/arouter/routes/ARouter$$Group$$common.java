/*
 * Maps the two common-group paths to the web view and picture screens. Each entry also lists typed
 * extras: FIXED_TITLE has its own code, and CONTENT, TITLE and URL share one. The picture screen's
 * pictures and position carry different codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.common.ui.broswer.SimpleWebViewActivity;
import com.torroria.common.ui.picture.ScanPictureActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the routes of the common group.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/browser/simple_web_view", RouteMeta.build(RouteType.ACTIVITY, SimpleWebViewActivity.class, "/common/browser/simple_web_view", "common", new HashMap<String, Integer>() {{put("FIXED_TITLE", 0); put("CONTENT", 8); put("TITLE", 8); put("URL", 8); }}, -1, -2147483648));
    atlas.put("/common/picture/scan_picture", RouteMeta.build(RouteType.ACTIVITY, ScanPictureActivity.class, "/common/picture/scan_picture", "common", new HashMap<String, Integer>() {{put("pictures", 9); put("position", 3); }}, -1, -2147483648));
  }
}
