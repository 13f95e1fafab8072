/*
 * Serializable share record with count, date, amount, title and notice date as strings, plus vType
 * and vActiveTime.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PShareRecordItemEntity implements Serializable {
    public static final int TYPE_NORMAL=1;
    public static final int TYPE_KF=2;


    /**
     * Primitive int, so it is 0 until set, which matches neither TYPE_NORMAL (1) nor TYPE_KF (2).
     */
    public int vType;
    /**
     * shareCount : 1
     * shareDate : 2017-08-16
     * shareAmount : 100
     * title : 2018G02买1得2
     */

    public String shareCount;
    public String shareDate;
    public String shareAmount;
    public String title;
    public String noticeDate;

    // 激活时间
    public String vActiveTime;
}
