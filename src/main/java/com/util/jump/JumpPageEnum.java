/*
 * Maps page-name strings to navigation strategies, where each constant pairs a name with one
 * JumpStategy instance created once when the enum loads. getStategyByName returns that shared
 * instance. The caller then runs parseInfo with a JSONObject, followed by jump2 with an Activity
 * and a request code. Because every lookup gets the same instance, fields filled by parseInfo stay
 * on it until the next parse.
 */
package com.util.jump;

import android.text.TextUtils;

import com.util.jump.method.JumpAuthActivityStategy;
import com.util.jump.method.JumpBigLoveStategy;
import com.util.jump.method.JumpBindPhoneStategy;
import com.util.jump.method.JumpCommonStategy;
import com.util.jump.method.JumpEditInfoStategy;
import com.util.jump.method.JumpHomeStategy;
import com.util.jump.method.JumpJoinPlanStategy;
import com.util.jump.method.JumpLoginStategy;
import com.util.jump.method.JumpMineStategy;
import com.util.jump.method.JumpPaySuccStategy;
import com.util.jump.method.JumpPublishDetailStategy;
import com.util.jump.method.JumpPublishHisStategy;
import com.util.jump.method.JumpPublishPersonalStategy;
import com.util.jump.method.JumpPublishStategy;
import com.util.jump.method.JumpSettingStategy;
import com.util.jump.method.JumpShareRecordStategy;

public enum JumpPageEnum {
    HOMEPAGE("Home", new JumpHomeStategy()),                   //跳到首页
    PUBLISH_PAGE("Public",new JumpPublishStategy()),           //跳到全站
    MINE_PAGE("Mine",new JumpMineStategy()),                   //跳到我的
    LOGINPAGE("Login",new JumpLoginStategy()),                 //跳到登录页
    BIND_PHONE("BindPhone",new JumpBindPhoneStategy()),        //绑定手机
    EDITINFO("EditUser",new JumpEditInfoStategy()),            //编辑资料
    SETTING("Setting",new JumpSettingStategy()),               //设置
    JOIN_PLAN("JoinHZPlan",new JumpJoinPlanStategy()),         //参加互助计划
    JOIN_BIGLOVE("JoinBigLove",new JumpBigLoveStategy()),      //参加大病关爱
    AUTH("HomeVerify",new JumpAuthActivityStategy()),          //实名认证页面跳转
    PUBLISH_HIS("PublicityHistoryList",new JumpPublishHisStategy()),           //公示历史
    PUBLISH_DETAIL("PublicityDetailList",new JumpPublishDetailStategy()),      //公示详情
    PERSONAL_PUBLISH("PersonalPublic",new JumpPublishPersonalStategy()),       //个人组公示
    SHARE_RECORD("ShareRecord",new JumpShareRecordStategy()),                  //邀请记录
    PAYSUCC("PaySuccess",new JumpPaySuccStategy()),                            //支付成功
    COMMON("Common",new JumpCommonStategy());                  //按 path 跳到通用页




    private JumpPageEnum(String pageName,JumpStategy jumpStategy){
        this.pageName = pageName;
        this.jumpStategy = jumpStategy;
    }

    private String pageName;
    /**
     * There is one instance per constant, shared by every lookup of that name.
     */
    private JumpStategy jumpStategy;

    public String getPageName() {
        return pageName;
    }

    /**
     * Returns null for a null or empty name and for any name that matches no constant. Matching is
     * exact and case-sensitive, so "home" finds nothing while "Home" returns the home strategy.
     */
    public static JumpStategy getStategyByName(String pName){
        JumpStategy stategy = null;

        if(!TextUtils.isEmpty(pName)){
            for (JumpPageEnum pa:JumpPageEnum.values()) {
                String _pageName = pa.pageName;
                JumpStategy _jumpStategy = pa.jumpStategy;
                if(pName.equals(_pageName)){
                    stategy = _jumpStategy;
                    // All sixteen names differ, so stopping at the first match skips no other
                    // candidate.
                    break;
                }
            }
        }

        return stategy;
    }

}
