/*
 * Robolectric tests of the order list, certificate detail and certificate tabs screens for a
 * seeded user, run against the stub server on a fixed 360x640dp screen. setUp saves each stub
 * order's status, balance and deleted flag, then logs the user in. tearDown destroys every
 * activity opened through start and writes the saved values back, so a quit order does not carry
 * into the next test. Tests wait for asynchronous replies with idleUntil, and some call reply
 * callbacks directly with chosen sequence numbers to check how failed or unmatched replies are
 * handled.
 */
package com.fendetor.certifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.SeqNoGen;
import com.fendetor.AppServer;
import com.google.gson.Gson;
import com.fendetor.certifi.dialog.CertiDialogQuit;
import com.fendetor.certifi.entity.OrderListRefreshEvent;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.zenvotia.account.base.AccountRetro;
import com.zenvotia.account.utils.UserInfoUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** Orders and certificates of the seeded user 13800000001 (orders 100001-100004, 100005 its upgrade). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderListActivityTest {

    /**
     * One entry per stub order: status, balance in fen, and deleted as 1 or 0. tearDown restores
     * them by position, so orders must keep their positions.
     */
    private final List<long[]> saved = new ArrayList<>();
    /**
     * Every activity built through start, destroyed in tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        for (State.Order o : StubServer.state().orders) {
            saved.add(new long[]{o.status, o.balanceFen, o.deleted ? 1 : 0});
        }
        HashMap<String, String> m = new HashMap<>();
        m.put("mobile", "13800000001");
        m.put("bizType", "SDHZ");
        AccountRetro.getDefService().sendVerifyCode(m).blockingFirst();
        m.put("verifyCode", StubServer.lastCode("13800000001"));
        UserInfoUtils.savaLocal(AccountRetro.getDefService().registerWithMobile(m).blockingFirst().data);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        for (int i = 0; i < saved.size(); i++) {
            State.Order o = StubServer.state().orders.get(i);
            o.status = (int) saved.get(i)[0];
            o.balanceFen = saved.get(i)[1];
            o.deleted = saved.get(i)[2] == 1;
        }
    }

    @Test
    public void listOpensAnOrderWhichIsQuitWithAReason() throws Exception {
        OrderListActivity list = start(OrderListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyleview);
        idleUntil(() -> rows.getChildCount() == 5); // three of four orders, "more", ad
        assertEquals("李大明", text(rows.getChildAt(2), R.id.txt_vip_name));

        rows.getChildAt(2).findViewById(R.id.rela_card_top).performClick();
        // The click only records an intent. The detail screen is built from it by start, because
        // Robolectric does not launch activities on its own.
        Intent detail = shadowOf(list).getNextStartedActivity();
        CertificationDetailActivity cert = start(CertificationDetailActivity.class, detail);
        // The detail loaded, so its default error view stays hidden.
        assertEquals(View.GONE, cert.findViewById(R.id.view_certification_default).getVisibility());
        cert.findViewById(R.id.tv_certification_quit_plan).performClick();
        // Confirms the first dialog. CertiDialogQuit appears only after a reply, hence the wait
        // for it.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_right).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CertiDialogQuit);
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView reasonRows = reasons.findViewById(R.id.recyleview);
        idleUntil(() -> reasonRows.getChildCount() == 4);

        // Quitting without a chosen reason is refused with a toast.
        reasons.findViewById(R.id.txt_quite).performClick();
        assertEquals("请选择退出原因", toast());
        reasonRows.getChildAt(3).performClick(); // 其他原因 (key 7) asks for a text
        idleUntil(() -> reasons.findViewById(R.id.dialog_input_txt).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list rebinds and hands on its choice
        reasons.findViewById(R.id.txt_quite).performClick();
        assertEquals("请填写退出原因", toast());
        ((TextView) reasons.findViewById(R.id.dialog_input_txt)).setText("换了别的保障");
        // With a reason and text, the quit request is sent. On success the detail finishes, the
        // stub order at position 2 becomes status 12, and the list row updates to "已退出".
        reasons.findViewById(R.id.txt_quite).performClick();

        idleUntil(cert::isFinishing);
        assertEquals("退出成功", toast());
        assertEquals(12, StubServer.state().orders.get(2).status);
        idleUntil(() -> "已退出".equals(text(rows.getChildAt(2), R.id.item_insurance_advance_status)));
    }

    /** A failed question list is skipped; after a failed tab list, the retry brings the content back. */
    @Test
    public void detailSurvivesFailedRepliesAndRetries() throws Exception {
        OrderListActivity list = start(OrderListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyleview);
        idleUntil(() -> rows.getChildCount() == 5);
        rows.getChildAt(2).findViewById(R.id.rela_card_top).performClick();
        CertificationDetailActivity cert = start(CertificationDetailActivity.class, shadowOf(list).getNextStartedActivity());
        View content = cert.findViewById(R.id.view_scrollview);

        // Replies are fed directly, with a fresh sequence number, null data and failure. The
        // failed question list leaves the page alone, while the failed tab list hides the content
        // and shows the default view.
        cert.getCertificationQuestionData(SeqNoGen.getSeqNo(), null, false, "网络连接失败");
        cert.onCertifiTabInfo(SeqNoGen.getSeqNo(), null, false, "网络连接失败");
        assertEquals(View.GONE, content.getVisibility());
        assertTrue(cert.findViewById(R.id.view_certification_default).isShown());
        cert.findViewById(R.id.tv_default_goto).performClick(); // the retry asks the server for the tab list again
        idleUntil(content::isShown);
    }

    /** The list shows only when every order's detail has come; replies to other requests are ignored. */
    @Test
    public void listWaitsForEveryDetail() throws Exception {
        OrderListActivity list = start(OrderListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyleview);
        idleUntil(() -> rows.getAdapter() != null);
        RecyclerView.Adapter<?> adapter = rows.getAdapter();

        // The refresh is expected to number its tab-list request one past the current sequence
        // number, and its two detail requests the two numbers after that.
        int tabSeq = SeqNoGen.getSeqNo() + 1;
        OrderListRefreshEvent.post();
        list.onCertifiTabInfo(tabSeq, Arrays.asList(tab("A"), tab("B")), true, null);
        // tabSeq+2 covers only one of the two orders, and -1 matches no request, so the old five
        // items remain.
        list.onCertifiDetail(tabSeq + 2, new PCertifiDetailEntity(), true, null);
        list.onCertifiDetail(-1, new PCertifiDetailEntity(), true, null);
        assertEquals(5, adapter.getItemCount());
        // With the last detail in, the list is rebuilt from the two new orders plus the ad,
        // without the "more" row.
        list.onCertifiDetail(tabSeq + 1, new PCertifiDetailEntity(), true, null);
        assertEquals(3, adapter.getItemCount()); // two orders and the ad
    }

    /** Tabs per order; an order with an upgrade order is quit through customer service only. */
    @Test
    public void certificateTabsButtonAndQuitThroughService() throws Exception {
        // Opens the tabs screen for order 100002 directly, passing the id as the public key extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertifiDetailActivity.class)
                .putExtra(IntentUtils.PARA_KEY_PUBLIC, "100002");
        CertifiDetailActivity tabs = start(CertifiDetailActivity.class, intent);
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        idleUntil(() -> pager.getAdapter() != null && pageOf(pager, "SD100001") != null);
        // The pager opens on the second tab.
        assertEquals(1, pager.getCurrentItem());
        View first = pageOf(pager, "SD100001");
        View member = first.findViewById(R.id.item_name).findViewById(R.id.certifi_detail_tail);
        assertTrue(member.isShown());
        assertEquals("李明", ((TextView) member).getText().toString());

        ((View) first.findViewById(R.id.txt_ok).getParent()).performClick(); // "邀请好友", the button's code 2
        // Button code 2 opens a web page whose URL ends in /inviteFriend.
        assertTrue(shadowOf(tabs).getNextStartedActivity().getStringExtra("key_web_view_url").endsWith("/inviteFriend"));
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.certifi_quit).findViewById(R.id.certifi_detail_rela_main).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_right).performClick();
        // This order has an upgrade order, so quitting ends in a dialog whose left button offers
        // customer service, and the order at position 0 keeps status 1.
        idleUntil(() -> "联系客服".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.widget_dialog_left)));
        assertEquals(1, StubServer.state().orders.get(0).status);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static PCertiTabListItemEntity tab(String orderId) {
        // Builds a tab entry that carries only orderId. Gson's lenient reading accepts the
        // unquoted key and value.
        return new Gson().fromJson("{orderId:" + orderId + "}", PCertiTabListItemEntity.class);
    }

    /**
     * ViewPager holds only pages near the current one as children, so this returns null until the
     * wanted page is built.
     */
    private static View pageOf(ViewPager pager, String certificateNo) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (certificateNo.equals(text(pager.getChildAt(i), R.id.certifi_no))) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        // Null-safe at both steps, so polling predicates can call it before the view exists.
        View v = parent == null ? null : parent.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return text(ShadowToast.getLatestToast().getView(), com.zenvotia.common.R.id.message);
    }

    /**
     * Same polling as in AuthActivityTest, but a timeout fails without a message.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
