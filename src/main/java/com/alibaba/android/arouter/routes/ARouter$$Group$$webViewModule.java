/*
 * Adds the web view group's single route, an activity entry for MutualWebViewActivity, to the
 * caller's map when loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fendetor.webview.MutualWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$webViewModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any entry already stored under this key rather than adding a second one.
    atlas.put("/webViewModule/act/start", RouteMeta.build(RouteType.ACTIVITY, MutualWebViewActivity.class, "/webviewmodule/act/start", "webviewmodule", null, -1, Integer.MIN_VALUE));
  }
}
