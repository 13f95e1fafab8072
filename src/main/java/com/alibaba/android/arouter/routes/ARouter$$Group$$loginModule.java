/*
 * Adds the login group's single route, an activity entry for LoginActivity, to the map the caller
 * passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fendetor.login.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$loginModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case, while the path and group stored in the metadata are lowercase.
    atlas.put("/loginModule/act/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/loginmodule/act/login", "loginmodule", null, -1, Integer.MIN_VALUE));
  }
}
