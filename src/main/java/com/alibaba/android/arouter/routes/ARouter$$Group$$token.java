/*
 * Registers the token group's only route, so that the path /token/provider/main resolves to a
 * provider-type RouteMeta for TokenPresenter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvotia.account.presenter.TokenPresenter;

import java.util.Map;

public class ARouter$$Group$$token implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name "token" must match the key under which ARouter$$Root$$app lists this class,
    // or this route is never loaded.
    atlas.put("/token/provider/main", RouteMeta.build(RouteType.PROVIDER, TokenPresenter.class, "/token/provider/main", "token", null, -1, Integer.MIN_VALUE));
  }
}
