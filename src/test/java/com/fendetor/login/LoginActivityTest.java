/*
 * Tests the phone-number login screen against the stub server: the number and agreement checks,
 * the code step with its countdown and resend, a wrong code, and a successful login. A successful
 * login must be stored and read back, and logging out from settings must clear it. Each test gets
 * a fresh LoginActivity built in setUp and torn down in tearDown. The static helpers toasted and
 * idleUntil are used by other login tests.
 */
package com.fendetor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetor.AppServer;
import com.fendetor.MApp;
import com.fendetor.manager.LoginManager;
import com.fendetor.other.SettingActivity;
import com.fendetor.rock.R;
import com.fendetor.splash.InitAppEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Log in with a phone number and the code the server sent, stay logged in, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The controller is kept so tearDown can destroy the activity if a test has not already done
     * so.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // the app as the splash leaves it once the user has agreed
        ((MApp) RuntimeEnvironment.getApplication()).onInitAppData(new InitAppEvent());
        // Every test begins logged out, whatever earlier tests left stored.
        LoginManager.getInstance().logOut();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void tearDown() {
        // lets ButterKnife take clicks again (it re-enables them on the main looper)
        shadowOf(Looper.getMainLooper()).idle();
        // The first test destroys its own activity, so destroying it again here is skipped.
        if (!login.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void codeFromTheServerLogsInStaysAndSettingsLogsOut() throws Exception {
        String phone = "13700000011";
        askCode(phone, true);
        // The subtitle appears only in the code step and names the phone the code went to.
        assertEquals("验证码已发送至" + phone, text(R.id.txt_title_sub));
        // Entering the code is enough to log in; no button is tapped, and the screen finishes with
        // RESULT_OK.
        type(R.id.itemview_input, StubServer.lastCode(phone));
        idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(LoginManager.getInstance().isLogin());
        controller.pause().stop().destroy();

        // the next start reads the stored login back
        LoginManager.getInstance().setUserInfo(null);
        LoginManager.getInstance().loadInfo();
        assertEquals(phone, LoginManager.getInstance().getUserInfo().getMobile());
        assertEquals(phone, LoginManager.getInstance().getUserInfoV2().mobile);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_btn).performClick();
        // The right button of the confirmation dialog confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_right).performClick();
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(LoginManager.getInstance().getUserInfoV2());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void phoneStepChecksNumberAndAgreementFirst() throws Exception {
        // Seven digits are rejected before any request is made.
        type(R.id.login_item_phone, "1370000");
        login.findViewById(R.id.txt_btn).performClick();
        assertTrue(toasted("请输入正确的手机号"));
        askCode("13700000012", false);
        assertTrue(toasted("请先阅读并同意协议"));
        // No code was sent when the agreement was not ticked, so the server has none for this
        // phone.
        assertNull(StubServer.lastCode("13700000012"));
        // WeChat is not on this phone
        login.findViewById(R.id.protocal_img).performClick();
        // With the agreement ticked, WeChat login stops at the not-installed toast.
        login.findViewById(R.id.login_txt_wechat).performClick();
        assertTrue(toasted("您还没有安装微信"));
    }

    @Test
    public void codeStepCountsDownResendsAndShowsTheServersError() throws Exception {
        askCode("13700000013", true);
        assertTrue(text(R.id.input_txtview_verify).endsWith("s 后重新获取"));
        // Advancing the looper by the full 60 s lets the countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(R.id.input_txtview_verify));

        login.findViewById(R.id.input_txtview_verify).performClick();
        idleUntil(() -> text(R.id.input_txtview_verify).endsWith("s 后重新获取"));
        // Picks a four-digit code that differs from the one the server sent.
        String wrong = StubServer.lastCode("13700000013").equals("0000") ? "1111" : "0000";
        type(R.id.itemview_input, wrong);
        // After a wrong code the countdown is reset to the resend label.
        idleUntil(() -> text(R.id.input_txtview_verify).equals("重新获取"));
        assertTrue(toasted("验证码错误"));
        assertFalse(LoginManager.getInstance().isLogin());
    }

    /**
     * Only an agreed request leads to the code step, so only then does the helper wait for the
     * code step's subtitle.
     */
    private void askCode(String phone, boolean agree) throws Exception {
        type(R.id.login_item_phone, phone);
        if (agree) {
            login.findViewById(R.id.protocal_img).performClick();
        }
        login.findViewById(R.id.txt_btn).performClick();
        if (agree) {
            idleUntil(() -> login.findViewById(R.id.txt_title_sub) != null);
        }
    }

    /**
     * The field id names a compound input view; the text goes into its inner input_editTxt.
     */
    private void type(int field, String value) {
        ((TextView) login.findViewById(field).findViewById(R.id.input_editTxt)).setText(value);
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /** Whether a toast (the app's own layouts) has shown this text. */
    public static boolean toasted(String text) {
        // All toasts shown so far are searched, not just the latest, so an earlier message still
        // counts.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (shows(toast.getView(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the view tree depth first. A TextView matches on its own text, a ViewGroup matches if
     * any child does, and any other view never matches.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            return text.contentEquals(((TextView) v).getText());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rounds as the join-plan helper: up to 300 rounds of 10 ms real sleep and 20 ms of
     * looper time, then an assert that the condition holds.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
