/*
 * Supplies one CertifiDetailFragment per tab entity to a ViewPager through FragmentPagerAdapter.
 * setList bumps mGeneration, and getItemId folds that generation into each id, so ids from a
 * previous list never match the new ones. Pages from the old list therefore get fresh fragments
 * rather than cached ones. getItemPosition returns POSITION_NONE for every page, so
 * notifyDataSetChanged rebuilds them all, and map keeps the latest fragment created for each
 * index.
 */
package com.fendetor.certifi.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendetor.certifi.CertifiDetailFragment;
import com.fendetor.http.rsp.PCertiTabListItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertifiPagerAdapter extends FragmentPagerAdapter {
    private final String TAG = getClass().getSimpleName();
    private List<PCertiTabListItemEntity> mList;
    private FragmentManager fm;
    private Map<Integer, CertifiDetailFragment> map = new HashMap<>();
    private int mGeneration;

    public CertifiPagerAdapter(FragmentManager fm, List<PCertiTabListItemEntity> list) {
        super(fm);
        this.mList = list;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int i) {
        if (mList != null) {
            // The list's size is read only through getCount, so this index is expected to stay
            // within range.
            PCertiTabListItemEntity entity = mList.get(i);
            if (entity != null) {
                CertifiDetailFragment fragment = CertifiDetailFragment.getInstance(entity, i);
                // The newest fragment for an index replaces any earlier one in map.
                map.remove(i);
                map.put(i, fragment);
                return fragment;
            }
        }
        return null;
    }

    public void setList(List<PCertiTabListItemEntity> list) {
        this.mList = list;
        // Must be bumped before notifyDataSetChanged so the rebuilt pages ask for ids from the new
        // generation.
        mGeneration++;
        notifyDataSetChanged();
    }

    public void loadData(int curItem) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public long getItemId(int position) {
        // The generation goes into the high 32 bits and the position into the low bits. For
        // example, generation 2 and position 3 give 0x0000000200000003, which differs from the id
        // generation 1 produced for the same position.
        return ((long) mGeneration << 32) | position;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as gone, forcing the pager to call getItem again after any
        // data change.
        return POSITION_NONE;
    }
}
