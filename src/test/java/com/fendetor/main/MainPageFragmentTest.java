package com.fendetor.main;

import static com.fendetor.main.HomeSteps.idle;
import static com.fendetor.main.HomeSteps.idleUntil;
import static com.fendetor.main.HomeSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.common.dialog.DialogKF;
import com.google.gson.Gson;
import com.fendetor.AppServer;
import com.fendetor.certifi.CertificationDetailActivity;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.http.rsp.PHomeHeadEntity;
import com.fendetor.http.rsp.PHomeInsureEntity;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.http.rsp.PMutualHomeEntity;
import com.fendetor.login.LoginActivity;
import com.fendetor.main.adapter.HomeAdapter;
import com.fendetor.main.adapter.MutualAdapter;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.main.itemview.MutualInsureListViewHolder;
import com.fendetor.main.itemview.MutualViewHolder;
import com.fendetor.main.dialog.MainPageDialog;
import com.fendetor.manager.LoginManager;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;
import com.fendetor.splash.InitAppEvent;
import com.fendetor.webview.MutualWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.util.CommonMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's cards from the server, the notice pop-up, and where taps on the cards lead. */
@RunWith(RobolectricTestRunner.class)
public class MainPageFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // ButterKnife lets one tap through per frame: a test that ended right after a tap leaves its
        // gate shut, as the main looper's queue is dropped between tests
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // a device of its own: the server asks for the notice pop-up once per device and period
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "home-" + System.nanoTime());
        // main screens an earlier test left open would take the 互助 bar's taps too
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            if (subscriber instanceof MainActivity) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        // what agreeing on the first start posts
        EventBus.getDefault().post(new InitAppEvent());
    }

    @After
    public void tearDown() {
        LoginManager.getInstance().logOut();
    }

    @Test
    public void homeCardsLoggedOutThenLoggedIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyleview);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MainPageDialog && rows(list).contains(4));
        MainPageDialog pop = (MainPageDialog) ShadowDialog.getLatestDialog();
        assertEquals("公示提醒", ((TextView) pop.findViewById(R.id.txt_title)).getText().toString());
        pop.findViewById(R.id.txt_detail).performClick();
        assertEquals(MutualWebViewActivity.class.getName(), next(main));
        assertFalse(pop.isShowing());

        // banner with the logged-out card, buttons, notice row, today's cards, three plans,
        // enterprise, investors, customer service
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 5, 5, 6, 7, 8), rows(list));
        RecyclerView today = holder(list, 3).itemView.findViewById(R.id.mutual_home_recproduct_recyleview);
        idleUntil(() -> today.getAdapter().getItemCount() == 3);
        assertEquals(3, today.getAdapter().getItemCount());
        holder(list, 0);
        main.findViewById(R.id.rela_uinfo_notlogin).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));

        // the 互助 tab's bar: an app link asks a logged-out user to log in
        main.findViewById(R.id.main_tab_mutual).performClick();
        idleUntil(() -> barButton(main, "我的保障") != null);
        // the login screen opens once a second, on the real clock
        ReflectionHelpers.setStaticField(CommonMethod.class, "lastClickTime", 0L);
        barButton(main, "我的保障").performClick();
        assertEquals(LoginActivity.class.getName(), next(main));

        // logged in with plans, pull to refresh: the first plan's card and the user's messages
        HomeSteps.login(main, "13800000001");
        barButton(main, "我的保障").performClick();
        assertEquals(OrderListActivity.class.getName(), next(main));
        main.findViewById(R.id.main_tab_home).performClick();
        ((SmartRefreshLayout) main.findViewById(R.id.smart_refresh)).autoRefresh();
        View card = main.findViewById(R.id.home_uinfo_view);
        idleUntil(() -> card.isShown() && rows(list).indexOf(3) == 2);
        assertEquals(2, rows(list).indexOf(3));
        assertEquals("李明", ((TextView) main.findViewById(R.id.txt_nick_name)).getText().toString());
        main.findViewById(R.id.rela_top).performClick();
        assertEquals(OrderListActivity.class.getName(), next(main));
        main.findViewById(R.id.rela_uinfo).performClick();
        assertEquals(CertificationDetailActivity.class.getName(), next(main));
        // the customer-service row opens the support dialog
        holder(list, list.getAdapter().getItemCount() - 1).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogKF);
    }

    @Test
    public void cardTypeDispatch() {
        // home: modelType 5 (today's cards) is row 4, the notice row is the logged-out one only,
        // unknown model types are dropped, investors and customer service always close the list
        PMutualHomeEntity home = new Gson().fromJson("{modelList:[{modelType:1,adsList:['ad1']},"
                + "{modelType:2,type:3},{modelType:3},{modelType:4},{modelType:5},{modelType:9},{modelType:7}]}",
                PMutualHomeEntity.class);
        assertEquals(Arrays.asList(1, 2, 3, 4, 6, 7, 8), types(HomeAdapter.buildDefList(home, false)));
        assertEquals(Arrays.asList(1, 2, 4, 6, 7, 8), types(HomeAdapter.buildDefList(home, true)));

        // mutual tab: every row it builds gets a holder; a plan's button reports click type 3
        PHomeHeadEntity head = new Gson().fromJson("{headAdList:[{image:'a.png'}],barList:[],"
                + "noticeInfo:{userInfoList:[]}}", PHomeHeadEntity.class);
        PHomeInsureEntity plans = new Gson().fromJson("{insuranceRecommend:{text:'推荐'},"
                + "insuranceList:[{id:1,title:'青中年抗癌互助'}]}", PHomeInsureEntity.class);
        MutualAdapter adapter = new MutualAdapter(MutualAdapter.buildList(head, true, plans), RuntimeEnvironment.getApplication());
        adapter.setInsureList(plans.insuranceList, -1);
        List<Object> clicks = new ArrayList<>();
        adapter.setItemListener((data, tag) -> clicks.add(tag + ":" + ((PHomeInsureItemEntity) data).title));
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        List<Integer> rowTypes = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MutualViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rowTypes.add(holder.getItemViewType());
            if (holder instanceof MutualInsureListViewHolder) {
                RecyclerView plansList = holder.itemView.findViewById(R.id.home_insurance_recyleview);
                plansList.measure(0, 0);
                plansList.layout(0, 0, 320, 1000);
                plansList.findViewById(R.id.home_insurance_btn).performClick();
            }
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 9, 6, 8), rowTypes);
        assertEquals(Arrays.asList("3:青中年抗癌互助"), clicks);
    }

    private static List<Integer> types(List<BMedicalEntity> rows) {
        List<Integer> types = new ArrayList<>();
        for (BMedicalEntity row : rows) {
            types.add(row.getItemType());
        }
        return types;
    }

    private static View barButton(MainActivity main, String title) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    private static List<Integer> rows(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        idle(50);
        return list.findViewHolderForAdapterPosition(position);
    }
}
