/*
 * Shows a swipeable full-screen pager of images from a list of URL strings passed in the intent,
 * opening at a chosen index. handleIntent2 reads the list and start index, initData builds the
 * pager adapter from them, and the close button finishes the activity.
 */
package com.common.pic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.pic.adapter.PicScanAdapter;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.base.BaseActivity;
import com.fendetor.rock.R;

import java.util.List;

/**
 * 显示大图Activity
 */
public class PicScanAlbumActivity extends BaseActivity {

    @BindView(R.id.pic_scane_img_close)
    ImageView imgClose;

    @BindView(R.id.pic_scane_albume_viewpager)
    ViewPager mViewPager;

    private PicScanAdapter mAdapter;

    private List<String> mList;

    private int pos;

    @Override
    @Nullable
    protected void handleIntent2(Intent intent) {
        super.handleIntent2(intent);
        // The start index falls back to 0 when the extra is absent; with two URLs and key_pos 1,
        // the pager opens on the second image.
        this.pos = intent.getIntExtra("key_pos", 0);
        this.mList = intent.getStringArrayListExtra("key_data");
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs mList and pos already set by handleIntent2; a missing list extra gives null, which
        // the adapter counts as zero pages.
        mAdapter = new PicScanAdapter(mList, pos, this);
        mViewPager.setAdapter(mAdapter);
        // Comes after setAdapter because the pager has no pages to move to until an adapter is
        // attached.
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_pic_scane_activity_layout;
    }


    @Override
    protected void onNetworkConnected() {

    }

    @OnClick(R.id.pic_scane_img_close)
    public void onImageCloseClick(View view) {
        finish();
    }
}
