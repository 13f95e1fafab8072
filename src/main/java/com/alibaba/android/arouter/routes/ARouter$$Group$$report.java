/*
 * Registers the report group's only route, so that the path /report/provider/main resolves to a
 * provider-type RouteMeta for ReportOtherPresenter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvotia.report.biz.ReportOtherPresenter;

import java.util.Map;

public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name "report" must match the key under which ARouter$$Root$$app lists this class,
    // or this route is never loaded.
    atlas.put("/report/provider/main", RouteMeta.build(RouteType.PROVIDER, ReportOtherPresenter.class, "/report/provider/main", "report", null, -1, Integer.MIN_VALUE));
  }
}
