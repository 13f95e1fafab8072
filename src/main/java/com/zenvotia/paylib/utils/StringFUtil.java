/*
 * Blank check that also treats the literal text "null" as empty.
 */
package com.zenvotia.paylib.utils;

import android.text.TextUtils;

/**
 * 字符串操作封装类
 */
public class StringFUtil {
    // 判断字符串是否有值，如果为null或者是空字符串或者只有空格或者为"null"字符串，则返回true，否则则返回false。
    public static boolean isEmpty(CharSequence value) {
        // For example, "  " passes TextUtils but trims to length 0, so it counts as empty, while "
        // null" trims to "null" and does not.
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return true;
        } else {
            // 把空格去掉
            value = value.toString().trim();
            return !(value.toString().length() > 0);
        }
    }
}
