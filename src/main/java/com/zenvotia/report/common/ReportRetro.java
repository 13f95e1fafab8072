/*
 * Builds the ReportService Retrofit client through BaseRetro.createService against the host in
 * HOST.
 */
package com.zenvotia.report.common;

import com.zenvotia.common.http.base.BaseRetro;
import com.zenvotia.report.api.ReportService;

/**
 * 上报服务
 */
public class ReportRetro extends BaseRetro {

    public static final String HOST = "https://report.mutual.example";

    public static ReportService getReportService() {
        return createService(HOST, ReportService.class);
    }
}
