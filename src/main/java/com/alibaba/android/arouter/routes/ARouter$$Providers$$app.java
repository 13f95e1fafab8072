/*
 * Maps provider interface names to route metadata, so a lookup by interface type, not by path,
 * finds the implementing presenter. Each entry repeats the path and group used in the matching
 * group file, so both lookups reach the same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zenvotia.account.presenter.TokenPresenter;
import com.zenvotia.report.biz.ReportOtherPresenter;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the fully qualified interface name as a string, so renaming or moving the
    // interface breaks this lookup without any compile error.
    providers.put("com.zenvotia.common.modular.provider.iprovider.ITokenProvider", RouteMeta.build(RouteType.PROVIDER, TokenPresenter.class, "/token/provider/main", "token", null, -1, Integer.MIN_VALUE));
    providers.put("com.zenvotia.common.modular.provider.iprovider.IReportProvider", RouteMeta.build(RouteType.PROVIDER, ReportOtherPresenter.class, "/report/provider/main", "report", null, -1, Integer.MIN_VALUE));
  }
}
