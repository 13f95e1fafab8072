/*
 * Shows a PDF from a URL. initView reads the entity from the arguments and validates the URL.
 * loadData then either opens an already downloaded file directly or starts a download. The
 * watchDog callback turns download states into progress text, an error view with a retry button,
 * or opening the file. taskId links the watchDog registration to its removal in onDestroy, and
 * page changes are forwarded to the host activity's header.
 */
package com.common.media.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.common.Global;
import com.common.SeqNoGen;
import com.common.download.AndroidDownloader;
import com.common.download.WatchDog;
import com.common.media.MediaDetailActivity;
import com.common.media.entity.BMediaEntity;
import com.common.media.entity.MediaTypeEnum;
import com.common.views.BlankEmptyView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.StringUtils;
import com.fendetor.rock.R;
import com.util.SDLog;
import com.util.StrUtil;

import java.io.File;

/**
 * PDF
 */
public class PDFFragment extends BaseFragment implements BaseMediaFragment, OnPageChangeListener {

    /**
     * Progress messages are logged under this tag, while other download states log under
     * AndroidDownloader.TAG.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     *  用来存放 pdf提交下载的ID
     */
    private long taskId;
    private BMediaEntity mEntity;
    /**
     * FAIL shows msg.log as the error text. SUCC opens the downloaded file after a 1600 ms delay,
     * compared with 0 ms when loadData finds a cached file.
     */
    private WatchDog watchDog = msg -> {
        switch (msg.state) {
            case UNKNOWN:
                SDLog.d(AndroidDownloader.TAG, "未知错误");
                initErrStatus("位置错误");
                break;
            case FAIL:
                SDLog.d(AndroidDownloader.TAG, "下载错误:" + msg.log);
                initErrStatus(msg.log);
                break;
            case DOWNLOADING:
                SDLog.d(TAG, "[loading] percent:" + msg.downloadPercent + "%");
                // The percent gets "%" appended before it is inserted into the
                // media_pdf_downloading string, so 45 becomes "45%".
                String text = getResources().getString(R.string.media_pdf_downloading, msg.downloadPercent + "%");
                this.mEmptyView.setLoadingTips(text);
                break;
            case SUCC:
                SDLog.d(AndroidDownloader.TAG, "下载成功");
                openPDF(new File(msg.filePath), 1600L);
                break;
            default:break;
        }
    };

    @BindView(R.id.pdfview)
    PDFView mPdfView;
    @BindView(R.id.pdf_emptyview)
    BlankEmptyView mEmptyView;


    /**
     *  用来传入参数
     */
    public static PDFFragment newInstanceFragment(BMediaEntity entity) {
        // The entity travels as a serialized argument under "key_data", the same key initView
        // reads back.
        Bundle args = new Bundle();
        args.putSerializable("key_data", entity);
        PDFFragment fragment = new PDFFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MediaFragmentType getFragmentType() {
        return MediaFragmentType.PDF;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_pdf_layout;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Arguments are expected to come from newInstanceFragment; without them, getArguments()
        // returns null here.
        mEntity = (BMediaEntity) getArguments().getSerializable("key_data");
        String cacheUrl = mEntity.url;

        // Starts in the loading state with the PDF view hidden, until openPDF makes the view
        // visible.
        mEmptyView.showLoadingState();
        mPdfView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(cacheUrl) || !StrUtil.isWebUrlLegal(cacheUrl)) {
            initErrStatus("打开内容失败~");
            return;
        }
        loadData(cacheUrl);
    }

    /**
     *  资源下载分为两步走
     *  1. 检查本地有没有存在
     *  2. 本地没有就调用下载的方法并返回正在下载状态
     */
    private void loadData(String url) {
        // The URL is checked again here because the retry button calls loadData directly with
        // mEntity.url.
        if (TextUtils.isEmpty(url) || !StrUtil.isWebUrlLegal(url)) {
            initErrStatus("打开内容失败~");
            return;
        }

        // The cache name is the MD5 of the URL, so the same URL always maps to the same path, and
        // a later visit opens the existing file without downloading again.
        String md5Name = StringUtils.md5Encode(url);
        String type = MediaTypeEnum.PDF.getName();
        String fileName = type;
        String filePath = AndroidDownloader.getInstance().getFilePath(type, md5Name, fileName);
        if (new File(filePath).exists()) {
            openPDF(new File(filePath), 0);
            return;
        }

        // The returned taskId is kept so that onDestroy unregisters the same watchDog that is
        // registered here.
        int reqNo = SeqNoGen.getSeqNo();
        taskId = AndroidDownloader.getInstance().setupDownload(reqNo, url, type, md5Name, fileName, md5Name, md5Name, true);
        AndroidDownloader.getInstance().registerWatchDog(taskId, watchDog);
    }

    /**
     *  打开PDF
     */
    private void openPDF(File file, long delayTime) {
        // Posts the load with the given delay. It starts at page 0, allows swiping, and sends page
        // changes to this fragment. The empty view is only cleared after load() is called.
        Global.post2UIDelay(() -> {
                    mPdfView.fromFile(file)
                            .defaultPage(0)//设置默认显示第1页
                            .enableSwipe(true) // allows to block changing pages using swipe
                            .onPageChange(PDFFragment.this)
                            .load();
                    mPdfView.setVisibility(View.VISIBLE);
                    mEmptyView.loadSucc();
                }, delayTime);
    }


    /**
     * 打开PDF出错
     */

    private void initErrStatus(String tips) {
        // The retry listener shows the loading state again and reruns loadData, which checks the
        // cache before downloading again.
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(tips);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                loadData(mEntity.url);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If no download was started (cached file or invalid URL), taskId is still 0 when this is
        // called.
        AndroidDownloader.getInstance().unregisterWatchDog(taskId, watchDog);
    }

    /**
     * PDF 翻页显示第几页
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Updates the header only when the fragment is hosted by MediaDetailActivity. page is
        // zero-based, so page 0 of 5 is shown as "1/5".
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof MediaDetailActivity)) {
            return;
        }
        MediaDetailActivity detailActivity = (MediaDetailActivity)activity;
        detailActivity.setHeaderRightTxt((page + 1) + "" + "/" + pageCount);
    }

}
