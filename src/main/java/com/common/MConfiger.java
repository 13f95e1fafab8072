/*
 * Static configuration for the app: host name parts, timing values, ids and keys for pay, login,
 * share and push, full H5 page URLs, namespace/key pairs for remote settings, and ad position ids.
 * The static methods build H5 URLs by joining H5_URL, a fixed path and an enum's getVal(). Those
 * that check for null return an empty string instead of a URL, so callers should test for it
 * before loading the page.
 */
package com.common;

import com.common.entity.ChannelEnum;
import com.common.entity.InsuranceEnum;

public class MConfiger {
    //http 相关常量
    public static final String HOST = "vendor.example";
    /**
     * The suffix hosts here begin with a dot, while HOST_PASSPORT, HOST_HAWK, HOST_PAY, HOST_MSG
     * and HOST_UPLOAD do not, so the two groups can't be swapped in any string join that expects
     * one form.
     */
    public static final String HOST_MEDICAL = ".vendor-medical.example";
    public static final String HOST_SDBAO = ".vendor-insure.example";
    public static final String HOST_CHOU = ".vendor-fund.example";
    public static final String HOST_PASSPORT = "passport";
    public static final String HOST_SDHUZHU = ".vendor.example";
    public static final String HOST_HAWK = "ds";
    public static final String HOST_PAY = "pay";
    public static final String HOST_MSG = "msg";
    public static final String HOST_UPLOAD = "upload";//文件上传
    /**
     * 3 * 1000 = 3000 and, below, 16 * 100 = 1600; they are typed long, so they pass straight to
     * Global.postDelay, which takes milliseconds.
     */
    public static final long INTERVAL_SPLASH = 3 * 1000;
    public static final long INTERVAL_SPLASH_TWO = 16 * 100;
    public static final long ROLLING_INTERVAL = 3 * 1000;
    public static final String PICTURE_URL = "insu_pic";//文件上传图片
    public static final int TIMER_DOWN = 60;//定时器

    /**********************配置相关信息*************************************************************************************/
    // 发布和测试环境
    public final static boolean isDebug = false;
    /**
     * PAY_PLANTFORM, PAY_THIRD_TYPE and PAY_TYPE are bytes, so any int expression assigned to them
     * needs a cast and must stay within -128..127.
     */
    public final static byte PAY_PLANTFORM = 3;

    public final static byte PAY_THIRD_TYPE = 2;

    public final static String WECHAT_PAY_BIZ_TYPE = "1";

    //信鸽小米推送 bizType 1
    public final static int MSG_BIZ_TYPE = 1;

    public final static byte PAY_TYPE = 10;
    //统计上报key
    public static final String REPORT_KEY = "<REPORT_KEY>";
    //工程id
    public static final int PROJECT_ID = 57;
    //微信相关
    public static final String WECHAT_APPID = "<WECHAT_APPID>";
    /**
     * **** 静态页面 ****
     **/
    public static final String URL_INVIT_FRIEND = "https://www.vendor.example/sd/inviteFriend";
    public static final String URL_CERTIFI_REPAY = "https://www.vendor.example/sd/me/applyHelp/noOrder";
    public static final String URL_MINE_FAMILY_TIPS = "https://www.vendor.example/toufang/throwIn?typeFrom=app&channel=app_mysd_card";
    public static final String URL_MINE_CARD_ADD_FAIMPY = "https://www.vendor.example/toufang/familyJoin?channel=wdhz_card_familyjoin";
    /**
     * Same string as URL_MINE_FAMILY_TIPS and URL_NO_ORDER_JUMP; if the target changes, each of
     * the three constants has to be edited separately.
     */
    public static final String URL_MINE_CARD_REV_EQUITY = "https://www.vendor.example/toufang/throwIn?typeFrom=app&channel=app_mysd_card";
    public static final String URL_MINE_ORDER = "https://www.vendor.example/sd/mev4/expenditure/1?channel=app";//我的订单
    public static final String URL_MINE_MUTUALRECORD = "https://www.vendor.example/sd/mev4/helpRecord/1?channel=app";//互助记录

    public static final String URL_MINE_COUPON = "https://www.vendor.example/sd/mev4/coupon?channel=app";// 我的优惠券
    public static final String URL_USER_DETAIL = "https://www.vendor.example/sd/me/balanceDetail?channel=app";
    public static final String URL_ABOUT = "https://www.vendor.example/sd/intro?channel=hz_app_shezhi";
    public static final String URL_QUESTION = "https://www.vendor.example/sd/question?channel=hz_app_shezhi";
    public static final String URL_MINE_PRIZE = "https://www.vendor.example/sd/my-reward?channel=app";
    /**
     * Points at an image file rather than a page.
     */
    public static final String URL_HOME_AD_EMPTY = "https://alioss.vendor.example/app/imgs/home_banner_blank_s.png";
    public static final String URL_NO_ORDER_JUMP = "https://www.vendor.example/toufang/throwIn?typeFrom=app&channel=app_mysd_card";//未参加互助的用户点击跳转

    public static final String URL_PUBLISH = "https://www.vendor.example/tobao/newPublicity?channel=sdhz_app";
    //充值中心H5地址
    public static final String URL_RECHARGE = "https://www.vendor.example/pay/recharge/batch?channel=app";
    //续保H5地址
    public static final String URL_RENEW = "https://www.vendor.example/sd/upgrade/recharge?channel=app";
    //升级保障
    public static final String URL_SETTING_UPGRADE = "https://www.vendor.example/tobao/ins-tools/appTransitPage?channel=hz_app_shezhi";
    //个人信息完善
    public static final String URL_SUPPLY_INFOMATE = "https://www.vendor.example/sd/biglovePlan/identification";
    // userguides "健康告知"
    public static final String URL_GOTO_HEALTH_NOTICE_PAGE = "https://www.vendor.example/sd/me/health-notification-confirm?channel=app";
    /**
     * The priceCode value is fixed in the query, and this URL takes no channel from the caller.
     */
    public static final String URL_ORDER_UPGRADE_CHILDYOUNG = "https://www.vendor.example/sd/upgrade/detail?priceCode=cHJpY2Uy&channel=sdhz_app";

    /**
     * Same page as URL_RECHARGE, differing only in the channel query value.
     */
    public static final String URL_ORDER_RECHARGE = "https://www.vendor.example/pay/recharge/batch?channel=sdhz_app";

    /**
     * Same page as URL_INVIT_FRIEND, with a channel query added.
     */
    public static final String URL_ORDER_INVITE = "https://www.vendor.example/sd/inviteFriend?channel=sdhz_app";

    //发布测评报告爆款王子页
    public static final String URL_HOME_UINFO_MUTUAL_TEST = "https://www.vendor.example/tobao/ins-tools/report-loading?channel=sdhz_app";
    //我的界面爆款王保险URL
    public static final String URL_MYINFO_INSURANCE = "https://www.vendor-insure.example/sdbao/me/order?channel=sdhz&subchannel=BA_NO_TJ_Myinsurance";
    //我的界面邀请有礼
    public static final String URL_MYINFO_INVATION = "https://www.vendor.example/sd/inviteFriend?channel=hz_app_invite";
    //我的界面疫苗预约地址
    public static final String URL_MYINFO_MEDICAL = "https://www.vendor.example/sd/mev4/healthSet";
    //我的界面我的赏金地址
    public static final String URL_MYINFO_REWARD = "https://www.vendor.example/sd/my-reward?channel=hz_app_bounty";
    //手机绑定协议
    public static final String LOGIN_URL_AGREEMENT = "https://www.vendor.example/sd/agreement/convention?channel=hz_app_shezhi";
    public static final String LOGIN_URL_PRIVATE = "https://www.vendor.example/sd/agreement/concealV2?channel=hz_app_shezhi";
    public static final String WECHAT_SECRET = "";
    /**********************ID相关信息*****************************************************************************************/
    //集市短信验证
    public static final String SDHUZHU_VERIFY_BIZTYPE = "1";
    //登陆验证码
    public static final String LOGIN_BIZ_TYPE = "SDHZ";
    public static final String WECHAT_LOGIN_THIRD_TYPE = "2";
    //QQ分享
    public static final String QQ_SHARE_APPID = "<QQ_SHARE_APPID>";
    //微信授权登录
    public static final String WECHAT_REQSTATE = "wechat_sdk";
    // 新浪分享
    public static final String SINA_SHARE_APPID = "<SINA_SHARE_APPID>";
    public static final String WX_SHARE_IMG_URL_DEFAULT = "https://alioss.vendor.example/static-img/app/ic_launcher.png";
    /**********************Apollo相关信息**************************************************************************************/
    //健康申报跳转地址
    public static final String HEALTH_PATH = "/sd/agreement/healthRule";
    // 保障计划方案地址
    public static final String PLAN_PATH = "/sd/agreement/rule";

    //充值界面对老人的价格调整
    public static final String DISPOSE_MONEY_NS = "huzhu-fe-main";
    /**
     * Read with DISPOSE_MONEY_NS as a namespace and key pair; MAIN_PAGE_POP_NS and
     * APOLLO_JOIN_PLAN_NS name the same namespace with other keys.
     */
    public static final String DISPOSE_MONEY_KEY = "hz_fe_recharge_price_old_people_new";

    /**********************网页调取属性*****************************************************************************************/
    // 网页标识符
    public static final String WEBVIEW_UA = "vendor-app";
    public static final String KF_URL = "https://www.vendor.example/cs/client?channel=hz_h5";
    /**
     * Has no trailing slash; every builder below appends a path starting with "/", so
     * getFillInfo("a") gives H5_URL + "/sd/biglovePlan/identification/a".
     */
    public static final String H5_URL = "https://www.vendor.example";
    //APP key
    public static final String APP_KEY = "app_key";
    public static final String APP_BUGLLY_ID = "bugly_id";
    /**
     * Namespace, read together with APOLLO_GLOBAL_KEY below for the app-wide settings.
     */
    public static final String APOLLO_GLOBAL_NS = "huzhu-mobile-app";
    public static final String APOLLO_GLOBAL_KEY = "app_global_cfg";

    public static final String DEFAULT_SH_HU_APP_NS = "huzhu-fe-app-private";
    public static final String SPLASH_POSID = "posad15645535884773794";
    //我的界面广告位
    public static final String MYINFO_AD_POSID = "posad15766362176936963";
    //订单列表广告位
    public static final String ORDER_LIST_AD_POSID = "posad15770718355536124";
    public static final String MAIN_PAGE_POP_NS = "huzhu-fe-main";
    public static final String MAIN_PAGE_POP_KEY = "hz_fe_notice_dialog";
    //群实验key
    public static final int PUB_AMT_EXPID = 1095;
    public static final String APOLLO_JOIN_PLAN_NS = "huzhu-fe-main";
    public static final String APOLLO_JOIN_PLAN_KEY = "huzhu_fe_huzhuapp_join";

    public static final int LOAD_SIZE_DEFAULT = 10;
    public static final int FLAG_HOME_NUM_CFG_REFRESH = 10000;

    /**
     * cName is appended after the query string, so "x" yields H5_URL +
     * "/sd/me/balanceDetail?channel=app/x", where it becomes part of the channel value.
     */
    public static final String getUserBalanceDetail(String cName) {
        return H5_URL + "/sd/me/balanceDetail?channel=app/" + cName;
    }

    /*****************************生在小爆款投保协议地址*************************************************/

    /**
     * 获取建议信息 url
     *
     * @param ins 爆款类型
     */
    public static final String getFillInfo(String ins) {
        // There is no null check: string concatenation turns a null ins into the text "null".
        return H5_URL + "/sd/biglovePlan/identification/" + ins;
    }

    /**
     * 获取会员服务协议地址
     *
     * @param state 渠道
     */
    public static final String getMemberConvention(ChannelEnum state) {
        // A null channel yields "" rather than a URL.
        if (state == null)
            return "";
        // With a ChannelEnum whose getVal() is "c", the result is H5_URL +
        // "/sd/agreement/convention?channel=c".
        return H5_URL + "/sd/agreement/convention?channel=" + state.getVal();

    }

    /**
     * 保障方案
     */
    public static final String getProtoConvention(InsuranceEnum ins) {
        // Returns the same string for every ins, including null.
        return H5_URL + "/sd/agreement/convention?";
    }

    /**
     * 升级续保 方案协议
     */
    public static final String getProtocalUpgrade(InsuranceEnum ins) {
        // Returns one fixed URL for every ins, including null.
        return H5_URL + "/sd/agreement/rule/upgrade";
    }

    public static final String getProtoHealthUpgrade(InsuranceEnum ins) {
        return H5_URL + "/sd/agreement/healthRule/upgrade";
    }

    /**
     * 获取健康申报地址
     */
    public static final String getProtoHealthURL(InsuranceEnum ins) {
        // SICKFRIEND gets the fixed claim page, and any other value gets HEALTH_PATH + "/" +
        // getVal(). A null ins is not SICKFRIEND, so it reaches ins.getVal() and throws
        // NullPointerException.
        return ins == InsuranceEnum.SICKFRIEND ? H5_URL + "/sd/biglovePlan/claim" : H5_URL + HEALTH_PATH + "/" + ins.getVal();
    }

    /**
     * 保障方案、方案升级地址
     */
    public static final String getProtoPlanURL(InsuranceEnum ins, boolean upgrade) {

        // When upgrade is true the result does not depend on ins, so even a null ins yields the
        // terms page. Otherwise ins follows the same SICKFRIEND split as getProtoHealthURL, using
        // PLAN_PATH.
        if (upgrade) {
            return H5_URL + "/sd/upgrade/terms";
        } else {
            return ins == InsuranceEnum.SICKFRIEND ? H5_URL + "/sd/biglovePlan/terms" : H5_URL + PLAN_PATH + "/" + ins.getVal();
        }

    }

    /**
     * 生存宝认证以后健康申报线上地址
     */
    public static final String getCertificationProtoHealthURL(InsuranceEnum ins, ChannelEnum channelEnum) {
        // Both arguments are checked first, and either one being null gives "".
        if (ins == null || channelEnum == null)
            return "";
        // For a non-SICKFRIEND value, getVal() "a" and channel "c" give H5_URL +
        // "/sd/agreement/healthRule/a?channel=c".
        return ins == InsuranceEnum.SICKFRIEND ? H5_URL + "/sd/rule/big-love?channel=" + channelEnum.getVal() : H5_URL + HEALTH_PATH + "/" + ins.getVal() + "?channel=" + channelEnum.getVal();
    }

    /**
     * 保障计划或计划升级协议地址
     */
    public static final String getCertificationProtoPlanURL(InsuranceEnum ins, boolean isUpgrade, ChannelEnum channelEnum) {
        // The null check runs before isUpgrade is read, so a null channel returns "" even for the
        // upgrade page.
        if (ins == null || channelEnum == null)
            return "";
        // The upgrade branch uses a fixed channel query and does not read channelEnum; otherwise
        // the SICKFRIEND split matches getCertificationProtoHealthURL, with PLAN_PATH in place of
        // HEALTH_PATH.
        return isUpgrade ? H5_URL + "/sd/termsRules/planRules/upgrade?channel=hz_app_pz_bw" : (ins == InsuranceEnum.SICKFRIEND ? H5_URL + "/sd/termsRules/planRules/bigLove?channel=" + channelEnum.getVal() : H5_URL + PLAN_PATH + "/" + ins.getVal() + "?channel=" + channelEnum.getVal());
    }
}
