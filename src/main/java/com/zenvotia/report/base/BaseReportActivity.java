/*
 * Reports a page-enter event each time the activity resumes and a page-leave event each time it
 * pauses. The leave event carries a "during" parameter with the milliseconds between the two:
 * resumed at 1000 and paused at 4500 gives "3500".
 */
package com.zenvotia.report.base;

import com.zenvotia.common.base.BaseActivity;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

/**
 * @Description :一级公共页面，自带上报一些公共参数
 */
public abstract class BaseReportActivity<P extends BasePresenter> extends BaseActivity<P> {
    private long startTime;

    @Override
    protected void onResume() {
        super.onResume();
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "", null);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_LEAVE,
                "",new CustomParams().addParam("during",String.valueOf(System.currentTimeMillis() - startTime)));
    }
}
