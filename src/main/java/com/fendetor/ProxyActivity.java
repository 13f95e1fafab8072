/*
 * Despite its name, a plain class with one static entry point that routes a parsed jump request to
 * its target page.
 */
package com.fendetor;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.zenvotia.business.weixin.presenter.WXHelper;
import com.fendetor.manager.LoginManager;
import com.util.IntentProxy;
import com.util.IntentUtils;
import com.util.jumpscheme.JumpPageSchemeEnum;
import com.util.jumpscheme.JumpStategyScheme;

public class ProxyActivity {

    private IntentProxy.IntentExtraEntity data;

    /**
     * Maps pageName to a JumpPageSchemeEnum and sends logged-out users to login for pages that
     * need it. Otherwise the enum's strategy parses the data and jumps. Nothing happens when data
     * is null, pageName is empty or the name is unknown.
     */
    public static final void startProxyActivity(Activity activity, IntentProxy.IntentExtraEntity data
            , String originUrl, int intentFlag) {
        boolean isLogin = LoginManager.getInstance().isLogin();
        JumpPageSchemeEnum jumpPageEnum = null;
        if (data != null) {
            // For MINIAPP targets, when WXHelper reports its app is not installed, the request is
            // reparsed from originUrl, so a different page may be chosen or the result may be
            // null, which ends the call.
            if (data.getJumpPageSchemeEnumByPage() == JumpPageSchemeEnum.MINIAPP) {
                WXHelper wxHelper = new WXHelper("YOUR_WECHAT_APP_ID", "wechat_sdk");
                if (!wxHelper.isWXAppInstalled()) {
                    data = IntentProxy.parseUrl(originUrl);
                }
            }
            if (data != null && !TextUtils.isEmpty(data.pageName)) {
                jumpPageEnum = JumpPageSchemeEnum.getStrategyByPageName(data.pageName);
                if (jumpPageEnum != null) {
                    if (jumpPageEnum.getNeedLogin() && !isLogin) {
                        IntentUtils.startLoginActivity(activity, -1);
                        return;
                    }
                    JumpStategyScheme part = jumpPageEnum.getStategy();
                    // A false parseInfo means this build's strategy cannot handle the request, so
                    // a toast is shown instead of jumping.
                    if (part.parseInfo(data)) {
                        part.jump2(activity, intentFlag);
                    } else {
                        Global.showToast("版本不支持该协议跳转");
                    }
                    return;
                }
                return;
            }
            return;
        }
    }
}
