package com.fendetor.rock.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.fendetor.webview.Page;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvotia.common.common.TokenManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: WeChat's answer to the app (the WeChat app is absent here), sent to the app's entry
 * activity as WeChat sends it, through the SDK's own message channel.
 */
public final class WeChat {

    private WeChat() {
    }

    public static <T extends Activity> T answer(BaseResp resp, Class<T> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.fendetor.rock";
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(entry, intent).setup();
        return controller.get();
    }

    /** Signs in with the code WeChat hands back for a granted login. */
    public static void login(String code) throws InterruptedException {
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = code;
        WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.LOGIN;
        answer(granted, WXEntryActivity.class);
        Page.until(() -> TokenManager.getInstance().isLogin());
    }
}
