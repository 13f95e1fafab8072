/*
 * Tells ARouter which group class fills in the routes for each group name. A group's routes are
 * loaded only through the class listed here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group name inside the RouteMeta entries of the listed class, as
    // "token" and "report" do.
    routes.put("loginModule", ARouter$$Group$$loginModule.class);
    routes.put("webViewModule", ARouter$$Group$$webViewModule.class);
    routes.put("token", ARouter$$Group$$token.class);
    routes.put("report", ARouter$$Group$$report.class);
  }
}
