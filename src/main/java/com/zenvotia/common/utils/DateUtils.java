/*
 * Formats the current time with any SimpleDateFormat pattern; Format holds named patterns to pass
 * in through getFormatStr().
 */
package com.zenvotia.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 日期格式
     */
    public enum Format {
        YMdHms("yyyy-MM-dd HH:mm:ss");

        private final String formatStr;

        Format(String formatStr) {
            this.formatStr = formatStr;
        }

        public String getFormatStr() {
            return formatStr;
        }
    }

    /**
     * 按格式返回当前时间，如 2020-05-01 08:30:00
     */
    public static String getNowDateText(String format) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; an
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }
}
