/*
 * Drives the join-plan page end to end against the stub server. A user is logged in first, two
 * members are filled in through the page's picker dialogs, the confirm button is checked for the
 * agreement, and the placed prepay is read back from the server's state. A WeChat Pay success is
 * then fed to WXPayEntryActivity. The static helpers login, idleUntil and toast are public for use
 * from other tests.
 */
package com.fendetor.joinplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.AppServer;
import com.fendetor.manager.LoginManager;
import com.fendetor.rock.R;
import com.fendetor.rock.wxapi.WXPayEntryActivity;
import com.fendetor.webview.MutualWebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenvotia.account.base.AccountRetro;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** Two members join a plan, the order is placed and WeChat Pay is asked; unpaid, then paid. */
@RunWith(RobolectricTestRunner.class)
public class JoinPlanActivityTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // Each test starts with this phone number logged in, because the join page's requests need
        // a token.
        login("13900000005");
    }

    /** Logs in through the account service, as the login screen does, and keeps the user. */
    public static void login(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("bizType", "SDHZ");
        // blockingFirst waits for the request to finish, so the stub server has a code for this
        // phone before lastCode is read.
        AccountRetro.getDefService().sendVerifyCode(map).blockingFirst();
        map.put("verifyCode", StubServer.lastCode(phone));
        // Registering with the code returns token data, which LoginManager stores as the logged-in
        // user, the same as a login through the UI.
        LoginManager.getInstance().saveTokenInfo(AccountRetro.getDefService().registerWithMobile(map).blockingFirst().data);
    }

    /** Lets the main looper and the background requests run until the condition holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds. Each one sleeps 10 ms of real time so background requests can
        // progress, then advances the main looper by 20 ms, for roughly 3 s real and 6 s looper
        // time in total.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // On timeout the assertion message carries the latest toast, which usually holds the app's
        // error.
        assertTrue("last toast: " + toast(), done.getAsBoolean());
    }

    /** Lets the app and its background requests run on for a second. */
    public static void settle() throws InterruptedException {
        // Fifty rounds of 20 ms on the looper come to the one second named above, with 0.5 s of
        // real sleep between them.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The text of the latest toast (the app shows its message in its own toast view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has shown; otherwise it expects the toast's view to contain a
        // TextView with the common message id.
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.zenvotia.common.R.id.message)).getText().toString();
    }

    @Test
    public void twoMembersJoinThenWeChatPayAnswersUnpaidThenPaid() throws Exception {
        // key_id is the plan id the page loads.
        Intent intent = new Intent().putExtra("key_id", "1");
        Activity activity = Robolectric.buildActivity(JoinPlanActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyleview);
        // The page is ready once the list is visible with its single default member row.
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);

        fill(list, 0, "王小明", "110101198506150035", "本人", "30");
        list.getChildAt(0).findViewById(R.id.join_plan_addfamily).performClick();
        idleUntil(() -> list.getChildCount() == 2);
        fill(list, 1, "李芳", "110101198805120020", "爱人", "10");
        TextView confirm = activity.findViewById(R.id.join_plan_btn_cf);
        // The label is the sum of the chosen amounts, 30 + 10 = 40.
        assertEquals("微信支付40元", confirm.getText().toString());

        // the agreement is not ticked yet: the app's own message, nothing is ordered
        int prepays = StubServer.state().prepays.size();
        // The real sleep waits out the confirm button's tap guard, so the click below is not
        // dropped as a repeat.
        Thread.sleep(1300); // the confirm button ignores taps within 1.2 s of the last one
        confirm.performClick();
        // Without the agreement ticked, the app answers with its own message and places no order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先阅读并同意相关条款", toast());

        activity.findViewById(R.id.img_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1300);
        confirm.performClick();
        // The WeChat-not-installed toast shows once the app has reached WeChat Pay, which is after
        // the prepay was created on the server.
        idleUntil(() -> "您还没有安装微信".equals(toast()));
        // The first prepay after the earlier ones is the order this confirm placed.
        State.Prepay prepay = StubServer.state().prepays.values().stream().skip(prepays).findFirst().get();
        // The amount is in fen: 40 yuan × 100 = 4000, covering both members.
        assertEquals(4000, prepay.amountFen);
        assertEquals(2, prepay.orderIds.size());
        assertEquals("1", prepay.payType);

        // the test pays: the server records it, WeChat answers paid, the health confirm page opens
        assertTrue(StubServer.markPaid(prepay.id));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode 0 is WeChat's success code.
        resp.errCode = 0;
        entry.onResp(resp);
        // The entry activity finishes after handling the answer and starts the next page, whose
        // intent is read below.
        idleUntil(entry::isFinishing);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(MutualWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("key_web_view_url").contains("health-notification-confirm"));
    }

    /**
     * Name and ID card are typed directly. Relation and amount are chosen from picker dialogs that
     * open when their fields are tapped.
     */
    private static void fill(RecyclerView list, int row, String name, String idCard, String relation, String amount)
            throws InterruptedException {
        View item = list.getChildAt(row);
        ((TextView) item.findViewById(R.id.join_plan_name_edittxt)).setText(name);
        ((TextView) item.findViewById(R.id.join_plan_idcard_content)).setText(idCard);
        item.findViewById(R.id.join_plan_rela_content).performClick();
        pick(relation);
        item.findViewById(R.id.join_plan_recharge_content).performClick();
        pick(amount);
    }

    /** Taps the option with that text in the picker dialog. */
    private static void pick(String text) throws InterruptedException {
        // The picker is the newest dialog, and its options arrive asynchronously, hence the wait
        // below.
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.joinplan_dialog_recyleview);
        idleUntil(() -> options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView label = options.getChildAt(i).findViewById(R.id.join_plan_txt_content);
            // The two pickers use different row layouts. Rows with join_plan_txt_content are
            // tapped on the label itself. Otherwise the label is joinplan_txt_content and the tap
            // goes to the jp_recharge_rela view of that row.
            if (label == null) {
                label = options.getChildAt(i).findViewById(R.id.joinplan_txt_content);
                if (text.equals(label.getText().toString())) {
                    options.getChildAt(i).findViewById(R.id.jp_recharge_rela).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            } else if (text.equals(label.getText().toString())) {
                label.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no option has that text, instead of leaving the field unset.
        throw new AssertionError("no option " + text);
    }
}
