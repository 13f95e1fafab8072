/*
 * Static helpers for forms and display. An EditText filter drops spaces and punctuation, and a
 * 1200 ms click throttle is held in one static timestamp. Amounts are formatted as plain, 万 or 亿
 * strings through formatNumber and zeroFill. Name and ID-number checks show a toast on failure, a
 * zodiac lookup maps years, and canShowDate checks that an ad timestamp saved in shared
 * preferences is at least 48 hours old.
 */
package com.util;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenvotia.common.utils.SpUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonMethod {

    /**
     * 用于编辑框设置输入过滤
     */
    public static void setEditTextInhibitInput(EditText editText) {
        if (editText != null) {
            InputFilter filter = (source, start, end, dest, dstart, dend) -> {
                // Blocks only an inserted chunk that is exactly one space; a longer chunk that
                // contains spaces is not caught here.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            };
            InputFilter filter2 = (source, start, end, dest, dstart, dend) -> {
                // If the inserted chunk contains any listed ASCII or full-width punctuation mark,
                // the whole chunk is dropped, not just the matching characters.
                Pattern p = Pattern.compile("[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]");
                Matcher m = p.matcher(source.toString());
                if (m.find()) {
                    return "";
                }
                return null;
            };
            // setFilters replaces any filters already on the field, such as a length limit, with
            // just these two.
            editText.setFilters(new InputFilter[]{filter, filter2});
        }
    }

    private static final long FAST_CLICK_TIME = 1200; // 快速点击的间隔
    private static long lastClickTime;

    /**
     * 判断是否在间隔时间内重复点击
     */
    public static boolean isSlowFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // A call within 1200 ms of the last accepted call returns true and leaves lastClickTime
        // unchanged, so the window runs from the last accepted click: calls at t, t+1000 and
        // t+1300 give false, true, false.
        if (0 < timeD && timeD < FAST_CLICK_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    private static final String TEN_THOUSAND_UNIT = "万";
    private static final Double TEN_THOUSAND = 10000D;
    private static final Double ONE_MILLION = 1000000D;

    private static final String HUNDRED_MILLION_UNIT = "亿";
    private static final Double HUNDRED_MILLION = 100000000D;

    /**
     * 1000000及以下显示具体数字，不显示元
     * 1000000以上、100000000以下，以万为单位，保留两位小数。
     * 100000000及以上，以亿为单位，保留两位小数。
     */
    public static String amountConversion(long amount) {
        double currentNumber = Double.parseDouble(String.valueOf(amount));
        double resultNumber;
        String resultStr = "";
        if (currentNumber > ONE_MILLION && currentNumber < HUNDRED_MILLION) {
            resultNumber = currentNumber / TEN_THOUSAND;
            double temp;
            // Rounds half up to two places: 1234567 gives 123.4567, shown as
            // "123.46万", and 1235678 rounds to "123.57万".
            temp = formatNumber(resultNumber, 2, true);
            // Rounding can lift a value just under 100000000 to 10000.00万; 99999999 gives
            // 9999.9999, which rounds to 10000.0, so it is shown as 1.00亿 instead.
            if (temp == TEN_THOUSAND) {
                resultStr = zeroFill(temp / TEN_THOUSAND) + HUNDRED_MILLION_UNIT;
            } else {
                resultStr = zeroFill(temp) + TEN_THOUSAND_UNIT;

            }
        } else if (currentNumber >= HUNDRED_MILLION) {
            resultNumber = currentNumber / HUNDRED_MILLION;
            // 123456789 gives 1.23456789, which rounds to "1.23亿".
            resultStr = zeroFill(formatNumber(resultNumber, 2, true)) + HUNDRED_MILLION_UNIT;
        } else {
            // Amounts up to 1000000, including zero and negatives, only get padded; 500 becomes
            // "500.00".
            resultStr = zeroFill(currentNumber);
        }
        return resultStr;
    }

    /**
     * 格式化数字
     *
     * @param amount   金额
     * @param scale    小数点后几位
     * @param isCartor 是否四舍五入，否则直接舍去
     */
    public static Double formatNumber(double amount, int scale, boolean isCartor) {
        // The BigDecimal holds the exact binary value of the double, so rounding acts on that
        // value; 1.005 is stored just below 1.005 and comes out as 1.0 even with HALF_UP.
        BigDecimal bigDecimal = new BigDecimal(amount);
        if (isCartor) {
            return bigDecimal.setScale(scale, RoundingMode.HALF_UP).doubleValue();
        }
        return bigDecimal.setScale(scale, RoundingMode.DOWN).doubleValue();
    }

    /**
     * 补全小数点后面的零，至少保留两位小数
     */
    public static String zeroFill(double text) {
        String conversionText = String.valueOf(text);
        // Only a fractional part shorter than two digits is padded: 1.5 becomes "1.50", while
        // 1.234 is left as is, since nothing is trimmed.
        if (conversionText.indexOf(".") < 0) {
            conversionText = conversionText + ".00";
        } else {
            if (conversionText.substring(conversionText.indexOf(".") + 1).length() < 2) {
                conversionText = conversionText + "0";
            }
        }
        return conversionText;
    }

    // 姓名长度为2-15 姓名不能为空
    private static final int TEXT_MAX_LENGTH = 15;

    public static boolean getNameIsLegal(String name, boolean sensitiveFlag) {
        // isEmpty catches null and the empty string; a name of only spaces passes these checks and
        // then fails the pattern below.
        if (TextUtils.isEmpty(name)) {
            SdToast.showNormal("姓名不能为空");
            return false;
        } else if (name.trim().length() > TEXT_MAX_LENGTH) {
            SdToast.showNormal("姓名长度不能超过" + TEXT_MAX_LENGTH + "字");
            return false;
        }
        Pattern pattern = Pattern.compile("^[\u3400-\u9FFF]+·?[\u3400-\u9FFF]+$");
        Matcher matcher = pattern.matcher(name);
        if (!matcher.matches()) {
            SdToast.showNormal("姓名格式不正确");
            return false;
        } else if (sensitiveFlag) {
            // The sensitive-word check runs only when sensitiveFlag is true and the format check
            // has passed.
            if (SensitiveWordsFilterUtil.contains(name)) {
                SdToast.showNormal("您的姓名填写错误，需填写正确的姓名");
                return false;
            }

        }
        return true;
    }

    // 身份证，长度为15-18位
    public static boolean iDCardIsLegal(String iDCard) {
        if (TextUtils.isEmpty(iDCard)) {
            SdToast.showNormal("身份证不能为空");
            return false;
        }
        // A nonzero first digit, then 13 to 16 digits, then a digit or X, giving 15 to 18
        // characters; only the shape is checked.
        Pattern pattern = Pattern.compile("^[1-9]\\d{13,16}([0-9]|X|x)$");
        Matcher matcher = pattern.matcher(iDCard);
        if (!matcher.matches()) {
            SdToast.showNormal("身份证格式不正确");
            return false;
        }

        return true;
    }


    public static String getYear(int year) {
        if (year < 1900) {
            return "未知";
        }
        String[] years = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗",
                "猪"};
        // 1900 maps to the first entry; 2024 gives 124 % 12 = 4, the fifth entry. Years below 1900
        // return early, so the index is never negative.
        int chineseEra = (year - 1900) % 12;
        return years[chineseEra];
    }

    public static String HOME_AD_SHOW_TIME = "home_ad_show_time";
    public static String HOME_AD_SHOW_24_TIME = "home_ad_show_24_time";

    public static boolean canShowDate() {
        long oldTime = SpUtils.getInstance().initSp(CommonMethod.HOME_AD_SHOW_TIME).getLongData(CommonMethod.HOME_AD_SHOW_24_TIME, 0);
        long currentTime = System.currentTimeMillis();
        // 172800000 ms is 48 hours; when nothing is stored, the default 0 makes the difference far
        // larger, so this returns true.
        return currentTime - oldTime >= 172800000L;
    }

    public static String SAVE_PERMISSION = "save_permission";
    public static String SAVE_PERMISSION_DATA = "save_permission_data";
    public static String SAVE_PERMISSION_PHONE_STATUS_DATA = "save_permission_phone_status_data";
    public static String SAVE_READ_PHONE_STATE = "save_phone_state_permission";

}
