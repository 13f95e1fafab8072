package com.fendetor.rock;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvotia.common.base.BasePresenter;
import com.fendetor.base.BaseActivity;
import com.fendetor.main.MainPageFragment;
import com.fendetor.main.MineFragmentShell;
import com.fendetor.main.PublishFragmentV2;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.manager.HawkCfgManager;
import com.fendetor.widget.tab.TabBotton;
import com.util.IntentUtils;

/**
 * 首页：底部 TabBotton 切换"首页"(0)、"我的"(1) 和"公示"(2)，启动时打开 key_index 指定的 tab
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_MINE = 1;
    public static final int TAB_PUBLISH = 2;

    private static final String TAG_TAB = "main_tab_";
    private static final int[] TAB_TITLES = {R.string.main_tab_home, R.string.main_tab_mine, R.string.home_tab_publish};
    private static final int[] TAB_ICONS = {R.drawable.main_tab_home_normal, R.drawable.main_tab_mine_normal, R.drawable.main_tab_publish_normal};
    private static final int[] TAB_ICONS_SELECTED = {R.drawable.main_tab_home_selected, R.drawable.main_tab_mine_selected, R.drawable.main_tab_publish_selected};

    private TabBotton[] mTabs;
    private int mCurIndex = -1;
    private int mStartIndex = TAB_HOME;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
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
        mStartIndex = index >= 0 && index < TAB_TITLES.length ? index : TAB_HOME;
        if (mTabs != null) {
            selectTab(mStartIndex);
        }
    }

    @Override
    protected void initData() {
        mTabs = new TabBotton[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_mine), findViewById(R.id.main_tab_publish)};
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setTabHint(getString(TAB_TITLES[i]));
            mTabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(mStartIndex);
        HawkCfgManager.getInstance().reqHawkInfo();
    }

    private Fragment createFragment(int index) {
        if (index == TAB_PUBLISH) {
            return PublishFragmentV2.newInstance();
        }
        return index == TAB_MINE ? MineFragmentShell.newInstance() : MainPageFragment.newInstance();
    }

    /**
     * 显示选中的 tab，隐藏其他 tab；fragment 首次选中时才创建，重建后按 tag 找回
     */
    private void selectTab(int index) {
        if (index == mCurIndex) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAG_TAB + i);
            boolean selected = i == index;
            if (selected) {
                if (fragment == null) {
                    ft.add(R.id.main_fragment_container, createFragment(i), TAG_TAB + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            mTabs[i].setTabIcon(selected ? TAB_ICONS_SELECTED[i] : TAB_ICONS[i]);
            mTabs[i].setTabHintColor(selected);
        }
        ft.commitNowAllowingStateLoss();
        mCurIndex = index;

        // 已经创建过视图的 fragment 再次选中时刷新数据，首次创建时由 fragment 自己加载
        Fragment current = fm.findFragmentByTag(TAG_TAB + index);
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
        if ((requestCode >> 16) == 0) {
            Fragment current = getSupportFragmentManager().findFragmentByTag(TAG_TAB + mCurIndex);
            if (current != null) {
                current.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
