/*
 * Drives the message screen end to end through the app's own login and presenter. Each test logs a
 * phone number in through LoginActivity, opens MsgActivity under Robolectric and polls with
 * waitFor, which alternates short real sleeps with advancing the main looper so that replies from
 * background requests get delivered. The first test checks that opening the list brings the unread
 * count, read back through a fresh MsgPersenter, down to zero, and that taps on rows start the
 * right screens. The second checks load-more paging, pull-to-refresh and the empty state shown for
 * a number built from the clock.
 */
package com.fendetor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.AppServer;
import com.fendetor.certifi.CertificationDetailActivity;
import com.fendetor.http.rsp.PMsgEntity;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.login.LoginActivity;
import com.fendetor.manager.LoginManager;
import com.fendetor.message.adapter.MsgAdapter;
import com.fendetor.message.presenter.MsgContract;
import com.fendetor.message.presenter.MsgPersenter;
import com.fendetor.rock.R;
import com.fendetor.webview.MutualWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The message list of a logged-in user, mark all read, paging and the jumps by page name. */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    @After
    public void tearDown() {
        // LoginManager is a shared instance, so logging out here keeps one test's user from
        // carrying into the next.
        LoginManager.getInstance().logOut();
    }

    @Test
    public void listMarksAllReadAndJumpsByPageName() throws Exception {
        // This account must start with unread messages, or the later drop to zero would prove
        // nothing.
        logIn("13800000001");
        assertTrue(unread() > 0);
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView list = msg.findViewById(R.id.recyleview);
        // A set adapter is taken as the first page having arrived, and its size is checked
        // straight after.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
        // The count is asked again through the presenter on each poll until it reaches 0, since
        // marking everything read happens asynchronously.
        waitFor(() -> unread() == 0);

        // 0: a notice (Publicity), 1: a balance reminder (Policy), 4: a health tip (WebPage)
        Intent notice = tap(msg, list, 0);
        // Both the target screen and the title extra are checked, because a notice and a web page
        // row open the same web view class.
        assertEquals(MutualWebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(msg.getString(R.string.home_tab_publish), notice.getStringExtra("key_web_view_title"));
        assertEquals(CertificationDetailActivity.class.getName(), tap(msg, list, 1).getComponent().getClassName());
        // A web page row carries its own URL and title in the extras, unlike the notice row, whose
        // title comes from a string resource.
        Intent page = tap(msg, list, 4);
        assertEquals("https://www.mutualaid.example/article/1001", page.getStringExtra("key_web_view_url"));
        assertEquals("健康小贴士", page.getStringExtra("key_web_view_title"));
    }

    @Test
    public void loadMoreAppendsToTheEndRefreshReplacesAndNewUserHasNone() throws Exception {
        logIn("13800000002");
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView list = msg.findViewById(R.id.recyleview);
        waitFor(() -> list.getAdapter() != null);
        MsgAdapter adapter = (MsgAdapter) list.getAdapter();
        // Scrolling far past the end of the first page of 10 triggers load-more.
        list.scrollBy(0, 100000);
        // 12 messages to everyone, then the no-more row
        waitFor(() -> adapter.getItemCount() == 13);
        // The no-more row sits last, at index 12 of 13.
        assertEquals(PMsgItemEntity.ITEM_TYPE_BOTTOM_NOMORE, adapter.getEntityByPos(12).vType);
        ((SmartRefreshLayout) msg.findViewById(R.id.smart_refresh)).autoRefresh();
        // A refresh reloads the first page and replaces the list, so the count falls back from 13
        // to 10 rather than growing.
        waitFor(() -> adapter.getItemCount() == 10);

        // logIn does not log out first, so the current user is dropped before the second login.
        LoginManager.getInstance().logOut();
        // The number is 1390 plus seven zero-padded digits of the clock, so it is unlikely to be
        // in use; for example nanoTime 123456789012 gives 6789012 and the phone 13906789012.
        logIn(String.format("1390%07d", System.nanoTime() % 10000000));
        MsgActivity empty = Robolectric.buildActivity(MsgActivity.class).setup().get();
        TextView tips = empty.findViewById(R.id.neterror_text);
        // With no messages for this user, the error view's text changes to the empty-data string.
        waitFor(() -> empty.getString(R.string.common_data_empty).equals(tips.getText().toString()));
    }

    /**
     * Returns the intent started by tapping the card of one row, or null if that tap started
     * nothing.
     */
    private static Intent tap(MsgActivity msg, RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // Two idle rounds let the RecyclerView lay out and bind the row; without them
        // findViewHolderForAdapterPosition can return null.
        idle(2);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.msg_item_rela_card).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read once.
        return shadowOf(msg).getNextStartedActivity();
    }

    private static void logIn(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_item_phone).findViewById(R.id.input_editTxt)).setText(phone);
        // The agreement is ticked before the code request is tapped.
        login.findViewById(R.id.protocal_img).performClick();
        login.findViewById(R.id.txt_btn).performClick();
        // The code field only exists once the request has gone out.
        waitFor(() -> login.findViewById(R.id.itemview_input) != null);
        ((EditText) login.findViewById(R.id.itemview_input).findViewById(R.id.input_editTxt))
                .setText(StubServer.lastCode(phone));
        waitFor(() -> LoginManager.getInstance().isLogin());
    }

    /** The unread count, asked through the app's presenter */
    private static int unread() {
        // A one-element array lets the anonymous callback hand back its result, since captured
        // locals must be effectively final; null means no reply yet.
        Integer[] count = {null};
        MsgPersenter presenter = new MsgPersenter();
        MsgContract.CallBack view = new MsgContract.CallBack() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public void onMsgList(int initCode, PMsgEntity data, boolean success, String message) {
            }

            @Override
            public void onMsgUnReadCount(int initCode, Integer n, boolean success, String message) {
                count[0] = n;
            }

            @Override
            public void onMakeAllListReaded(int initCode, Object object, boolean success, String message) {
            }
        };
        // The view is attached before the request so the reply has somewhere to go.
        presenter.attachView(view);
        presenter.reqMsgReadCount(1);
        // If the reply itself carries a null count, this wait fails the test.
        waitFor(() -> count[0] != null);
        return count[0];
    }

    /**
     * Polls for up to 300 rounds, about 3 s of real time and 15 s of looper time, then asserts the
     * condition, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each round sleeps 10 ms so that background threads can answer, then moves the main looper's
     * clock on 50 ms to run posted callbacks and timers that have come due.
     */
    private static void idle(int times) {
        for (int i = 0; i < times; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Wrapped in an unchecked exception so that callers need no throws clause.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
