/*
 * Takes a tag and a message and does nothing with them.
 */
package com.fendetor.pay;

public class SoutUtil {
    public static void sout(String tag, String info) {
    }
}
