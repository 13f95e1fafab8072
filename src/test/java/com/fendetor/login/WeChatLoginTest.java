/*
 * Feeds WeChat's auth answers straight to WXEntryActivity through WeChat.answer and follows what
 * the app does against the stub server. It covers a new account logging in and then binding and
 * changing a mobile, cancel and bind-mode answers, and the token provider's expiry check and
 * refresh. It also checks that a request with an expired token logs the user out, and exercises
 * one-tap login. The static WXEntryActivity.LoginType is switched to BIND inside try/finally
 * blocks so that later tests find it back at LOGIN. Each test starts logged out after the app's
 * post-splash setup.
 */
package com.fendetor.login;

import static com.fendetor.login.LoginActivityTest.idleUntil;
import static com.fendetor.login.LoginActivityTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendetor.AppServer;
import com.fendetor.MApp;
import com.fendetor.http.rsp.PJyUInfoEntity;
import com.fendetor.jianyan.presenter.JianYanContract;
import com.fendetor.jianyan.presenter.JianYanPresenter;
import com.fendetor.manager.LoginManager;
import com.fendetor.other.BindMobileActivity;
import com.fendetor.rock.R;
import com.fendetor.splash.InitAppEvent;
import com.fendetor.rock.wxapi.WXEntryActivity;
import com.fendetor.rock.wxapi.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.modular.business.TokenContract;
import com.zenvotia.common.modular.provider.ProviderManager;
import com.zenvotia.common.modular.provider.iprovider.ITokenProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * WeChat login as WeChat answers the app, then the bind-mobile step a new WeChat account needs;
 * the token checks and the one-tap login beside them.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /**
     * The application serves as the context for the callback views and as the place where
     * app-level started activities are read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // the app as the splash leaves it once the user has agreed
        ((MApp) RuntimeEnvironment.getApplication()).onInitAppData(new InitAppEvent());
        LoginManager.getInstance().logOut();
    }

    @Test
    public void newWeChatAccountLogsInThenBindsAndChangesAMobile() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The code string is what the stub server sees as the WeChat account; this one is new to
        // it.
        WXEntryActivity entry = fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-new-account");
        // The login screen finishes once the WeChat login succeeds, and because the account is new
        // it has started the bind-mobile screen.
        idleUntil(login.get()::isFinishing);
        assertTrue(entry.isFinishing());
        assertTrue(LoginManager.getInstance().isLogin());
        // The bind intent is taken from the login screen before it is destroyed, then used to
        // build BindMobileActivity.
        Intent bind = shadowOf(login.get()).getNextStartedActivity();
        login.pause().stop().destroy();

        bindMobile(Robolectric.buildActivity(BindMobileActivity.class, bind).setup().get(), "13700000021");
        assertTrue(toasted("绑定成功"));
        assertEquals("13700000021", LoginManager.getInstance().getUserInfoV2().mobile);

        // bound now: the screen offers to change the number, then logs in with it
        BindMobileActivity change = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        // Once a mobile is bound, the screen shows its already-bound section; its button switches
        // to changing the number.
        idleUntil(() -> change.findViewById(R.id.bind_mobile_rela_already_bind).isShown());
        change.findViewById(R.id.bind_mobile_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bindMobile(change, "13700000022");
        // The changed number must also reach the account library's stored user info.
        assertEquals("13700000022", UserInfoUtils.getUserInfo().getMobile());
    }

    @Test
    public void cancelledOrBindingAnswersGoTheirWay() throws Exception {
        // A cancelled answer finishes the entry screen at once with its own toast.
        assertTrue(fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        assertTrue(toasted("取消授权登录"));

        fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-second");
        idleUntil(LoginManager.getInstance()::isLogin);
        // LoginType is static, so the finally block restores LOGIN even when the assertion fails.
        WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.BIND;
        try {
            // the same WeChat account is bound to it already; another one binds
            assertNotNull(fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-third"));
            idleUntil(() -> toasted("绑定成功"));
        } finally {
            WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.LOGIN;
        }
    }

    @Test
    public void expiredTokenIsRefreshedAndAnUnusableOneLeadsToLoginAgain() throws Exception {
        fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-token");
        idleUntil(LoginManager.getInstance()::isLogin);
        // Records the provider's callbacks in the order they arrive, so one string comparison
        // checks both which callbacks came and their order.
        List<String> seen = new ArrayList<>();
        TokenContract.View view = new TokenContract.View() {
            public void refreshSucceed() {
                seen.add("refreshed");
            }

            public void refreshFailed() {
                seen.add("failed");
            }

            public void isTokenExpired(boolean expired) {
                seen.add("expired " + expired);
            }

            public Context getContext() {
                return app;
            }
        };
        ITokenProvider tokens = ProviderManager.getInstance().getTokenProvider();
        tokens.injectView(view);
        // With a fresh login the token is not expired. After expireTokens the same check reports
        // expired.
        tokens.isTokenExpired();
        idleUntil(() -> seen.size() == 1);
        StubServer.expireTokens();
        tokens.isTokenExpired();
        idleUntil(() -> seen.size() == 2);
        // The expired token is kept to check that the refresh replaced it, and later to put it
        // back.
        String expired = TokenManager.getInstance().getToken();
        tokens.refreshToken();
        idleUntil(() -> seen.size() == 3);
        assertEquals("[expired false, expired true, refreshed]", seen.toString());
        assertTrue(!expired.equals(TokenManager.getInstance().getToken()));

        // an account request with an expired token logs out and opens login
        StubServer.expireTokens();
        // A bind request with the expired token must log the user out and open LoginActivity from
        // the application.
        WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.BIND;
        try {
            fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-other");
            idleUntil(() -> !LoginManager.getInstance().isLogin());
        } finally {
            WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.LOGIN;
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // a login whose refresh token is gone is dropped by the refresh
        TokenManager.getInstance().saveToken(expired);
        tokens.refreshToken();
        idleUntil(() -> seen.size() == 4);
        assertEquals("failed", seen.get(3));
        assertTrue(!LoginManager.getInstance().isLogin());
    }

    @Test
    public void oneTapLoginAnswersTokensOrTheServersMessage() throws Exception {
        List<String> seen = new ArrayList<>();
        JianYanContract.CallBack view = new JianYanContract.CallBack() {
            public void onRspUserInfo(int request, PJyUInfoEntity entity, boolean ok, String error) {
                // Each answer is recorded as the request id followed by either the mobile and
                // whether a token came back, or the error text.
                seen.add(request + " " + (ok ? entity.mobile + " " + !entity.sdToken.isEmpty() : error));
            }

            public Context getContext() {
                return app;
            }
        };
        JianYanPresenter presenter = new JianYanPresenter();
        presenter.attachView(view);
        // A payload carrying a mobile is answered with that user and a non-empty token. A payload
        // the server cannot read is answered with the server's message.
        presenter.reqUInfoByJianYan(1, "{\"mobile\":\"13700000031\"}");
        idleUntil(() -> seen.size() == 1);
        presenter.reqUInfoByJianYan(2, "not-a-number");
        idleUntil(() -> seen.size() == 2);
        assertEquals("[1 13700000031 true, 2 一键登录校验失败]", seen.toString());
    }

    private void bindMobile(BindMobileActivity activity, String phone) throws Exception {
        ((TextView) activity.findViewById(R.id.edit_txt_phone)).setText(phone);
        activity.findViewById(R.id.bind_phone_timerdown).performClick();
        TextView timer = activity.findViewById(R.id.bind_phone_timerdown);
        // Waits until the server holds a code for this phone and the countdown shows a value of
        // 50–59 s, meaning the code request has gone through.
        idleUntil(() -> StubServer.lastCode(phone) != null && timer.getText().toString().matches("5\\ds"));
        ((TextView) activity.findViewById(R.id.edit_txt_verifycode)).setText(StubServer.lastCode(phone));
        activity.findViewById(R.id.bind_mobile_btn).performClick();
        idleUntil(activity::isFinishing);
        // A successful bind finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** WeChat's answer to the app's auth request, sent through its own channel to WXEntryActivity. */
    private static WXEntryActivity fromWeChat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return WeChat.answer(resp, WXEntryActivity.class);
    }
}
