/*
 * Robolectric tests of the app's link routing. IntentProxy.parseUrl splits a link into scheme,
 * host, page name and parameters, ProxyActivity.startProxyActivity follows it from a live
 * MainActivity, and the screen it started is read back from the activity's shadow. Every test
 * starts the stub AppServer, reinitialises app data and logs out first. Because of that, a link
 * whose page needs login opens LoginActivity until logIn has gone through the real login screen
 * against the stub server. A third test checks the page-name tables in JumpPageSchemeEnum and
 * JumpPageEnum: which pages require login, and how a strategy parses a web page's JSON before
 * jump2 starts a screen.
 */
package com.fendetor;

import static com.fendetor.login.LoginActivityTest.idleUntil;
import static com.fendetor.login.LoginActivityTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendetor.certifi.CertificationDetailActivity;
import com.fendetor.login.LoginActivity;
import com.fendetor.manager.LoginManager;
import com.fendetor.other.SettingActivity;
import com.fendetor.publish.PublishDetailActivity;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;
import com.fendetor.splash.InitAppEvent;
import com.fendetor.webview.MutualWebViewActivity;
import com.util.IntentProxy;
import com.util.jump.JumpPageEnum;
import com.util.jump.JumpStategy;
import com.util.jump.method.JumpCommonStategy;
import com.util.jump.method.JumpLoginStategy;
import com.util.jump.method.JumpMineStategy;
import com.util.jumpscheme.JumpPageSchemeEnum;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Links the app receives (banners, buttons, web pages) open the screens they name. */
@RunWith(RobolectricTestRunner.class)
public class ProxyActivityTest {

    /**
     * Home screen built fresh for each test. tearDown pauses, stops and destroys it once the
     * queued main-looper work has run.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Started first in every test, so requests made later in the test reach the stub server.
        AppServer.start();
        ((MApp) RuntimeEnvironment.getApplication()).onInitAppData(new InitAppEvent());
        // Each test begins signed out, which is why the login-gated link in the first test opens
        // the login screen.
        LoginManager.getInstance().logOut();
        // setup() runs create, start and resume, so main is resumed and can start activities that
        // its shadow records.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // Runs the main-looper tasks the test posted before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void linksOpenTheirScreensAfterLoginWhereNeeded() throws Exception {
        // A link on the app's own scheme and host maps straight to a screen by its page name.
        // "setting" needs no login, so SettingActivity opens at once.
        assertEquals(SettingActivity.class.getName(), open("demoapp://www.demoapp.example/setting", null).getComponent().getClassName());
        // An https link becomes the "webview" page with the whole link as its "url" parameter, and
        // that link arrives as the web view's URL extra.
        Intent web = open("https://www.mutualaid.example/sd/claim?from=app", null);
        assertEquals("https://www.mutualaid.example/sd/claim?from=app", web.getStringExtra("key_web_view_url"));
        // WeChat is not on this phone: a mini-app link falls back to the page it came with
        web = open("miniapp://pages/index?miniappid=gh_1", "https://www.mutualaid.example/sd/mini");
        assertEquals("https://www.mutualaid.example/sd/mini", web.getStringExtra("key_web_view_url"));
        // a link this version can't follow
        assertNull(open("demoapp://www.demoapp.example/webview?title=t", null));
        assertTrue(toasted("版本不支持该协议跳转"));

        // certidetail is in the login-required set checked in
        // pageNamesFindTheirStrategiesAndLoginRule, so this one link gives two different screens
        // depending on login state.
        String order = "demoapp://www.demoapp.example/certidetail?orderid=77";
        // Signed out again right before the first try, so the login-gated branch is taken whatever
        // the earlier links did.
        LoginManager.getInstance().logOut();
        Intent login = open(order, null);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent is turned into a real LoginActivity so the user signs in through its
        // screens; the code comes from the stub server for this phone.
        logIn(Robolectric.buildActivity(LoginActivity.class, login).setup(), "13700000041");
        // Once logged in, the same link reaches the detail screen, and its orderid=77 query
        // parameter is carried as the key_id extra.
        Intent detail = open(order, null);
        assertEquals(CertificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("77", detail.getStringExtra("key_id"));
    }

    @Test
    public void urlsParseIntoPageSchemeHostAndParameters() {
        // The trailing "from" has no "=value" and is dropped, so params holds only orderid=7. The
        // path after the host becomes the page name.
        IntentProxy.IntentExtraEntity app = IntentProxy.parseUrl("demoapp://www.demoapp.example/certidetail?orderid=7&from");
        assertEquals("demoapp www.demoapp.example certidetail {orderid=7}", app.scheme + " " + app.host + " " + app.pageName + " " + app.params);
        // Web links keep their query parameters: b=1 sits in params next to the url parameter that
        // holds the whole link.
        IntentProxy.IntentExtraEntity web = IntentProxy.parseUrl("https://www.example.com/a?b=1");
        assertEquals("webview https://www.example.com/a?b=1 1", web.pageName + " " + web.params.get("url") + " " + web.params.get("b"));
        // In a mini-app link everything before the miniappid parameter, including the nested
        // "url=" query, becomes miniAppPath. Only miniappid lands in params.
        IntentProxy.IntentExtraEntity mini = IntentProxy.parseUrl("miniapp://pages/index?url=https://x.example?miniappid=gh_9");
        assertEquals("miniapp pages/index?url=https://x.example {miniappid=gh_9}", mini.pageName + " " + mini.miniAppPath + " " + mini.params);
        // Each input gives null: another host on the app scheme, an unknown scheme, a mini-app
        // link without miniappid, the empty string and null. The input is the assertion message,
        // so a failure names it.
        for (String refused : new String[]{"demoapp://www.other.example/setting", "mutual://publish", "miniapp://pages/index", "", null}) {
            assertNull(refused, IntentProxy.parseUrl(refused));
        }
    }

    @Test
    public void pageNamesFindTheirStrategiesAndLoginRule() throws Exception {
        // Collects, in array order and space-separated, the names whose strategy needs login, so
        // one assertion covers all eight pages.
        StringBuilder needLogin = new StringBuilder();
        for (String name : new String[]{"webview", "login", "certilist", "certidetail", "setting", "msglist", "joindrop", "miniapp"}) {
            needLogin.append(JumpPageSchemeEnum.getStrategyByPageName(name).getNeedLogin() ? name + " " : "");
        }
        // Only certilist, certidetail, msglist and joindrop need login; webview, login, setting
        // and miniapp open while signed out.
        assertEquals("certilist certidetail msglist joindrop ", needLogin.toString());
        // A page name without a strategy gives null rather than an exception.
        assertNull(JumpPageSchemeEnum.getStrategyByPageName("publish"));
        assertTrue(JumpPageEnum.getStategyByName("Login") instanceof JumpLoginStategy);
        assertTrue(JumpPageEnum.getStategyByName("Mine") instanceof JumpMineStategy);
        assertTrue(JumpPageEnum.getStategyByName("Common") instanceof JumpCommonStategy);
        // The lookup is case-sensitive ("mine" fails while "Mine" resolves), and a null name gives
        // null.
        assertNull(JumpPageEnum.getStategyByName("mine"));
        assertNull(JumpPageEnum.getStategyByName(null));

        // as a web page asks through its bridge: page name and the data the page needs
        JumpStategy detail = JumpPageEnum.getStategyByName("PublicityDetailList");
        // parseInfo returns false when the JSON lacks what the strategy needs, here an empty
        // object for JoinHZPlan.
        assertTrue(!JumpPageEnum.getStategyByName("JoinHZPlan").parseInfo(new JSONObject("{}")));
        // With groupNo present, parseInfo succeeds, and jump2 then passes the value on as the
        // key_group extra.
        assertTrue(detail.parseInfo(new JSONObject("{\"groupNo\":\"G5\"}")));
        detail.jump2(main, -1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G5", next.getStringExtra("key_group"));
        JumpStategy common = JumpPageEnum.getStategyByName("Common");
        // The Common strategy takes a link from "path" and follows it like any other link. msglist
        // needs login and the user is signed out, so LoginActivity opens.
        assertTrue(common.parseInfo(new JSONObject("{\"path\":\"demoapp://www.demoapp.example/msglist\"}")));
        common.jump2(main, -1);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** As the home screen follows a banner or button link; the screen started, or null. */
    private Intent open(String link, String fallback) {
        // a second login screen within a moment is taken for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ProxyActivity.startProxyActivity(main, IntentProxy.parseUrl(link), fallback, -1);
        // getNextStartedActivity removes the intent from the shadow's queue, so each call to open
        // sees only what its own link started.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Goes through the login screen as a user would: enters the phone, ticks the agreement, taps
     * send-code, then fills the code field from the stub server's last code for that phone. Login
     * is complete when the activity finishes, after which its controller is torn down.
     */
    private void logIn(ActivityController<LoginActivity> controller, String phone) throws Exception {
        Activity login = controller.get();
        ((TextView) login.findViewById(R.id.login_item_phone).findViewById(R.id.input_editTxt)).setText(phone);
        login.findViewById(R.id.protocal_img).performClick();
        login.findViewById(R.id.txt_btn).performClick();
        // The code field exists only after the send-code reply arrives, so the test polls for it
        // rather than idling once.
        idleUntil(() -> login.findViewById(R.id.itemview_input) != null);
        ((TextView) login.findViewById(R.id.itemview_input).findViewById(R.id.input_editTxt)).setText(StubServer.lastCode(phone));
        idleUntil(login::isFinishing);
        controller.pause().stop().destroy();
    }
}
