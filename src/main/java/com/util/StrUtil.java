/*
 * Static helpers that turn timestamps, amounts and user fields into display strings, plus light
 * checks on URLs and phone numbers. Each method is stateless and builds its own SimpleDateFormat
 * or DecimalFormat on every call, so callers share no formatter state. The amount helpers divide
 * by 10000 for the 万 unit or by 100 for fen to yuan, and convertYuanByFen parses a string and then
 * hands off to formateFen2Yuan.
 */
package com.util;

import android.text.TextUtils;

import com.fendetor.entity.UserInfoV2Entity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StrUtil {

    /**
     * 用户发布历史时间格式化方法
     * @param time
     * @return
     */
    public static final String formatePubHisTime(long time){

        // SimpleDateFormat built from a pattern alone uses the device's default time zone and
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_yearS = new SimpleDateFormat("yyyy");

        long nowTime = System.currentTimeMillis();
        String yearStr = sdf_yearS.format(new Date(nowTime));

        String timeStr = sdf.format(new Date(time));

        // The current year's four digits are searched for in the full date. When they are found,
        // the year is dropped and only month-day is returned. Otherwise the full year-month-day
        // text is returned.
        boolean matchOk = timeStr.contains(yearStr);

        if(matchOk){
            return new SimpleDateFormat("MM-dd").format(new Date(time));
        }
        return timeStr;
    }

    /**
     * 将 12-04 形式的日期转换为 12月04日，格式不符时返回 null
     * @param dateTime
     * @return
     */
    public final static String spliteDate(String dateTime){

        if(!TextUtils.isEmpty(dateTime)){
            // split drops trailing empty strings, so "12-" yields one part and returns null. Any
            // text with more than one dash also returns null.
            String[] dates =   dateTime.split("-");
            if(dates.length == 2){
                return dates[0]+"月"+dates[1]+"日";
            }else{
                return null;
            }
        }else{
            return null;
        }
    }

    public final static String forHomeNumStr(Double num) {
        // The pattern groups digits and keeps no fraction digits. Under DecimalFormat's default
        // half-even rounding, 1234567.8 becomes "1,234,568".
        java.text.DecimalFormat df = new java.text.DecimalFormat("###,###,###,###,###");
        return df.format(num);
    }

    public final static String formateWanStr(Double num){

        return formateWanStr(num,false);
    }

    public final static String formateWanStr(Double num, boolean needWan){

        Double dif = null;
        if(needWan){
            // With needWan, the value is truncated to whole units of 10000 before formatting, and
            // the pattern has no grouping, so 123456789 gives "12345".
            long l = num.longValue()/10000;
            dif = Double.valueOf(l);
        }else{
            // Without needWan, the fraction is kept and then rounded by the grouped pattern:
            // 123456789 gives 12345.6789, shown as "12,346".
            dif = num/10000d;
        }
        java.text.DecimalFormat df = null;
        if(needWan){
            df = new java.text.DecimalFormat("######");
        }else {
            df = new java.text.DecimalFormat("#,###");
        }
        return df.format(dif);
    }

    public final static String formateWanSimple(Double num){
        // The cast truncates toward zero, and 25000 gives "2万". Below 10000, such as 9999, the
        // quotient is 0, so the raw Double text "9999.0" is returned instead.
        int dif = (int) (num/10000d);
        if(dif <= 0){
            return ""+num;
        }else{
            return dif+"万";
        }
    }

    public final static String formateWanSimple(Double num, boolean isYuan){

        // This truncates like the one-argument form but never falls back to the raw value, so 9999
        // yields "0", or "0万" when isYuan is set.
        int dif = (int) (num/10000d);

        if(isYuan){
            return dif+"万";
        }else {
            return ""+dif;
        }

    }

    public final static String formateStr(Double num){

        String str = "";

        // Amounts up to and including 10000 are shown in whole yuan, so 10000 gives "10000元".
        // Anything larger is shown in units of 万.
        if(num>10000d){

            Double dif = num/10000d;

            // Above 1000 万 (num over 10,000,000), the quotient is rounded and grouped, so 12345678
            // gives "1,235万元". Smaller quotients are truncated, so 56789 gives "5万元".
            if(dif.doubleValue()>1000d){
                java.text.DecimalFormat df = new java.text.DecimalFormat("#,###");
                str = df.format(dif) + "万元";
            }else{
                str = dif.intValue() + "万元";
            }
        }else{
             str = num.intValue() + "元";
        }

        return str;
    }

    public final static String formateFen2Yuan(long val){
        String str = null;

        // Negative amounts return null. Otherwise 12345 fen gives "123.45" and 5 gives "0.05".
        if(val>=0){
            double dif = val/100d;

            java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
            str = df.format(dif);
        }

        return  str;
    }


    public final static boolean isWebUrlLegal(String url){

        // This is only a case-sensitive prefix check, so "https" addresses pass as well.
        if(!TextUtils.isEmpty(url) && url.startsWith("http")){
            return true;
        }else {
            return false;
        }
    };

    public final static boolean isPhoneLegel(String phone) {
        // Only the length is checked; the characters are not inspected.
        if (phone != null && phone.length() == 11)
            return true;
        else
            return false;
    }

    public final static String formateMsgTime(long msgTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(msgTime));
    }

    public final static String formateMonth(long val){
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(new Date(val));
    }

    public final static String convertYuanByFen(String fen){
        String yuan = null;

        try{
            // A null or non-numeric string makes Long.valueOf throw. The exception is caught and
            // null is returned, which is also the result for negative values.
            yuan = formateFen2Yuan(Long.valueOf(fen));
        }catch(Exception e){
            e.printStackTrace();
        }

        return yuan;
    }

    public final static boolean isEmpty(String str){
        // The literal text "null", in any letter case, also counts as empty.
        return TextUtils.isEmpty(str) ||str.toLowerCase().equals("null") ;
    }

    public static final String getNickName(UserInfoV2Entity ent){

        String nickName = "";
        if(ent!=null){
            if(!TextUtils.isEmpty(ent.nickName)){
                nickName = ent.nickName;
            }else {
                String mobile = ent.mobile;
                // With no nickname, a mobile longer than four characters gives "用户" followed by
                // its last four characters. Otherwise, or when the entity is null, the result is
                // an empty string.
                if(!TextUtils.isEmpty(mobile) && mobile.length()>4){
                    nickName = "用户"+mobile.substring(mobile.length()-4);
                }
            }
        }

        return nickName;
    }



}
