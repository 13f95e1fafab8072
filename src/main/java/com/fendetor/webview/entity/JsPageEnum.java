/*
 * Maps the method names a web page sends to the strategy object that handles each one. Each
 * constant pairs a page name with an instance of a JsPageJumpStrategy subclass, and
 * getStrategyByMethod does the lookup. An unknown name yields null, so callers must check the
 * result before use.
 */
package com.fendetor.webview.entity;

import com.fendetor.webview.JsPageJumpStrategy;
import com.fendetor.webview.method.AddUpgradeOrder;
import com.fendetor.webview.method.GotoCertificationSuccessMethod;
import com.fendetor.webview.method.GotoInconformityHealthyMethod;
import com.fendetor.webview.method.GotoPayMonthMethod;
import com.fendetor.webview.method.JsAppQuestPayMethod;
import com.fendetor.webview.method.JsJoinUpgrade;
import com.fendetor.webview.method.JsJumpPageMethod;
import com.fendetor.webview.method.JsPageBigLove;
import com.fendetor.webview.method.JsPageJoinPlan;
import com.fendetor.webview.method.JsPayRechargeMethod;
import com.fendetor.webview.method.JsSetShareCfgMethod;
import com.fendetor.webview.method.JsShareMethod;

/**
 * 各个pageName和跳转策略的映射
 * 如果没有对应策略 strategy = null;
 */
public enum JsPageEnum {
    /**
     * Each constant builds its strategy once, when the enum initialises. Every lookup of a page
     * name therefore returns the same instance, and fields set by its parseInfo carry over between
     * calls.
     */
    JOINPLAN("joinPlant", new JsPageJoinPlan()),
    BIGLOVE("joinbiglove", new JsPageBigLove()),
    ADDUPGRADE("addUpgradeOrder", new AddUpgradeOrder()),
    JOINUPGRADE("joinupgrade", new JsJoinUpgrade()),
    SETSHARECFG("setShareConfig", new JsSetShareCfgMethod()),
    SHARE("share", new JsShareMethod()),
    PAYRECHARGE("payBatchRecharge", new JsPayRechargeMethod()),
    APPQUESTPAY("appQuestPay", new JsAppQuestPayMethod()),
    JUMPPAGE("jumpPage", new JsJumpPageMethod()),
    GOTOCERTIFICATIONSUCCESS("gotoCertificationSuccess", new GotoCertificationSuccessMethod()),
    INCONFORMITY_HEALTHY_CONDITION("gotoInconformityHealthy", new GotoInconformityHealthyMethod()),
    GOTOMONTHPAY("wxSigningPay", new GotoPayMonthMethod());

    private String pageName;
    private JsPageJumpStrategy strategy;

    JsPageEnum(String pageName, JsPageJumpStrategy strategy) {
        this.pageName = pageName;
        this.strategy = strategy;
    }

    public String getPageName() {
        return pageName;
    }

    public JsPageJumpStrategy getStrategy() {
        return strategy;
    }

    /**
     * Scans the constants in declaration order and returns the strategy of the first one whose
     * page name equals method exactly, case included. A null or unmatched method returns null. For
     * example, "share" returns the JsShareMethod instance, and "Share" returns null.
     */
    public static JsPageJumpStrategy getStrategyByMethod(String method) {

        JsPageEnum[] ene = JsPageEnum.values();
        String pageName;
        JsPageJumpStrategy s;
        for (JsPageEnum jpe : ene) {
            pageName = jpe.getPageName();
            s = jpe.getStrategy();
            if (method != null && method.equals(pageName)) {
                return s;
            }
        }
        return null;
    }
}
