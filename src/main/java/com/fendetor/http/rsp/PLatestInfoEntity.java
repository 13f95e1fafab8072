/*
 * Serializable latest-notice page: titles, help totals, the money pool bottom block, notice events
 * and event users, group numbers and the current user's help details.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PLatestInfoEntity implements Serializable {
    public String title;
    public String subTitle;
    public Integer totalHelpMember;
    public Double totalHelpMoney;
    public Double totalShareMember;
    public PLatestBottomEntity noticeMoneyPoolVOV3;
    public List<PLatestNoticeEntity> noticeEventV2VOList;
    public List<PLatestUserEntity> eventUserInfoList;

    public String groupNo;
    public String previousGroupNo;
    /**
     * Boxed flags such as hasOrder and helpMe may be null, and unboxing a null one throws
     * NullPointerException.
     */
    public Boolean hasOrder;

    // 当前用户是否是互助
    public Boolean helpMe;
    public Integer helpMeId;
    public String helpMeImg;
    // 当前互助人金额
    public Double helpMeMoney;
    public String helpMeUserName;
}
