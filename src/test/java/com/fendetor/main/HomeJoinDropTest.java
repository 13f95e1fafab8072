/*
 * Walks a user with no plan from the home card through the join-drop screen to the payment web
 * screen, against the stub server started before each test. The first test logs in and refreshes
 * the home tab until the cached home data offers the card of type 1. It then starts the join-drop
 * screen from the intent the card's tap launched and checks its texts, the call dialog and the
 * cashier hand-off. The second test drives the people-selection header on its own, with a pay info
 * that caps the choice at four people.
 */
package com.fendetor.main;

import static com.fendetor.main.HomeSteps.idle;
import static com.fendetor.main.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.fendetor.AppServer;
import com.fendetor.http.rsp.PMutualHomeEntity;
import com.fendetor.main.entity.HomeMutualPayInfoEntity;
import com.fendetor.main.home.view.HomeJoinDropHeaderSelectedPeopleView;
import com.fendetor.main.home.view.HomeJoinDropMutualActivity;
import com.fendetor.manager.DataManager;
import com.fendetor.manager.LoginManager;
import com.fendetor.pay.entity.PayUserInfoEntity;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;
import com.fendetor.splash.InitAppEvent;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotia.paylib.PayWebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The join-drop page, from the home card of a user with no plan on to the cashier. */
@RunWith(RobolectricTestRunner.class)
public class HomeJoinDropTest {

    @Before
    public void setUp() throws Exception {
        // Started before any screen is built, so the requests made while the main screen sets up
        // and during login have something to answer them.
        AppServer.start();
        // ButterKnife lets one tap through per frame: a test that ended right after a tap leaves its
        // gate shut, as the main looper's queue is dropped between tests
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // what agreeing on the first start posts
        EventBus.getDefault().post(new InitAppEvent());
    }

    @After
    public void tearDown() {
        // Logging out after each test keeps the next test's login from finding a user already
        // signed in.
        LoginManager.getInstance().logOut();
    }

    @Test
    public void joinFromTheHomeCardOnToTheCashier() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeSteps.login(main, "13800000077");
        // pull to refresh: a user with no plan gets the card that leads to the join-drop page
        ((SmartRefreshLayout) main.findViewById(R.id.smart_refresh)).autoRefresh();
        // cardType reads the cached home data, so this waits for the refresh's response to be
        // stored rather than for the list to be redrawn.
        idleUntil(() -> cardType() == 1);
        main.findViewById(R.id.rela_uinfo_notlogin).performClick();
        // The started intent is taken off the shadow's queue here, and the join screen below is
        // built from this same intent so it gets whatever extras the card put on it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeJoinDropMutualActivity.class.getName(), intent.getComponent().getClassName());

        HomeJoinDropMutualActivity join = Robolectric.buildActivity(HomeJoinDropMutualActivity.class, intent).setup().get();
        RecyclerView problems = join.findViewById(R.id.recycleView_common_problem);
        // The screen loads its data in the background, so both the problem list's adapter and the
        // 3 in the cost text must appear before the texts are read.
        idleUntil(() -> problems.getAdapter() != null && text(join, R.id.tv_selected_desc).contains("3"));
        // the seed's 1520 plus the orders placed today
        assertTrue(text(join, R.id.tv_today_join_num).matches("15[2-9]\\d人的选择"));
        assertEquals("每月低至约3.00元/人，超高性价比", text(join, R.id.tv_member_choose_desc));
        assertEquals(3, problems.getAdapter().getItemCount());
        // One person is chosen when the screen opens, and 1 × 3 gives the 3 in the text.
        assertTrue(text(join, R.id.tv_selected_desc).startsWith("已选1人，将每月自动扣费3元"));

        // the customer-service row: the dialog's phone row dials the home info's phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The tap goes to rela_main inside the call-phone row, not to the row itself.
        join.findViewById(R.id.view_call_phone).findViewById(R.id.rela_main).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.kf_dialog_second).performClick();
        // Lets the dialog's click post the dial intent before it is read.
        idle(5);
        Intent dial = shadowOf(join).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Adds the spouse as a second person, then ticks the agreement; without the tick, joining
        // only shows a toast, as the second test shows.
        join.findViewById(R.id.tv_member_choose_lover).performClick();
        join.findViewById(R.id.iv_checkbox_agreement).performClick();
        // ButterKnife passes one tap per frame, so the looper runs between the checkbox tap and
        // the join tap.
        idle(10);
        join.findViewById(R.id.tv_join_mutual_header_title_left).performClick();
        idleUntil(() -> shadowOf(join).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(join).getNextStartedActivity();
        assertEquals(PayWebActivity.class.getName(), cashier.getComponent().getClassName());
        // A payServiceOrderId in the jump URL shows that an order was placed before the cashier
        // opened.
        assertTrue(cashier.getBundleExtra(PayWebActivity.BUNDLE).getString("key_jump_url").contains("payServiceOrderId="));
    }

    @Test
    public void peopleSelectionRules() throws Exception {
        // A bare activity is enough to host the header view; no server is used in this test.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeJoinDropHeaderSelectedPeopleView people = new HomeJoinDropHeaderSelectedPeopleView(activity);
        List<Object> joined = new ArrayList<>();
        people.setItemListener((data, type) -> joined.add(data));
        // self chosen; at most 12 / 3 = 4 people
        people.setPayInfo(new Gson().fromJson("{maxAmount:'12',itemAmount:'3'}", HomeMutualPayInfoEntity.class));

        // nobody chosen: the join button takes no taps
        people.findViewById(R.id.tv_member_choose_self).performClick();
        // Self is chosen when the view opens, so one tap leaves nobody chosen.
        assertTrue(text(people, R.id.tv_selected_desc).startsWith("已选0人"));
        assertFalse(people.findViewById(R.id.tv_join_mutual_header_title_left).isClickable());
        // Choosing self again and then the spouse gives two people before the children dialog.
        people.findViewById(R.id.tv_member_choose_self).performClick();
        people.findViewById(R.id.tv_member_choose_lover).performClick();

        // children: one choice in the dialog, the last one tapped
        Dialog children = openDialog(people, R.id.tv_member_choose_child);
        RecyclerView counts = children.findViewById(R.id.recylerview_relation);
        // Tapping option 0 and then option 1 leaves only the second one chosen, which means two
        // children.
        counts.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        counts.findViewHolderForAdapterPosition(1).itemView.performClick();
        children.findViewById(R.id.tv_finish).performClick();
        assertFalse(children.isShowing());
        assertEquals("子女x2", text(people, R.id.tv_member_choose_child));
        // Self, spouse and two children are 4 people, and 4 × 3 is the 12 cap.
        assertTrue(text(people, R.id.tv_selected_desc).startsWith("已选4人，将每月自动扣费12元"));

        // a fifth person is refused and the dialog stays open
        Dialog parents = openDialog(people, R.id.tv_member_choose_parent);
        ((RecyclerView) parents.findViewById(R.id.recylerview_relation)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // One parent would make a fifth person, over the 12 / 3 = 4 cap, so finishing is refused.
        parents.findViewById(R.id.tv_finish).performClick();
        assertEquals("每次最多为4位家人加入互助计划哦", toast());
        assertTrue(parents.isShowing());
        // Closing the dialog drops the refused parent, leaving four people.
        parents.findViewById(R.id.closeDialog).performClick();

        // the agreement comes first, then the chosen people are handed on in order
        people.findViewById(R.id.tv_join_mutual_header_title_left).performClick();
        // Joining before the agreement is ticked only toasts, and the listener gets nothing.
        assertTrue(toast().startsWith("请阅读并同意"));
        assertTrue(joined.isEmpty());
        idle(10);
        people.findViewById(R.id.iv_checkbox_agreement).performClick();
        idle(10);
        people.findViewById(R.id.tv_join_mutual_header_title_left).performClick();
        List<String> names = new ArrayList<>();
        // The first listener call carries the list of chosen people, in the order they are shown.
        for (Object person : (List<?>) joined.get(0)) {
            names.add(((PayUserInfoEntity) person).name);
        }
        // Each child becomes an entry of its own, numbered from 1.
        assertEquals("[本人, 爱人, 子女1, 子女2]", names.toString());
    }

    /**
     * Returns the type of the first modelType 2 row in the cached home data, or 0 when nothing is
     * cached or no row matches, which keeps idleUntil waiting.
     */
    private static int cardType() {
        PMutualHomeEntity home = DataManager.getInstance().getCacheHomeEntity();
        for (int i = 0; home != null && i < home.modelList.size(); i++) {
            if (home.modelList.get(i).modelType == 2) {
                return home.modelList.get(i).type;
            }
        }
        return 0;
    }

    private static Dialog openDialog(HomeJoinDropHeaderSelectedPeopleView people, int id) throws InterruptedException {
        // a second tap within 1.2 s (of the wall clock) of the last is taken for a double tap
        Thread.sleep(1300);
        people.findViewById(id).performClick();
        // Taken straight after the tap, then the looper runs so the dialog's list lays out its
        // holders.
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(100);
        return dialog;
    }

    /**
     * Expects a TextView at the id; any other view fails with a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The same read for the custom view, which has its own findViewById.
     */
    private static String text(HomeJoinDropHeaderSelectedPeopleView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Only the latest toast is read, through the message view of the common library's toast
        // layout.
        return ((TextView) toast.getView().findViewById(com.zenvotia.common.R.id.message)).getText().toString();
    }
}
