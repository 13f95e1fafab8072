/*
 * Static facade for reporting. It sorts a caller's parameters into ordinary and special ones, then
 * routes the event to the plain or the special path of ReportInstance.
 */
package com.zenvotia.report;

import android.text.TextUtils;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

import java.lang.reflect.Field;
import java.util.Map;

public class ReportUtils {

    public static final String KEY_TEST_CODE_KEY = "report_test_code";

    public static void initReport() {
        ReportInstance.getInstance().initReport();
    }

    public static void loginReport() {
        ReportInstance.getInstance().loginReport();
    }

    /**
     * 业务数据上报，变动的 且 立即上报
     *
     * @param type
     * @param elementCode
     * @param customParams 如果包含report_test_code，也将立即上报
     */
    public static void businessReportImmediately(BusinessNo.BusinessEventType type, String elementCode, CustomParams customParams) {
        businessCustomReport(type, elementCode, customParams, true);

    }

    /**
     * 业务数据上报，变动的
     *
     * @param type
     * @param elementCode
     * @param customParams
     */
    public static void businessReport(BusinessNo.BusinessEventType type, String elementCode, CustomParams customParams) {
        businessCustomReport(type, elementCode, customParams, false);
    }


    private static void businessCustomReport(BusinessNo.BusinessEventType type, String elementCode, CustomParams customParams, boolean isImmediately) {

        // A null or empty map is replaced so the loops below run over an empty map and the report
        // path always receives a non-null map.
        if (CollectionUtil.isMapEmpty(customParams)) {
            customParams = new CustomParams();
        }

        CustomParams specialReports = new CustomParams();
        CustomParams newParams = new CustomParams();

        for (Map.Entry<String, String> entry : customParams.entrySet()) {

            boolean isSpecial = false;
            // getFields() lists BusinessNo's public fields, inherited ones included, and a key
            // that matches one of their names, ignoring case, is special; for example
            // {elementCode:e1, page:home} puts elementCode in specialReports and page in
            // newParams.
            for (Field field : BusinessNo.class.getFields()) {

                if (TextUtils.equals(entry.getKey().toLowerCase(), field.getName().toLowerCase())) {
                    isSpecial = true;
                }

            }

            if (isSpecial) {
                specialReports.addParam(entry.getKey(), entry.getValue());
            } else {
                newParams.addParam(entry.getKey(), entry.getValue());
            }
        }

        // The test-code key is also copied into specialReports; unless it matched a field, it
        // stays in newParams too, so its presence alone sends the event down the special path.
        for (Map.Entry<String, String> entry : customParams.entrySet()) {

            if (TextUtils.equals(entry.getKey().toLowerCase(), KEY_TEST_CODE_KEY.toLowerCase())) {
                specialReports.addParam(entry.getKey(), entry.getValue());
            }

        }

        // With no special keys the original map is reported as it is; otherwise only the ordinary
        // keys go out as params and the special ones travel separately.
        if (CollectionUtil.isMapEmpty(specialReports)) {
            if (isImmediately) {
                ReportInstance.getInstance().businessCustomReportImmediately(type, elementCode, customParams);
            } else {
                ReportInstance.getInstance().businessCustomReport(type, elementCode, customParams);
            }
        } else {
            ReportInstance.getInstance().businessCustomSpecialReport(type, elementCode, newParams, specialReports, isImmediately);
        }

    }

    public static void businessReportCacheSend() {
        ReportInstance.getInstance().businessReportCacheSend();
    }


}
