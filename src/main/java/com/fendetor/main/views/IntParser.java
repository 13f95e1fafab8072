/*
 * Parses an optionally signed integer from text, keeping every digit character and skipping all
 * others, so "-1a2" yields -12, and null or empty text yields 0.
 */
package com.fendetor.main.views;

public class IntParser {

    public static int toInt(String orgStr) {
        if (orgStr != null && orgStr.length() != 0) {
            char[] bs = orgStr.toCharArray();
            int start = 0;
            int sign = 0 ;
            if (bs[0] == '+') {
                // 字符有可能是'+'
                sign = 1;
            }
            if (bs[0] == '-') {
                // 字符有可能是'-'
                sign = 2;
            }
            int sum = 0;
            if (sign > 0) {
                start = 1;
            }
            for(int i = start; i < bs.length; ++i) {
                if (Character.isDigit(bs[i])) {
                    // This is plain int arithmetic, so input beyond the int range wraps around.
                    sum = sum * 10 + Character.digit(bs[i], 10);
                }
            }
            return sign == 2 ? - sum : sum;
        } else {
            return 0;
        }
    }
}
