/*
 * Serializable history item with totals, title, group number and notice date, the date kept both
 * as a String and as a Long.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PPublishHisItemEntity implements Serializable {
    public Integer totalMember;
    public Double totalAmount;
    public String title;
    /**
     * Primitive boolean, so it is false unless set.
     */
    public boolean isSelected;
    //2017G1 唯一标识
    public String groupNo;
    public String noticeDate;
    //兼容新广播时间
    public Long noticeDateV2;

    //是否是年份第一个
    public boolean vIsFirst;
    //年
    public String vStrYear;

}
