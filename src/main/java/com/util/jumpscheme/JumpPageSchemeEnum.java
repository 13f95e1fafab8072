/*
 * Maps page names carried by a jump scheme to the strategy that parses the scheme's parameters and
 * opens that page, together with whether the page needs login and a description. Each constant
 * builds one strategy instance when the enum loads, so every lookup of a name returns the same
 * object, and the fields its parseInfo stores stay until the next parse overwrites them.
 */
package com.util.jumpscheme;

import com.util.jumpscheme.method.JumpCertiDetailBySchemeMethod;
import com.util.jumpscheme.method.JumpCertiListBySchemeMethod;
import com.util.jumpscheme.method.JumpJoinDropBySchemeMethod;
import com.util.jumpscheme.method.JumpLoginBySchemeMethod;
import com.util.jumpscheme.method.JumpMiniAppBySchemeMethod;
import com.util.jumpscheme.method.JumpMsgListBySchemeMethod;
import com.util.jumpscheme.method.JumpSettingBySchemeMethod;
import com.util.jumpscheme.method.JumpWebBySchemeMethod;

public enum  JumpPageSchemeEnum {
    WEVIEW("webview", false,"网页H5",new JumpWebBySchemeMethod()),
    LOGIN("login", false,"登录页卡",new JumpLoginBySchemeMethod()),
    CERTILIST("certilist", true,"凭证订单列表",new JumpCertiListBySchemeMethod()),
    CERTIDETAIL("certidetail",true, "凭证详情",new JumpCertiDetailBySchemeMethod()),
    SETTING("setting", false, "设置页",new JumpSettingBySchemeMethod()),
    MSGLIST("msglist", true, "消息中心", new JumpMsgListBySchemeMethod()),
    JOINDROP("joindrop", true, "代扣聚合页", new JumpJoinDropBySchemeMethod()),
    MINIAPP("miniapp", false, "打开小程序", new JumpMiniAppBySchemeMethod()),

    ;

    private String pageName;
    private String desc;
    private boolean isLogin;
    private JumpStategyScheme stategy;

    JumpPageSchemeEnum(String name,boolean isLogin,String desc,JumpStategyScheme stategy){
        this.pageName = name;
        this.isLogin = isLogin;
        this.desc = desc;
        this.stategy = stategy;
    }

    public String getPageName(){
        return pageName;
    }
    public String getDesc(){
        return desc;
    }
    /**
     * Reports the constructor's isLogin flag, which is true for certilist, certidetail, msglist
     * and joindrop.
     */
    public boolean getNeedLogin(){
        return isLogin;
    }

    public JumpStategyScheme getStategy(){
        return stategy;
    }

    /**
     * Matches pageName exactly and case-sensitively: "webview" finds WEVIEW, while "WebView", null
     * or an unknown name falls through to null.
     */
    public static JumpPageSchemeEnum getStrategyByPageName(String name){
        for (JumpPageSchemeEnum jum: JumpPageSchemeEnum.values()){
            if (jum != null){
                if (jum.getPageName().equals(name)){
                    return jum;
                }
            }
        }
        return null;
    }
}
