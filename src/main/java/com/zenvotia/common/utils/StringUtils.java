/*
 * Small string helpers: empty checks via TextUtils and an MD5 digest rendered as lowercase hex.
 */
package com.zenvotia.common.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 为空时返回默认值
     */
    public static String isEmptyDef(String str, String def) {
        return TextUtils.isEmpty(str) ? def : str;
    }

    /**
     * 32位小写md5，str为null时按""处理
     */
    public static String md5Encode(String str) {
        if (str == null) {
            str = "";
        }
        try {
            // The string is encoded as UTF-8 before hashing, giving a 16-byte digest.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from sign-extending, e.g. byte -1 prints
                // as "ff"; two digits per byte turn 16 bytes into 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
            return str;
        }
    }
}
