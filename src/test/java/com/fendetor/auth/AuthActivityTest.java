/*
 * Robolectric tests of AuthActivity, the identity-verification screen, run against the stub
 * server. setUp resets every order of user 10009 to unverified, logs in by requesting and entering
 * a code through AccountRetro, opens the activity and waits for its rows. The tests fill
 * AuthItemView rows, confirm with click, and watch the list shrink as each person is verified.
 * Results are read from the stub server's order state and from the latest toast. idleUntil polls
 * with real sleeps and main-looper time because replies come back asynchronously.
 */
package com.fendetor.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.common.views.wheelview.WheelView;
import com.fendetor.AppServer;
import com.fendetor.auth.dialog.AgeSelectDialog;
import com.fendetor.auth.views.AuthItemView;
import com.fendetor.manager.LoginManager;
import com.fendetor.pay.PaySuccActivity;
import com.fendetor.rock.R;
import com.fendetor.webview.MutualWebViewActivity;
import com.zenvotia.account.base.AccountRetro;
import com.zenvotia.account.utils.UserInfoUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** A logged-in user verifies self by id card, then a child by age and a sibling by id card. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    /**
     * Phone of the account logged in for every test; its verification code is read back from the
     * stub server.
     */
    private static final String PHONE = "13800000009";

    /**
     * Replaced in failedFirstRequestShowsTheErrorWithRetry by a second activity built while
     * offline.
     */
    private AuthActivity activity;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // ButterKnife turns clicks back on through the main looper, which a test ending on a click never ran
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Every order of user 10009 goes back to verify -1 and status 4. Only order 100903 keeps a
        // stored id card, ending in a lowercase x, which the first test later expects saved with
        // an uppercase X.
        for (State.Order x : StubServer.state().orders) {
            if (x.userId == 10009) {
                x.verify = -1;
                x.status = 4;
                x.idCard = x.id == 100903 ? "11010519920815007x" : "";
            }
        }
        LoginManager.getInstance().logOut();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", PHONE);
        map.put("bizType", "SDHZ");
        // blockingFirst waits for the reply, so the code exists on the stub server before lastCode
        // reads it.
        AccountRetro.getDefService().sendVerifyCode(map).blockingFirst();
        map.put("verifyCode", StubServer.lastCode(PHONE));
        // The activity opens as this user only because the returned user data is saved locally
        // here.
        UserInfoUtils.savaLocal(AccountRetro.getDefService().registerWithMobile(map).blockingFirst().data);
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Rows come from an asynchronous request, so the test waits for at least one before
        // touching them.
        idleUntil(() -> rows().getChildCount() > 0);
    }

    @Test
    public void verifiesSelfThenChildByAgeThenSiblingByIdCard() {
        assertTrue(((TextView) activity.findViewById(R.id.auth_rollingtxtview)).getText().toString().endsWith("已完成认证"));
        // Row 0 is the user's own row, already filled with the name from the server; only the id
        // card is typed in.
        AuthItemView self = row(0);
        assertEquals("赵强", self.getFirstAuthInputItemView().getContents());
        self.getSecondAuthInputItemView().setContent("110105198805120034");
        click(activity.findViewById(R.id.auth_btn_cfg));
        // Once self is verified, the list reloads with the two remaining members, child first.
        idleUntil(() -> rows().getChildCount() == 2);

        AuthItemView child = row(0);
        assertEquals("子女", child.getFirstAuthInputItemView().getContents());
        // Tapping the age field opens AgeSelectDialog. Confirming without moving the wheel takes
        // the first entry, age 0, which the field shows as "0岁，属…".
        child.getThirdAuthInputItemView().getEditText().performClick();
        AgeSelectDialog ages = (AgeSelectDialog) ShadowDialog.getLatestDialog();
        click(ages.findViewById(R.id.auth_dialog_cfg));
        assertTrue(child.getThirdAuthInputItemView().getContents().startsWith("0岁，属"));
        click(child.findViewById(R.id.auth_input_btn));
        // Each verified member drops out of the list, leaving one row.
        idleUntil(() -> rows().getChildCount() == 1);

        AuthItemView sibling = row(0);
        // The sibling row is filled with the id card that setUp left on order 100903, so
        // confirming alone sends it.
        assertEquals("11010519920815007x", sibling.getThirdAuthInputItemView().getContents());
        click(sibling.findViewById(R.id.auth_input_btn));
        // After the last member is verified, the activity finishes and opens a web page.
        idleUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MutualWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The server stores the id card with its final letter upper-cased.
        assertEquals("11010519920815007X", order(100903).idCard);
        for (long id : new long[]{100901, 100902, 100903}) {
            assertEquals(1, order(id).verify);
        }
    }

    @Test
    public void namesAndIdCardsAreCheckedBeforeSending() {
        AuthItemView self = row(0);
        // The checks fire in order: empty name, non-Chinese name, empty id card, malformed id
        // card. Each stops at its toast with no request, and the next check is reached only after
        // the previous field is fixed.
        self.getFirstAuthInputItemView().setContent("");
        click(activity.findViewById(R.id.auth_btn_cfg));
        assertEquals("姓名不能为空", toast());
        self.getFirstAuthInputItemView().setContent("Zhao");
        click(activity.findViewById(R.id.auth_btn_cfg));
        assertEquals("姓名格式不正确", toast());
        self.getFirstAuthInputItemView().setContent("赵强");
        click(activity.findViewById(R.id.auth_btn_cfg));
        assertEquals("身份证不能为空", toast());
        self.getSecondAuthInputItemView().setContent("12345");
        click(activity.findViewById(R.id.auth_btn_cfg));
        assertEquals("身份证格式不正确", toast());
        // the shape passes here; the server finds the check digit wrong and its message is shown
        self.getSecondAuthInputItemView().setContent("110105198805120035");
        click(activity.findViewById(R.id.auth_btn_cfg));
        idleUntil(() -> "身份证号码有误，请核对后重新填写".equals(toast()));
        assertEquals(2, order(100901).verify);

        self.getSecondAuthInputItemView().setContent("110105198805120034");
        click(activity.findViewById(R.id.auth_btn_cfg));
        idleUntil(() -> rows().getChildCount() == 2);
        AuthItemView child = row(0);
        click(child.findViewById(R.id.auth_input_btn));
        // The child row needs an age before anything else on it is checked.
        assertEquals("请选择年龄", toast());
        child.getThirdAuthInputItemView().getEditText().performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.auth_dialog_cfg));
        // A name containing a relation word is refused for the child row even after an age is
        // chosen.
        child.getSecondAuthInputItemView().setContent("赵爸爸");
        click(child.findViewById(R.id.auth_input_btn));
        assertEquals("您的姓名填写错误，需填写正确的姓名", toast());
        // Row 1 is the sibling; its four-character id card fails the format check.
        row(1).getThirdAuthInputItemView().setContent("0101");
        click(row(1).findViewById(R.id.auth_input_btn));
        assertEquals("身份证格式不正确", toast());
        // None of the refused attempts reached the server, so order 100902 stays unverified.
        assertEquals(-1, order(100902).verify);
    }

    @Test
    public void choosingOverSixtyFiveOffersQuitAndRefunds() {
        row(0).getSecondAuthInputItemView().setContent("110105198805120034");
        click(activity.findViewById(R.id.auth_btn_cfg));
        idleUntil(() -> rows().getChildCount() == 2);
        row(0).getThirdAuthInputItemView().getEditText().performClick();
        AgeSelectDialog ages = (AgeSelectDialog) ShadowDialog.getLatestDialog();
        ((WheelView<?>) ages.findViewById(R.id.auth_age_wheelview)).setSelectedItemPosition(66);
        click(ages.findViewById(R.id.auth_dialog_cfg));
        // Quitting through that dialog leads to PaySuccActivity and sets order 100902 to status
        // 12.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_goto_member_quit));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PaySuccActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(12, order(100902).status);
    }

    /** Offline, the first request fails: the spinner gives way to the error, whose tap loads again. */
    @Test
    public void failedFirstRequestShowsTheErrorWithRetry() {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the retry.
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network, the error view is checked straight after setup, without waiting.
        shadowOf(net).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        TextView error = activity.findViewById(R.id.neterror_text);
        assertTrue(error.isShown());
        assertEquals(activity.getString(R.string.common_net_error), error.getText().toString());

        shadowOf(net).setActiveNetworkInfo(online);
        // Tapping the error image loads again; with the network back, rows appear.
        click(activity.findViewById(R.id.neterror_img));
        idleUntil(() -> rows().getChildCount() > 0);
    }

    /** ButterKnife drops every click after one until the main looper runs on. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup rows() {
        return activity.findViewById(R.id.auth_linear_content);
    }

    private AuthItemView row(int i) {
        return (AuthItemView) rows().getChildAt(i);
    }

    private static State.Order order(long id) {
        // Gives null when no stub order has that id.
        return StubServer.state().orders.stream().filter(x -> x.id == id).findFirst().orElse(null);
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text of the message view inside the latest toast's view, or null if no toast
        // has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.zenvotia.common.R.id.message)).getText().toString();
    }

    private static void idleUntil(BooleanSupplier done) {
        // Up to 300 rounds, each a 10 ms real sleep followed by 50 ms of main-looper time. The
        // sleep lets background replies arrive, and the looper time delivers them to the main
        // thread, so the wait lasts at most about 3 s.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The latest toast is the failure message, so a timeout shows what the screen said last.
        assertTrue(toast(), done.getAsBoolean());
    }
}
