/*
 * Decides whether a click should be ignored because the same view was clicked within 500 ms. The
 * state is static, so every caller shares one window, and a click on a different view always
 * resets it.
 */
package com.fendetor.pay;

public class OnMultiClickUtils {

    private static long lastClickTime;
    private static int lastViewHashCode;
    private static final int MIN_CLICK_DELAY_TIME = 500;

    public static boolean isFastClick(int viewHashCode) {
        boolean flag = false;
        long currentClickTIme = System.currentTimeMillis();
        if (lastClickTime == 0 && lastViewHashCode == 0) {
            lastClickTime = currentClickTIme;
            lastViewHashCode = viewHashCode;
            return false;
        }
        if (lastViewHashCode != viewHashCode) {
            lastViewHashCode = viewHashCode;
            lastClickTime = currentClickTIme;
            return flag;
        }

        // Only accepted clicks move lastClickTime. Clicks at 1000, 1400 and 1600 ms return false,
        // true, false, because 1600 is 600 ms after 1000; a gap of exactly 500 ms still counts as
        // fast.
        if ((currentClickTIme - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            lastClickTime = currentClickTIme;
        }
        return flag;
    }

}
