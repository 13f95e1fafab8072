/*
 * Feeds a ViewPager with one fragment per publish tab, creating each fragment once in the
 * constructor from the mType of the given entries. Type 1 adds a latest-publish fragment and type
 * 2 a history fragment, while any other type adds nothing. In that case fragment positions no
 * longer match entry positions. loadData lets the caller start loading in the fragment at a page
 * position, and getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the pager
 * treat every page as changed.
 */
package com.fendetor.publish.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendetor.main.base.BaseLoadData;
import com.fendetor.publish.PublishHistroyFragment;
import com.fendetor.publish.PublishLatestFragmemt;
import com.fendetor.publish.entity.PublishEntity;

import java.util.ArrayList;
import java.util.List;

public class PublishFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList ;
    private List<PublishEntity> list ;
    /**
     * The entry list must be non-null, because it is iterated before anything else is checked.
     */
    public PublishFragmentAdapter(FragmentManager supportFragmentManager, List<PublishEntity> list) {
        super(supportFragmentManager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        this.list = list;
        // Fragments are added in entry order, skipping unknown types. Example: entries of types 1,
        // 3 and 2 give two pages, latest then history.
        for (PublishEntity entity : list) {
            Fragment f ;
            switch (entity.mType) {
                case 1:
                    f = PublishLatestFragmemt.newInstance();
                    fragments.add(f);
                    break;
                case 2:
                    f = PublishHistroyFragment.newInstance();
                    fragments.add(f);
                    break;
            }
        }
        mFragmentList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * The position must be below getCount. Only fragments that implement BaseLoadData are told to
     * load, and others are ignored.
     */
    public void loadData(int pos) {
        Fragment fragment = mFragmentList.get(pos);
        if (fragment != null && fragment instanceof BaseLoadData) {
            ((BaseLoadData) fragment).loadData();
        }

    }

    /**
     * POSITION_NONE marks every page as changed, so after notifyDataSetChanged the pager removes
     * its current pages and adds them again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
