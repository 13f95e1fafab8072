/*
 * Tests the Mine tab, the profile screens and the quit-order card through the real activities, and
 * holds the shared helpers that SettingActivityTest also calls. Each test starts from
 * AppServer.start() and a logged-out LoginManager. loginOnMineTab opens MainActivity on the Mine
 * tab and logs in with the code StubServer recorded for the phone. Native graphics mode gives real
 * bitmap encoding and decoding, which the avatar test needs to check the crop's size. Effects on
 * the server are checked through LoginManager's user info or StubServer's state, polled with
 * waitFor.
 */
package com.fendetor.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fendetor.AppServer;
import com.fendetor.manager.LoginManager;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.State;
import stubserver.StubServer;

/** The Mine tab and the profile (nickname, avatar pick, crop and upload), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // Each test opens on the login card, whatever the last test left behind.
        LoginManager.getInstance().logOut();
        // ButterKnife's click debounce is static, re-enabled by a post the last test's looper may have dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        // runs that post, so the tests after these find clicks enabled
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Public so other test classes reuse it; it gives the same 300-round budget of 10 ms sleeps
     * and 50 ms looper steps, then asserts.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns null when the view is absent, so callers can test for absence; a found view that is
     * not a TextView throws ClassCastException.
     */
    public static String text(View root, int id) {
        View v = root.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The app's toasts are views: Global's and SdToast's. */
    public static String toast() {
        // Expects at least one toast to have been shown; otherwise getLatestToast yields null and
        // this call throws.
        View view = ShadowToast.getLatestToast().getView();
        String text = text(view, R.id.toast_text);
        return text != null ? text : text(view, com.zenvotia.common.R.id.message);
    }

    /** The main screen on the Mine tab, logged in there with the code the server sent. */
    public static MainActivity loginOnMineTab(String phone) throws InterruptedException {
        return login(openMineTab(), phone);
    }

    private static MainActivity openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // Idling after the tab click puts the tab's content in place before callers look up its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static MainActivity login(MainActivity main, String phone) throws InterruptedException {
        // This row holds both the send-code button and the code field.
        View code = main.findViewById(R.id.login_item_verify_code);
        ((EditText) main.findViewById(R.id.login_item_phone).findViewById(R.id.input_editTxt)).setText(phone);
        code.findViewById(R.id.input_txtview_verify).performClick();
        // Waits until the server has recorded a code for this phone.
        waitFor(() -> StubServer.lastCode(phone) != null);
        ((EditText) code.findViewById(R.id.input_editTxt)).setText(StubServer.lastCode(phone));
        main.findViewById(R.id.protocal_img).performClick();
        main.findViewById(R.id.login_btn_ok).performClick();
        // The header's nickname view exists only after login and is filled once user info arrives,
        // so the wait needs both.
        waitFor(() -> main.findViewById(R.id.mine_header_nick) != null
                && !text(main.getWindow().getDecorView(), R.id.mine_header_nick).isEmpty());
        return main;
    }

    @Test
    public void profileIsEditedFromTheMineTab() throws Exception {
        MainActivity main = openMineTab();
        // logged out the tab shows the login card, logged in the user's page
        assertNotNull(main.findViewById(R.id.login_btn_ok));
        // While logged out, the user's header is not in the view tree at all.
        assertNull(main.findViewById(R.id.mine_header));
        login(main, "13800138111");
        View page = main.getWindow().getDecorView();
        assertNull(main.findViewById(R.id.login_btn_ok));
        // The default nickname ends in the phone's last four digits: 8111 for 13800138111.
        assertEquals("用户8111", text(page, R.id.mine_header_nick));

        main.findViewById(R.id.mine_header_icon).performClick();
        // The launch is kept so MyInfoActivity's result can be handed back to main at the end.
        IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, open.intent).setup().get();
        View nickRow = info.findViewById(R.id.item_nick);
        EditText nick = nickRow.findViewById(R.id.myinfo_txt_right);
        nick.performClick();
        nick.setText("");
        // An empty name is turned down locally with a toast and no request.
        nickRow.findViewById(R.id.txt_btn).performClick();
        assertEquals(info.getString(R.string.myinfo_modifynick_empty), toast());
        nick.setText("小明同学");
        nickRow.findViewById(R.id.txt_btn).performClick();
        // The saved name is checked in LoginManager's stored user info.
        waitFor(() -> "小明同学".equals(LoginManager.getInstance().getUserInfoV2().nickName));

        // avatar: album pick, the square crop, the upload, then the profile update
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permission was granted beforehand, so this tap goes straight to the album pick asserted
        // next.
        info.findViewById(R.id.item_img).findViewById(R.id.myinfo_img_right).performClick();
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(info.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 20 PNG stands as the picked picture; a square crop of it should come out 20
            // by 20, the shorter side.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick result makes the profile screen start the crop screen, read from the queue
        // next.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // UCropActivity's result code and intent are handed back to the profile screen, which then
        // uploads the file and updates the profile.
        shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> LoginManager.getInstance().getUserInfoV2().imgUrl.contains("/img/u/"));
        // the server keeps the multipart part "picture" under its file's .jpg name: the crop's bytes
        String url = LoginManager.getInstance().getUserInfoV2().imgUrl;
        assertTrue(url.endsWith(".jpg"));
        byte[] served;
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        // The bytes served back must equal the uCrop.jpg that the crop wrote to the external
        // cache.
        assertArrayEquals(Files.readAllBytes(new File(info.getExternalCacheDir(), "uCrop.jpg").toPath()), served);
        Bitmap square = BitmapFactory.decodeByteArray(served, 0, served.length);
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
        // The avatar update leaves the nickname saved earlier untouched.
        assertEquals("小明同学", LoginManager.getInstance().getUserInfoV2().nickName);

        info.goBackClick();
        assertTrue(info.isFinishing());
        // The result is delivered by hand, since Robolectric does not pass it between the two
        // activities.
        shadowOf(main).receiveResult(open.intent, shadowOf(info).getResultCode(), null);
        assertEquals("小明同学", text(page, R.id.mine_header_nick));
    }

    @Test
    public void quitOrderCardIsDeletedAfterConfirm() throws Exception {
        MainActivity main = loginOnMineTab("13800138222");
        State.Order quit = new State.Order();
        quit.id = 900222;
        // The order must belong to the logged-in user to show on the page; getUUid must be numeric
        // for parseLong.
        quit.userId = Long.parseLong(LoginManager.getInstance().getUUid());
        quit.insuranceId = 1;
        quit.relType = "SELF";
        quit.name = "赵六";
        quit.idCard = "";
        quit.status = 12;
        quit.paid = true;
        quit.joinDate = System.currentTimeMillis();
        // The order is put straight into the server's state, not made through the app.
        StubServer.state().orders.add(quit);
        // with no card yet the header's tip refreshes the page
        main.findViewById(R.id.mine_header_family_tips).performClick();
        waitFor(() -> "赵六".equals(text(main.getWindow().getDecorView(), R.id.mine_mutual_card_name)));
        // the button's white tint stays on the button: the GREY card keeps its own background
        GradientDrawable card = (GradientDrawable) main.findViewById(R.id.mine_mutual_rela).getBackground();
        assertEquals(main.getColor(R.color.common_e5e5e5), card.getColor().getDefaultColor());
        View del = main.findViewById(R.id.mine_mutial_txt_del);
        // The delete link shows for this order.
        assertEquals(View.VISIBLE, del.getVisibility());

        del.performClick();
        // The left button cancels, so the order stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_left).performClick();
        assertFalse(quit.deleted);
        del.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_right).performClick();
        // After the right button confirms, the card leaves the page and the server's order is
        // flagged deleted.
        waitFor(() -> main.findViewById(R.id.mine_mutual_card_name) == null);
        assertTrue(quit.deleted);
    }

    @Test
    public void modifyNickScreenChecksAndStoresTheName() throws Exception {
        loginOnMineTab("13800138333");
        ModifyNickActivity screen = Robolectric.buildActivity(ModifyNickActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.modify_nick_edittxt);
        // The field opens filled with the current nickname.
        assertEquals("用户8333", field.getText().toString());
        field.setText("");
        assertFalse(screen.findViewById(R.id.btn_ok).isEnabled());
        // performClick still reaches the click handler on a disabled view, and the handler answers
        // an empty name with the toast.
        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals(screen.getString(R.string.myinfo_modifynick_empty), toast());

        field.setText("新名字");
        // Runs the debounce's re-enabling post so the next click is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_ok).performClick();
        waitFor(screen::isFinishing);
        // The screen finishes with RESULT_OK once the server accepts the name.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("新名字", LoginManager.getInstance().getUserInfoV2().nickName);
    }
}
