/*
 * Constant strings for statistics reports. They cover numeric event ids, stored as strings, for
 * page views and clicks, and a few _EXT text labels whose names share a prefix with an id. Also
 * included are the login-state codes NOT_LOGIN, LOGIN_NOORDER and LOGIN_MULTI_ORDER. The class has
 * only constants and no methods.
 */
package com.common;

public class ReportCommon {


    //授权页面
    public static final String AUTH_BTN_CLICK = "107310";
    //扫脸成功page
    public static final String SUBMIT_SUCCESS_ACTIVITY = "107305";
    //实名认证点击事件
    public static final String REALLY_NAME_CLICK = "107307";
    //扫脸成功点击一键参加互助计划按钮
    public static final String CLICK_LOOK_DROP = "107308";
    //实名认证页面
    public static final String REALLY_NAME = "107306";
    //授权页面点击返回
    public static final String AUTH_BACK_CLICK = "107311";
    //授权进来的页面
    public static final String AUTH_ACTIVITY = "107309";
    //授权的再次提交
    public static final String AUTH_SUBMIT_ACTIVITY = "107332";
    //不健康告知页面
    public static final String NOT_HEALTHY_CONDITION_ACTIVITY = "107331";
    //授权进来的页面点击成功并且滑动了
    public static final String AUTH_QUIT_SUCCESS = "107330";
    //授权进来的页面退出
    public static final String AUTH_CLICK_QUIT = "107328";
    //授权进来的页面点击继续的按钮
    public static final String AUTH_CLICK_GOTO_SUBMIT = "107326";
    //授权进来的页面年龄提示框
    public static final String AUTH_AGE_VIEW_SHOW = "107325";
    //充值页面
    public static final String RECHARGE_ACTIVITY = "107333";

    //充值页面再次点击
    public static final String RECHARGE_ACTIVITY_CLICK = "107334";

    //添加保障加入成员页面
    public static final String ADD_PLAN_CARD = "107208";
    // 添加保障加入成员页面 添加更多
    public static final String ADD_PLAN_ADD_MORE = "107211";
    // 添加保障加入成员页面 协议
    public static final String ADD_PLAN_AGREEMENT = "107216";
    //	• 【添加保障】加入成员-弹窗
    public static final String ADD_PLAN_CLICK_JOIN_BTN = "107226";
    //	• 关闭选择protocal页面
    public static final String ADD_PLAN_CLOUSE_CHOOSE = "107214";

    //	• 已实名用户返回次数 107339 加入互助计划按钮
    public static final String HOME_JOIN_MUTUAL_ACTIVITY_BACK_CLICK = "107339";

    /**
     * Ids in this class are strings compared by value, so use equals, not ==, when matching one
     * that comes from elsewhere.
     */
    public static final String ADD_PLAN_INPUT_ID = "107210";
    public static final String ADD_PLAN_SHOW_DIALOG_AGE = "107271";
    public static final String ADD_PLAN_CLICK_SHOW_DIALOG_AGE_CANCEL = "107272";
    public static final String ADD_PLAN_CLICK_SHOW_DIALOG_SUBMIT = "107273";
    //	• 已实名用户加入互助计划点击次数 107338 home页
    public static final String HOME_JOIN_MUTUAL_ACTIVITY = "107338";
    /**
     * One id per family member choice, consecutive from 107340 to 107343.
     */
    public static final String CLICK_SELF = "107340";
    public static final String CLICK_LOVER = "107341";
    public static final String CLICK_CHILD = "107342";
    public static final String CLICK_PARENT = "107343";

    /**
     * Back and close clicks for the add-plan page, with values 107275 and 107276.
     */
    public static final String ADD_PLAN_BACK_CLICK = "107275";
    public static final String ADD_PLAN_CLOSED_CARD = "107276";

    // 授权 协议
    public static final String AGEMENT = "107344";

    // home 消息催告
    public static final String HOME_MSG = "107367";
    /**
     * HOME_MSG_EXT is a text label, not a numeric id; it goes with HOME_MSG, just as
     * HOME_MSG_CLICK_EXT goes with HOME_MSG_CLICK.
     */
    public static final String HOME_MSG_EXT = "message_dialog";
    public static final String HOME_MSG_CLICK = "107368";
    public static final String HOME_MSG_CLICK_EXT = "message_click";

    // home 互助下的投保
    public static final String HOME_INSURE_YOUNG = "107369";
    /**
     * Each insure group here pairs a shown id with a _CLICK id one higher: 107369/107370,
     * 107371/107372 and 107373/107374.
     */
    public static final String HOME_INSURE_YOUNG_CLICK = "107370";

    // home 互助下的投保 老人
    public static final String HOME_INSURE_OLD = "107371";
    public static final String HOME_INSURE_OLD_CLICK = "107372";
    // home 互助下的投保 孩子
    public static final String HOME_INSURE_CHILD = "107373";
    public static final String HOME_INSURE_CHILD_CLICK = "107374";

    // home 企业互助
    public static final String HOME_ENTERPRISE = "107375";
    /**
     * POS1 to POS3 are the three position clicks, 107376 to 107378, and MORE follows as 107379.
     */
    public static final String HOME_ENTERPRISE_CLICK_POS1 = "107376";
    public static final String HOME_ENTERPRISE_CLICK_POS2 = "107377";
    public static final String HOME_ENTERPRISE_CLICK_POS3 = "107378";
    public static final String HOME_ENTERPRISE_CLICK_MORE = "107379";

    // home 理财保障
    public static final String HOME_INVEST = "107380";


    //主页浮窗
    public static final String MAIN_PAGE_FLOAT_BTN_SHOW = "109660";
    /**
     * Click id for the same float button whose showing is reported as MAIN_PAGE_FLOAT_BTN_SHOW.
     */
    public static final String MAIN_PAGE_FLOAT_BTN_CLICK = "109661";


    // 我的互助（订单列表）saw
    public static final String PAGE_HOME_CARD = "107365";
    /**
     * Text label paired with PAGE_HOME_CARD; PAGE_HOME_CARD_CLICK_EXT below does the same for the
     * click id.
     */
    public static final String PAGE_HOME_CARD_EXT = "huzhu_order_dialog";

    //  我的互助（订单列表）.click
    public static final String PAGE_HOME_CARD_CLICK = "107366";
    public static final String PAGE_HOME_CARD_CLICK_EXT = "huzhu_order_click";

    // 主页
    public static final String PAGE_HOME = "107397";
    // 我的
    public static final String PAGE_MINE = "107398";
    // 我左上
    public static final String PAGE_MINE_ICON_CLICK = "107399";
    // 我的-设置
    public static final String PAGE_MINE_SETTING_CLICK = "107400";
    // 我的-消息中心
    public static final String PAGE_MINE_MSG_CLICK = "107401";
    // 我的-会员中心
    public static final String PAGE_MINE_VIP_CENTER_CLICK = "107402";
    // 我的-我的赏金
    public static final String PAGE_MINE_BONUS_CLICK = "107403";
    // 我的-邀请有礼
    public static final String PAGE_MINE_INVITE_CLICK = "107404";
    // 我的-互助家庭申请
    public static final String PAGE_MINE_MUTUAL_APPLY = "107405";
    // 我的-爆款王保险
    public static final String PAGE_MINE_INSURE_CLICK = "107406";
    // 我的-在线客服
    public static final String PAGE_MINE_KF_CLICK = "107407";
    /**
     * Holds the same value as PAGE_MINE_KF_CLICK, so a report made with either one carries the
     * same id, and the two cannot be told apart by it.
     */
    public static final String PAGE_MYINFO = "107407";


    // 订单列表
    public static final String PAGE_ORDERLIST = "107416";
    /**
     * Text label paired with PAGE_ORDERLIST rather than an event id.
     */
    public static final String PAGE_ORDERLIST_EXT = "vip_dialog";
    // 我的界面会员中心跳转
    public static final String PAGE_ORDERLIST_LOGIN_CLICK = "107420";
    /**
     * Insurance click from the order list; PAGE_ORDERLIST_INSURANCE below (107422) is its
     * non-click counterpart by name.
     */
    public static final String PAGE_ORDERLIST_INSURANCE_CLICK = "107421";

    //我的互助中 我的会员卡
    public static final String PAGE_ORDERLIST_JOINFAMILY_CLICK = "107418";
    public static final String PAGE_ORDERLIST_INSURANCE = "107422";

    //是否登录:未登录 0,已登录无订单 1,加入多个家庭 2
    public static final String NOT_LOGIN = "0";
    /**
     * Login states are the strings "0", "1" and "2", not ints, so compare them with equals.
     */
    public static final String LOGIN_NOORDER = "1";
    public static final String LOGIN_MULTI_ORDER = "2";


    // 互助问题
    public static final String HOME_MUTUAL_PROBLEM = "107347";
    // 实例展示
    public static final String REALLY_CASE = "107346";
    // 点击互助Tab
    public static final String CLICK_HOME_MUTUAL_BTN = "107345";
    // 设置页
    public static final String PAGE_SETTING = "107415";


}
