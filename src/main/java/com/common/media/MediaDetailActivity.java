/*
 * Hosts a media viewer. It reads a BMediaEntity from the launching intent under "key_data" and
 * sets the header title from it. When the entity's type matches the PDF type, it places a
 * PDFFragment in the container. The fragment reports page changes back through setHeaderRightTxt,
 * and header item 1 closes the screen. initData relies on handleIntent2 having set entity first.
 */
package com.common.media;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.common.Global;
import com.common.IItemListener;
import com.common.download.AndroidDownloader;
import com.common.media.entity.BMediaEntity;
import com.common.media.entity.MediaTypeEnum;
import com.common.media.fragment.BaseMediaFragment;
import com.common.media.fragment.PDFFragment;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.base.BaseActivity;
import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;

/**
 * Pdf详情页
 */
public class MediaDetailActivity extends BaseActivity {

    @BindView(R.id.media_header)
    MutualHeader mHeader;
    @BindView(R.id.fragment_content_container)
    FrameLayout mFrameLayout;

    private BMediaEntity entity;
    private BaseMediaFragment mMediaFragmemt;


    @Nullable
    @Override
    protected void handleIntent2(Intent data) {
        super.handleIntent2(data);
        // The cast assumes the extra was stored as a BMediaEntity. If the extra is absent, entity
        // stays null and initData fails at entity.title.
        entity = (BMediaEntity) data.getSerializableExtra("key_data");
    }

    @Override
    protected void initData() {
        super.initData();
        // The downloader is initialised here, before the fragment can call setupDownload or
        // getFilePath on it.
        AndroidDownloader.getInstance().init(Global.getContext());

        mHeader.updateType(1);
        mHeader.setItemListener(mItemListener);
        String title = entity.title;
        mHeader.setTitle(title);

        // For any other type, mMediaFragmemt stays null, the instanceof check below is false, and
        // no fragment is shown.
        if (entity.type == MediaTypeEnum.PDF.getType()) {
            mMediaFragmemt = PDFFragment.newInstanceFragment(entity);
        }
        if (mMediaFragmemt instanceof Fragment) {
            Fragment fragment = (Fragment) mMediaFragmemt;
            replaceFragment(fragment, "MediaFragment");
        }
    }

    /**
     * PDFFragment calls this on each page change with text such as "3/10".
     */
    public void setHeaderRightTxt(String txt) {
        mHeader.setRightTxt(txt);
    }

    // 点击头部第 1 项时关闭页面
    private IItemListener mItemListener = (view, idex) -> {
        if (idex == 1) {
            finish();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_detail_layout;
    }

    @Override
    protected void onNetworkConnected() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
