/*
 * Opens MutualWebViewActivity through Page.open and drives its JS bridge with Page.call. Page.call
 * runs mutualMethod on a separate thread and then idles the looper for 300 ms. The tests check the
 * screens the page starts and the JavaScript callbacks it evaluates. They also check how each
 * JsPageEnum strategy accepts or rejects JSON, login-gated page loads with token cookies and
 * refresh, and the file chooser's answers back to the page. setUp starts AppServer and logs out,
 * so every test begins without a token.
 */
package com.fendetor.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendetor.AppServer;
import com.fendetor.joinplan.JoinPlanActivity;
import com.fendetor.login.LoginActivity;
import com.fendetor.manager.LoginManager;
import com.fendetor.rock.wxapi.WeChat;
import com.fendetor.webview.entity.CertificationSuccessEntity;
import com.fendetor.webview.entity.JsPageEnum;
import com.fendetor.webview.entity.JsShareEntity;
import com.fendetor.webview.method.AddUpgradeOrder;
import com.fendetor.webview.method.JsAppQuestPayMethod;
import com.google.gson.JsonArray;
import com.zenvotia.business.share.model.ShareBean;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.StubServer;

/** Web pages and the JS bridge of MutualWebViewActivity (SdWebViewActivity). */
@RunWith(RobolectricTestRunner.class)
public class MutualWebViewActivityTest {

    /**
     * Every test opens this page; only its title and loaded URL are checked, and nothing from it
     * is served.
     */
    private static final String INVITE = "https://www.mutualaid.example/sd/inviteFriend";

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // The login test depends on this: its first well-formed call has to find no token and open
        // LoginActivity.
        LoginManager.getInstance().logOut();
    }

    @Test
    public void pageCallOpensItsScreenAndAnswersThePage() throws Exception {
        // Page.open has a plain Activity start the web screen through IntentUtils, then builds
        // MutualWebViewActivity from the intent that was started, so the extras are the ones the
        // app itself sets.
        MutualWebViewActivity page = Page.open(INVITE, "邀请好友");
        assertEquals("邀请好友", ((TextView) page.findViewById(com.zenvotia.common.R.id.tv_title)).getText().toString());
        WebView web = Page.web(page);
        assertEquals(INVITE, shadowOf(web).getLastLoadedUrl());
        // The user agent carries the app's JSON fragment; a page would read appName from it.
        assertTrue(web.getSettings().getUserAgentString().contains("\"appName\":\"sample-app\""));

        // The numeric insId 1 reaches JoinPlanActivity as the string extra "1". Because cbFuncName
        // is "cb", the page also gets a callback afterwards.
        Page.call(page, "{\"method\":\"joinPlant\",\"common\":{\"cbFuncName\":\"cb\"},\"custom\":{\"insId\":1}}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(JoinPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("key_id"));
        // The callback is guarded with window.cb &&, so a page that defines no cb function gets no
        // script error; actionType 0 is the result sent back for this call.
        assertEquals("javascript: window.cb && window.cb({\"common\":{\"actionType\":0}})",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    /** Each strategy takes only the JSON its page sends. */
    @Test
    public void strategiesParseOnlyTheirPagesJson() throws Exception {
        // Each strategy is looked up by the method name and given the custom JSON; true means
        // parseInfo accepted it. joinPlant needs insId, and joinbiglove needs priceCode as well as
        // channel.
        assertTrue(parse("joinPlant", "{\"insId\":3}"));
        assertFalse(parse("joinPlant", "{\"channel\":\"app\"}"));
        assertFalse(parse("joinbiglove", "{\"channel\":\"app\"}"));
        assertTrue(parse("joinbiglove", "{\"channel\":\"app\",\"priceCode\":\"p2\"}"));
        // The request field of addUpgradeOrder holds JSON inside a JSON string, which is why its
        // quotes are escaped twice; an empty object is refused.
        assertFalse(parse("addUpgradeOrder", "{}"));
        assertTrue(parse("addUpgradeOrder", "{\"request\":\"{\\\"orderIdList\\\":[7,8],\\\"payType\\\":1}\"}"));
        // Reading the parsed list back from a second lookup only works if getStrategyByMethod
        // returns the same instance that parsed it, so that instance keeps state between calls.
        AddUpgradeOrder upgrade = (AddUpgradeOrder) JsPageEnum.getStrategyByMethod("addUpgradeOrder");
        assertEquals("[7, 8]", upgrade.entity.orderIdList.toString());
        // payBatchRecharge refuses a bare orderIds array, and appQuestPay refuses payUrl when
        // payUrlParams is missing.
        assertFalse(parse("payBatchRecharge", "{\"orderIds\":[1]}"));
        assertFalse(parse("appQuestPay", "{\"payUrl\":\"u\"}"));
        assertTrue(parse("appQuestPay", "{\"payUrl\":\"u\",\"payUrlParams\":\"{\\\"rechargeList\\\":[{\\\"amountYuan\\\":10}]}\"}"));
        JsAppQuestPayMethod questPay = (JsAppQuestPayMethod) JsPageEnum.getStrategyByMethod("appQuestPay");
        // payUrlParams arrives as a string; after parsing, rechargeList sits in params as a Gson
        // JsonArray, and amountYuan 10 reads back as the int 10.
        assertEquals(10, ((JsonArray) questPay.params.get("rechargeList")).get(0).getAsJsonObject().get("amountYuan").getAsInt());
        assertTrue(parse("jumpPage", "{\"pageName\":\"Setting\"}"));

        // The share JSON keys title, link, desc and imgUrl become ShareBean's title, web URL,
        // description and image URL, in that order in the joined string.
        ShareBean bean = JsonUtils.fromJson("{\"title\":\"t\",\"link\":\"https://l\",\"desc\":\"d\",\"imgUrl\":\"https://i\"}",
                JsShareEntity.class).buildShareBean();
        assertEquals("t https://l d https://i", bean.getTitle() + " " + bean.getWebUrl() + " " + bean.getDescription() + " " + bean.getImgUrl());
        // The getter is named getTpye, and it returns the type 2 from the JSON.
        assertEquals(2, JsonUtils.fromJson("{\"type\":2}", CertificationSuccessEntity.class).getTpye());
    }

    /**
     * A malformed json string makes the JSONObject constructor throw JSONException before any
     * strategy is reached.
     */
    private static boolean parse(String method, String json) throws Exception {
        return JsPageEnum.getStrategyByMethod(method).parseInfo(new JSONObject(json));
    }

    /** A page that needs a login: logged out, login opens; logged in, the token is checked (an expired one refreshed) and the page loads with it. */
    @Test
    public void loginNeedingCallsCheckTheToken() throws Exception {
        MutualWebViewActivity page = Page.open(INVITE, "邀请好友");
        WebView web = Page.web(page);
        // This JSON is cut short before its closing braces. Page.call would rethrow any exception
        // from the bridge, so the bridge drops the input quietly: no screen starts and no script
        // runs.
        Page.call(page, "{\"method\":\"login\",\"common\":{\"cbFuncName\":\"cb\",\"needLogin\":true");
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(shadowOf(web).getLastEvaluatedJavascript());

        // %s is the URL the page asks to load once login is settled.
        String login = "{\"method\":\"login\",\"common\":{\"cbFuncName\":\"cb\",\"needLogin\":true},\"custom\":{\"url\":\"%s\"}}";
        Page.call(page, String.format(login, "https://www.site-one.example/a"));
        // When logged out, LoginActivity is started for a result with request code 1, and the URL
        // is not loaded.
        IntentForResult toLogin = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        assertEquals(1, toLogin.requestCode);

        // WeChat.login feeds a granted SendAuth answer with this code into WXEntryActivity and
        // waits until TokenManager reports a login.
        WeChat.login("wx-page-user");
        Page.call(page, String.format(login, "https://www.site-one.example/a"));
        // Page.until returns silently after 500 rounds, so the assertEquals that follows is what
        // reports a timeout.
        Page.until(() -> "https://www.site-one.example/a".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("https://www.site-one.example/a", shadowOf(web).getLastLoadedUrl());
        String token = TokenManager.getInstance().getToken();
        // The token is written as a cookie for the URL's domain, .site-one.example, before the
        // page loads.
        assertTrue(CookieManager.getInstance().getCookie(".site-one.example").contains("token=" + token));

        // After expireTokens the old token no longer works, so the next call has to get a new
        // token before it loads /b; the token therefore changes.
        StubServer.expireTokens();
        Page.call(page, String.format(login, "https://www.site-one.example/b"));
        Page.until(() -> "https://www.site-one.example/b".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("https://www.site-one.example/b", shadowOf(web).getLastLoadedUrl());
        assertNotEquals(token, TokenManager.getInstance().getToken());
    }

    /** A page's file input opens the picture chooser; the chosen picture, or none when cancelled, goes back to the page. */
    @Test
    public void fileInputGetsTheChosenPicture() throws Exception {
        // With the storage permission already granted, the chooser opens straight away instead of
        // waiting on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MutualWebViewActivity page = Page.open(INVITE, "邀请好友");
        WebView web = Page.web(page);
        List<Uri[]> answers = new ArrayList<>();
        Uri picture = Uri.parse("content://media/external/images/media/7");

        // Returning true tells the WebView that the app took the callback; answers::add stands for
        // the page's ValueCallback and records each answer.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, new Input("image/*")));
        IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // A RESULT_OK carrying data hands the page an array that holds just that Uri.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, new Input("image/*"));
        chooser = shadowOf(page).getNextStartedActivityForResult();
        // A cancel with null data still answers the page, with null. Each chooser answers exactly
        // once, so answers holds two entries and the page is not left waiting on a pending
        // callback.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertArrayEquals(new Uri[]{picture}, answers.get(0));
        assertNull(answers.get(1));
        assertFalse(page.isFinishing());
    }

    /** What a page's &lt;input type="file" accept="..."&gt; hands the web view. */
    private static class Input extends WebChromeClient.FileChooserParams {
        private final String accept;

        Input(String accept) {
            this.accept = accept;
        }

        @Override
        public int getMode() {
            // MODE_OPEN asks for a single existing file.
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{accept};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        /**
         * createIntent returns null, and a chooser intent still starts, so the activity builds its
         * own intent.
         */
        @Override
        public Intent createIntent() {
            return null;
        }
    }
}
