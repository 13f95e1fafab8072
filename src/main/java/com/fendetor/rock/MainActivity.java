/*
 * Main screen with six tab fragments under a bottom bar of TabBotton views. handleIntent2 records
 * the requested tab; initData builds the tabs and selects it; later intents switch directly.
 * selectTab adds each fragment lazily under tag main_tab_<index>, hides the others and reloads a
 * fragment that already has a view. The activity also forwards its activity results to the current
 * tab and chains two presenter requests to decide on a pop-up.
 */
package com.fendetor.rock;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.Global;
import com.common.event.EventClick;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.ProxyActivity;
import com.fendetor.base.BaseActivity;
import com.fendetor.http.rsp.PMainPagePopDataEntity;
import com.fendetor.main.HealthFragment;
import com.fendetor.main.MainPageFragment;
import com.fendetor.main.MineFragmentShell;
import com.fendetor.main.MutualFragment;
import com.fendetor.main.PrizeFragment;
import com.fendetor.main.PublishFragmentV2;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.main.dialog.MainPageDialog;
import com.fendetor.main.presenter.MainPageContract;
import com.fendetor.main.presenter.MainPagePresenter;
import com.fendetor.manager.HawkCfgManager;
import com.fendetor.widget.tab.TabBotton;
import com.util.IntentProxy;
import com.util.IntentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部 TabBotton 切换"首页"(0)、"我的"(1)、"公示"(2)、"互助"(3)、"健康"(4)、"福利"(5)，启动时打开 key_index 指定的 tab；
 * 0 和 1 是跳转代码里用的下标（JumpMineStategy、PaySuccActivity），其余 tab 接在后面，栏里"我的"排在最后。
 * 公示提醒由 MainPagePresenter 询问服务端，需要时弹出 MainPageDialog。
 */
public class MainActivity extends BaseActivity<MainPagePresenter> implements MainPageContract.CallBack {

    /**
     * Tab indexes; the same positions are used in TAB_TITLES, TAB_ICONS, TAB_ICONS_SELECTED and
     * mTabs, so all four must stay aligned.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MINE = 1;
    public static final int TAB_PUBLISH = 2;
    public static final int TAB_MUTUAL = 3;
    public static final int TAB_HEALTH = 4;
    public static final int TAB_PRIZE = 5;

    /**
     * Prefix plus index forms the fragment tag, e.g. "main_tab_3" for the mutual tab. selectTab
     * and onActivityResult find fragments by this tag, including fragments the FragmentManager
     * restored.
     */
    private static final String TAG_TAB = "main_tab_";
    private static final int[] TAB_TITLES = {R.string.main_tab_home, R.string.main_tab_mine, R.string.home_tab_publish,
            R.string.home_tab_mutual, R.string.main_tab_health, R.string.main_tab_prize};
    private static final int[] TAB_ICONS = {R.drawable.main_tab_home_normal, R.drawable.main_tab_mine_normal,
            R.drawable.main_tab_publish_normal, R.drawable.main_tab_mutual_normal, R.drawable.main_tab_health_normal,
            R.drawable.main_tab_prize_normal};
    private static final int[] TAB_ICONS_SELECTED = {R.drawable.main_tab_home_selected, R.drawable.main_tab_mine_selected,
            R.drawable.main_tab_publish_selected, R.drawable.main_tab_mutual_selected, R.drawable.main_tab_health_selected,
            R.drawable.main_tab_prize_selected};

    private TabBotton[] mTabs;
    /**
     * -1 means no tab is shown yet, so the first selectTab never hits the early return.
     */
    private int mCurIndex = -1;
    /**
     * Tab requested by the intent, kept until initData can apply it.
     */
    private int mStartIndex = TAB_HOME;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPagePresenter getPresenter() {
        return new MainPagePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses a still-open pop-up so it is not left on a destroyed activity.
        hidePopDialog();
    }

    @Override
    protected void onNetworkConnected() {
    }

    /**
     * 首次创建时在布局之前调用，只记下 tab；onNewIntent 时直接切换
     */
    @Override
    protected void handleIntent2(Intent intent) {
        int index = intent.getIntExtra(IntentUtils.PARA_KEY_INDEX, TAB_HOME);
        // Out-of-range values fall back to home, so 6 or -1 give TAB_HOME.
        mStartIndex = index >= 0 && index < TAB_TITLES.length ? index : TAB_HOME;
        // mTabs stays null until initData runs, so an intent arriving before then only records the
        // index.
        if (mTabs != null) {
            selectTab(mStartIndex);
        }
    }

    @Override
    protected void initData() {
        mTabs = new TabBotton[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_mine),
                findViewById(R.id.main_tab_publish), findViewById(R.id.main_tab_mutual),
                findViewById(R.id.main_tab_health), findViewById(R.id.main_tab_prize)};
        for (int i = 0; i < mTabs.length; i++) {
            // A final copy gives each click lambda its own tab index.
            final int index = i;
            mTabs[i].setTabHint(getString(TAB_TITLES[i]));
            mTabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(mStartIndex);
        // Both requests start only after the first tab is selected.
        HawkCfgManager.getInstance().reqHawkInfo();
        presenter.reqPopNoticeInfo();
    }

    private Fragment createFragment(int index) {
        // Any unlisted index, including TAB_HOME, creates the home fragment.
        switch (index) {
            case TAB_MINE:
                return MineFragmentShell.newInstance();
            case TAB_PUBLISH:
                return PublishFragmentV2.newInstance();
            case TAB_MUTUAL:
                return MutualFragment.newInstance();
            case TAB_HEALTH:
                return HealthFragment.newInstance();
            case TAB_PRIZE:
                return PrizeFragment.newInstance();
            default:
                return MainPageFragment.newInstance();
        }
    }

    /**
     * 显示选中的 tab，隐藏其他 tab；fragment 首次选中时才创建，重建后按 tag 找回
     */
    private void selectTab(int index) {
        // Tapping the current tab does nothing, not even a reload.
        if (index == mCurIndex) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAG_TAB + i);
            boolean selected = i == index;
            if (selected) {
                // A fragment found by tag after recreation is shown again rather than added a
                // second time.
                if (fragment == null) {
                    ft.add(R.id.main_fragment_container, createFragment(i), TAG_TAB + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            // Icons and hint colours are updated for every tab in the same pass.
            mTabs[i].setTabIcon(selected ? TAB_ICONS_SELECTED[i] : TAB_ICONS[i]);
            mTabs[i].setTabHintColor(selected);
        }
        // Committing synchronously lets the lookup below see a newly added fragment; the
        // state-loss variant still commits after state has been saved.
        ft.commitNowAllowingStateLoss();
        mCurIndex = index;

        // 已经创建过视图的 fragment 再次选中时刷新数据，首次创建时由 fragment 自己加载
        Fragment current = fm.findFragmentByTag(TAG_TAB + index);
        // A fragment added just now has no view yet, so only fragments shown before reload here.
        if (current instanceof BaseLoadData && current.getView() != null) {
            ((BaseLoadData) current).loadData();
        }
    }

    /**
     * tab 里的页面用本 activity 发起跳转（如登录后继续），结果转给当前 tab 的 fragment。
     * 高 16 位非 0 的是 fragment 自己发起的请求，已由父类分发。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: 0x10005 >> 16 is 1, so that result is left to the superclass; 5 >> 16 is 0, so
        // it goes to the current tab. With mCurIndex still -1, no fragment is found.
        if ((requestCode >> 16) == 0) {
            Fragment current = getSupportFragmentManager().findFragmentByTag(TAG_TAB + mCurIndex);
            if (current != null) {
                current.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 服务端说本期公示需要提醒时，再取弹窗的标题、内容和链接
     */
    @Override
    public void onPopNoticeInfo(ResEntity<Boolean> response, boolean net, String errMsg) {
        // Only a successful response whose data is exactly TRUE triggers the second request; null
        // or FALSE ends the chain.
        if (net && response != null && Boolean.TRUE.equals(response.data)) {
            presenter.reqPopInfo("huzhu-mobile-app", "app_main_pop");
        }
    }

    private MainPageDialog mPopDialog;

    @Override
    public void onPopData(PMainPagePopDataEntity response, boolean net, String errMsg) {
        // Skips failed or empty responses and does nothing once the activity is finishing.
        if (!net || response == null || isFinishing()) {
            return;
        }
        // Closes any earlier pop-up so only one is open.
        hidePopDialog();
        mPopDialog = new MainPageDialog(this, R.style.MyDialogBg);
        mPopDialog.show();
        mPopDialog.setInfo(response.title, response.desc, response.link);
        mPopDialog.setItemListener((data, src) -> {
            // Only the detail source opens the page, with the callback data cast to the URL string
            // and the response title. Every callback closes the dialog.
            if (src == MainPageDialog.SRC_DETAIL) {
                IntentUtils.startWebViewActivity(this, (String) data, response.title);
            }
            hidePopDialog();
        });
    }

    private void hidePopDialog() {
        if (mPopDialog != null) {
            mPopDialog.dismiss();
            mPopDialog = null;
        }
    }

    /**
     * 互助 tab（MutualFragment）的按钮栏点击：按链接跳转（应用内页面或网页），与首页的按钮一样
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClick(EventClick event) {
        // Events from any other source are ignored here.
        if (event.src == event.SRC_MUTUAL_GRID) {
            IntentProxy.IntentExtraEntity entity = IntentProxy.parseUrl(event.url);
            if (entity != null) {
                // The event title becomes the target's "title" parameter. If the URL cannot be
                // parsed, a common_url_parse_error toast is shown instead.
                entity.addParams("title", event.title);
                ProxyActivity.startProxyActivity(this, entity, null, -1);
            } else {
                Global.showToast(getResources().getString(R.string.common_url_parse_error));
            }
        }
    }
}
