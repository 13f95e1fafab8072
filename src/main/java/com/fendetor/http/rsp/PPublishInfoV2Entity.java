/*
 * Serializable notice info: this and the previous group number, a money pool entry, lists of
 * history items, notice events and event users, and totals and help details.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PPublishInfoV2Entity implements Serializable {
    //广播组号
    public String groupNo;
    //保险号
    public Integer helpMeId;
    //助力领取金额
    public Double helpMeMoney;

    /**
     * Single PLatestBottomEntity, not a list like the three fields below.
     */
    public PLatestBottomEntity noticeMoneyPoolVOV3;
    public List<PPublishHisItemEntity> noticeGroupHistoryDetailVOList;
    public List<PLatestNoticeEntity> noticeEventV2VOList;
    public List<PLatestUserEntity> eventUserInfoList;

    //总分享人数
    public Double totalShareMember;
    //总现在组人数
    public String totalHelpMember;
    //累计助力捐助
    public Double totalHelpMoney;
    public String title;
    public String subTitle;
    //助力用户名
    public String helpMeUserName;
    //是否可助力
    public Boolean helpMe;
    //助力用户头像
    public String helpMeImg;

    //上一个组号
    public String previousGroupNo;
}
