/*
 * Serializable record of one member with name, status, amounts, dates and several JSON strings.
 * parseInfo turns the strings pdf, surveyProcess, helpInfo and relativeInfo into the list fields
 * vPdf, vSurveyProcess, vHelpInfo and vRelativeInfo through JsonUtils.Gson2List. This class sets
 * those list fields only in parseInfo, so read them after calling it once the strings are filled.
 */
package com.fendetor.http.rsp;

import android.text.TextUtils;

import com.zenvotia.common.utils.JsonUtils;
import com.util.SDLog;

import java.io.Serializable;
import java.util.List;

public class PPubMemberEntity implements Serializable {
    public long id;
    //名字
    public String name;
    //性别 0/女 1/男
    public String sex;

    //照片
    public String imgUrl;
    public int insuranceId;
    //拥有保险形式
    public String insuranceTitle;
    //未知 disease 怀孕 baby天然
    public String eventType;
    //疾病
    public String eventInfo;
    //本期金额
    public Double userShareAmount;
    //累计金额
    public Double totalShareAmount;
    public Double helpMoney;
    public String noticeNo;
    //广播时间
    public String noticeDate;

    //pdf
    public List<PPDFEntity> vPdf;
    public String pdf;
    //调查过程
    public List<String> vSurveyProcess;
    public String surveyProcess;
    //捐助详情
    public List<String> vHelpInfo;
    public String helpInfo;
    //拥有保险证明
    public String planType;
    public String remark;
    //加入的时间
    public String joinTime;
    //是否显示备注
    public Boolean hide;
    //加入时间
    public String effectiveTime;
    //扣款日期
    public String moneyDate;
    /**
     * Primitive ints, so both read 0 when never assigned.
     */
    public int joinPerson;
    public int joinDays;
    //转账图链接
    public String transferMoneyUrl;

    /**
     * Log tag taken from the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    public String old;

    public String groupName;
    public Boolean displayCutDate;
    //死亡调查结束时间
    public String judgeEndTime;
    public String judgeMessage;
    //状态码 0未知 1未加入 10理赔 2续期冻结 3终止 4赠送
    // 30 已赠加入 5退出 20 无拥有中的保险
    public int status;

    //淘汰时间
    public String cut;
    //定向组
    public String definedId;

    //关联人信息
    public List<PPubMemRelaItemEntity> vRelativeInfo;
    public String relativeInfo;

    public String noticeStatus;


    /**
     * Each string is parsed only when TextUtils.isEmpty is false, so a null or empty string leaves
     * its list field untouched, null unless set elsewhere.
     */
    public void parseInfo() {
        if(!TextUtils.isEmpty(pdf)){
            vPdf= JsonUtils.Gson2List(pdf,PPDFEntity.class);
            // Calls size() right after parsing, so it relies on Gson2List giving a non-null list
            // for non-empty input.
            SDLog.d(TAG,"[parseInfo] list.size:"+vPdf.size());
        }

        if(!TextUtils.isEmpty(surveyProcess)){
            // Each JSON array entry becomes a plain String.
            vSurveyProcess=JsonUtils.Gson2List(surveyProcess,String.class);
        }

        if(!TextUtils.isEmpty(helpInfo)){
            vHelpInfo=JsonUtils.Gson2List(helpInfo,String.class);
        }

        if(!TextUtils.isEmpty(relativeInfo)){
            // Entries become PPubMemRelaItemEntity items with title and url.
            vRelativeInfo = JsonUtils.Gson2List(relativeInfo, PPubMemRelaItemEntity.class);
        }
    }
}
