/*
 * Tests SettingActivity's rows, push registration and logout, SystemPermissionActivity, and the
 * TestActivity reached by a long press, reusing MineTest's login, text, toast and waitFor helpers.
 * Each test starts with AppServer.start(), a logged-out LoginManager and ButterKnife's debounce
 * flag forced on. tapRow and tearDown idle the main looper so the flag is reset after each click.
 * Screens that get started are read from Robolectric's started-activity queue and built from those
 * intents, so any extras reach them.
 */
package com.fendetor.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fendetor.AppServer;
import com.fendetor.TestActivity;
import com.fendetor.manager.LoginManager;
import com.fendetor.message.MsgActivity;
import com.fendetor.mine.MineTest;
import com.fendetor.mine.MyInfoActivity;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Settings, the permission screen, the upgrade check and the hidden test screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // Each test starts logged out; only those that need a user log in through MineTest.
        LoginManager.getInstance().logOut();
        // ButterKnife's click debounce is static, re-enabled by a post the last test's looper may have dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        // runs that post, so the tests after these find clicks enabled
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a settings row; the looper then runs the click debounce's re-enabling post. */
    private static void tapRow(Activity activity, int id) {
        // The click listener sits on the row's inner setting_rela_main view, not on the row
        // itself.
        activity.findViewById(id).findViewById(R.id.setting_rela_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same round as MineTest.waitFor, but with no condition: 10 ms of real sleep, then 50 ms of
     * looper time.
     */
    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.mine_header_setting_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Built from the intent the icon started, so it gets whatever extras MainActivity put in.
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settingsFromTheMineTab() throws Exception {
        MainActivity main = MineTest.loginOnMineTab("13800138444");
        SettingActivity settings = openSettings(main);
        // The version row shows the app's version name.
        assertEquals("1.0.0", MineTest.text(settings.findViewById(R.id.item_version), R.id.setting_txt_right));
        tapRow(settings, R.id.item_about);
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("key_web_view_url").contains("/sd/intro"));
        tapRow(settings, R.id.item_common_qu);
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("key_web_view_url").contains("/sd/question"));

        // the server's version (200) is newer than this one (1): the upgrade page opens
        tapRow(settings, R.id.item_version);
        Intent upgrade = null;
        // Polled by hand rather than through waitFor, because getNextStartedActivity removes what
        // it returns; if 200 rounds pass with none, the next line throws.
        for (int i = 0; i < 200 && upgrade == null; i++) {
            idle(1);
            upgrade = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, upgrade.getAction());
        assertTrue(upgrade.getDataString().contains("appTransitPage"));

        // customer service: the dialog's phone row dials once the call permission is allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapRow(settings, R.id.item_kf);
        Dialog kf = ShadowDialog.getLatestDialog();
        // The dialog's second row shows the customer-service number, and a tap on it dials that
        // number.
        assertEquals("客服电话：400-000-0000", MineTest.text(kf.getWindow().getDecorView(), R.id.kf_dialog_second));
        kf.findViewById(R.id.kf_dialog_second).performClick();
        // Five rounds let the dialog close and the call start.
        idle(5);
        assertFalse(kf.isShowing());
        // The dial intent is read from the application's queue, not the activity's.
        assertEquals("tel:400-000-0000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // push registration and its removal
        long uid = Long.parseLong(LoginManager.getInstance().getUUid());
        // The presenter is called directly, not through the UI, to bind and then unbind the client
        // id.
        settings.presenter.loginSuccessRegisterPush("cid444", "app", "uniq", "dev", "android");
        MineTest.waitFor(() -> "cid444".equals(StubServer.state().pushClients.get(uid)));
        settings.presenter.loginOutUnBingPush("cid444", "app", "uniq");
        MineTest.waitFor(() -> !StubServer.state().pushClients.containsKey(uid));

        // log out, confirmed: the Mine tab shows the login card again
        settings.findViewById(R.id.setting_btn).performClick();
        // The left button cancels, so the user stays logged in.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginManager.getInstance().isLogin());
        settings.findViewById(R.id.setting_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginManager.getInstance().isLogin());
        // Confirming finishes settings with RESULT_OK.
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Main shows the login card again even though settings' result was never handed back to
        // it.
        assertNotNull(main.findViewById(R.id.login_btn_ok));
    }

    @Test
    public void upgradeCheckSaysLatestForTheServersVersion() throws Exception {
        // Raising the installed versionCode to 200 makes it equal to the server's, so no upgrade
        // is offered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 200;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapRow(settings, R.id.item_version);
        MineTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(settings.getString(R.string.setting_already_latestver), MineTest.toast());
        // The upgrade check starts no screen and shows the already-latest toast.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void permissionScreenShowsEachStateAndSendsToSettings() {
        // Camera is granted and phone is not, so each switch image is checked in one state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SystemPermissionActivity screen = Robolectric.buildActivity(SystemPermissionActivity.class).setup().get();
        assertEquals(R.drawable.bt_kaiqi, shadowOf(screen.findViewById(R.id.iv_switch_camera).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bt_guanbi, shadowOf(screen.findViewById(R.id.iv_switch_phone).getBackground()).getCreatedFromResId());

        // Tapping a switch that is off opens a dialog that says where to turn the permission on.
        screen.findViewById(R.id.iv_switch_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("如要开启该权限，请到手机“设置-电话”中开启。",
                ((TextView) dialog.findViewById(R.id.widget_dialog_title)).getText().toString());
        dialog.findViewById(R.id.widget_dialog_right).performClick();
        Intent toSettings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.getAction());
        // The settings page is opened for this app's own package.
        assertEquals("package:com.fendetor.rock", toSettings.getDataString());

        // allowed there, the state is read again on return
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The states are read again on return, whatever the result code; CANCELED is what the
        // system settings screen gives back.
        shadowOf(screen).receiveResult(toSettings, Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.bt_kaiqi, shadowOf(screen.findViewById(R.id.iv_switch_phone).getBackground()).getCreatedFromResId());
    }

    @Test
    public void longPressOnAboutOpensTheTestScreen() throws Exception {
        MainActivity main = MineTest.loginOnMineTab("13800138555");
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.item_about).findViewById(R.id.setting_rela_main).performLongClick();
        TestActivity test = Robolectric.buildActivity(TestActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The buttons and screens are paired by index, so both arrays must keep the same order and
        // length.
        int[] buttons = {R.id.btn_msg, R.id.btn_setting, R.id.btn_myinfo};
        Class<?>[] screens = {MsgActivity.class, SettingActivity.class, MyInfoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            test.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        }
        // The test screen's logout also takes main back to the login card.
        test.findViewById(R.id.btn_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginManager.getInstance().isLogin());
        assertNotNull(main.findViewById(R.id.login_btn_ok));
    }
}
