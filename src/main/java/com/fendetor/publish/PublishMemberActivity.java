/*
 * Shows one published member's details. It requests them by the intent's id and keeps the scroll
 * content hidden behind a loading empty view; on success it fills the top, result, overview and
 * related-info views from the same entity. Pull-to-refresh and the error view's retry button
 * repeat that request. The result view opens a feedback dialog whose text goes to a second
 * presenter, and the entity stored by the last successful load supplies the id sent with it.
 * Tapping the top view opens the share-record screen for the same id, and both dialogs are closed
 * on destroy.
 */
package com.fendetor.publish;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.SeqNoGen;
import com.common.media.entity.BMediaEntity;
import com.common.media.entity.MediaTypeEnum;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.base.BaseActivity;
import com.fendetor.http.rsp.PFeedBackEntity;
import com.fendetor.http.rsp.PPDFEntity;
import com.fendetor.http.rsp.PPubMemRelaItemEntity;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.http.rsp.PShareRecordEntity;
import com.fendetor.publish.dialog.MutualRecordDialog;
import com.fendetor.publish.dialog.PubFeedBackDialog;
import com.fendetor.publish.presenter.PublishFeedBackContract;
import com.fendetor.publish.presenter.PublishFeedBackPresenter;
import com.fendetor.publish.presenter.PublishMemContract;
import com.fendetor.publish.presenter.PublishMemPersenter;
import com.fendetor.publish.views.PubMemOverView;
import com.fendetor.publish.views.PubMemReleInfo;
import com.fendetor.publish.views.PubMemResultView;
import com.fendetor.publish.views.PubMemTopView;
import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;
import com.util.IntentUtils;
import com.util.SDLog;

public class PublishMemberActivity extends BaseActivity<PublishMemPersenter> implements PublishFeedBackContract.CallBack, PublishMemContract.Callback {
    @BindView(R.id.publish_member_header)
    MutualHeader mHeader;
    @BindView(R.id.publish_member_scroll)
    ScrollView mScrollView;
    @BindView(R.id.publish_member_emptyview)
    BlankEmptyView mEmptyView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pub_mem_topview)
    PubMemTopView mTopView;
    @BindView(R.id.pub_mem_resultview)
    PubMemResultView mPubResultView;
    @BindView(R.id.pub_mem_overview)
    PubMemOverView mPubOverView;
    @BindView(R.id.pub_mem_relainfo)
    PubMemReleInfo mRelaInfo;

    /**
     * Null whenever no feedback dialog is open; hideFeedDialog resets it.
     */
    private PubFeedBackDialog mFeedDialog;
    private PublishFeedBackPresenter mFeedBackPresenter;

    private MutualRecordDialog mDialogRecord;
    //key_id
    private String id;
    /**
     * Last successfully loaded entity; stays null until onPubMemInfo first succeeds, and
     * showFeedDialog reads its definedId.
     */
    private PPubMemberEntity mEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.publish_member_layout;
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        // Kept in a field so the feedback dialog can send through it, and also returned in the
        // array to the base class.
        mFeedBackPresenter = new PublishFeedBackPresenter();
        return new BasePresenter[]{mFeedBackPresenter};
    }

    @Override
    protected void initData() {
        super.initData();

        mHeader.updateType(1);
        mHeader.setItemListener(new IItemListener() {
            @Override
            public void onItemClick(Object data, int type) {
                // Only type 1 clicks close the page; other header events are ignored.
                if(type == 1){
                    finish();
                }
            }
        });
        String title = getResources().getString(R.string.pub_member_title);
        mHeader.setTitle(title);
        refreshLayout.setEnableAutoLoadMore(false);
        // A finish duration of 0 closes the refresh header as soon as finishRefresh is called.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refreshLayout.setOnRefreshListener(onRefreshListener);
        // Relies on id having been read from the intent in handleIntent2; the content stays hidden
        // behind the loading state until onPubMemInfo answers.
        presenter.reqPublishMemInfo(0, id);
        mScrollView.setVisibility(View.GONE);
        mEmptyView.showLoadingState();
        mRelaInfo.setListener(mRelaItemListener);
        mPubResultView.setListener(mPubResultListener);
    }


    @Override
    protected void onNetworkConnected() {

    }

    private void showFeedDialog() {
        // Closing any earlier dialog first keeps at most one feedback dialog open.
        hideFeedDialog();
        mFeedDialog = new PubFeedBackDialog(this, R.style.MyDialogBg);
        // Back presses and outside touches cannot close it; it closes on its type 1 event, a valid
        // submit, or onDestroy.
        mFeedDialog.setCancelable(false);
        mFeedDialog.setCanceledOnTouchOutside(false);
        mFeedDialog.show();
        mFeedDialog.setListener(new IItemListener() {
            @Override
            public void onItemClick(Object data, int type) {
                if (type == 2) {
                    String feedback = (String) data;
                    // Text shorter than 30 characters is rejected with a hint and the dialog stays
                    // open; 29 characters fails, 30 passes.
                    if (feedback.length() < 30) {
                        showToast(getContext().getResources().getString(R.string.pub_feedback_hint));
                        return;
                    }
                    // definedId comes from the loaded entity, so this expects a successful
                    // onPubMemInfo before the result view is tapped.
                    String definedId = mEntity.definedId;
                    hideFeedDialog();
                    // The loading dialog shown here is hidden again in onFeedBackRsp.
                    showLoadingDialog();
                    int seqNo = SeqNoGen.getSeqNo();
                    mFeedBackPresenter.reqFeedBackInfo(seqNo, definedId, feedback);
                } else if (type == 1) {
                    hideFeedDialog();
                }
            }
        });
    }

    private void hideFeedDialog() {
        if (mFeedDialog != null) {
            mFeedDialog.dismiss();
            mFeedDialog = null;
        }
    }

    /**
     * Any click on the result view, whatever its data or type, opens the feedback dialog.
     */
    private IItemListener mPubResultListener = new IItemListener() {
        @Override
        public void onItemClick(Object data, int type) {
            showFeedDialog();
        }
    };

    private IItemListener mRelaItemListener = new IItemListener() {
        @Override
        public void onItemClick(Object data, int type) {
            // Type 1 opens the entity's first PDF, type 2 the online customer service page, type 3
            // the local album for an item's url; other types do nothing.
            switch (type) {
                case 1:
                    if (data instanceof PPubMemberEntity) {
                        PPubMemberEntity entity = (PPubMemberEntity) data;
                        if (entity != null) {
                            // A null or empty PDF list means nothing opens; only element 0 is
                            // shown even if there are several.
                            if (entity.vPdf != null && entity.vPdf.size() > 0) {
                                PPDFEntity pdf = entity.vPdf.get(0);
                                BMediaEntity media = new BMediaEntity();
                                media.title = pdf.title;
                                media.type = MediaTypeEnum.PDF.getType();
                                media.url = pdf.url;
                                IntentUtils.startMediaActivity(PublishMemberActivity.this, media, -1);
                            }
                        }
                    }
                    break;
                case 2:
                    IntentUtils.startWebViewActivity(PublishMemberActivity.this, "https://support.example/cs/client?channel=hz_h5",
                            getResources().getString(R.string.common_kf_online));
                    break;
                case 3:
                    // Type 3 expects data to be a PPubMemRelaItemEntity; any other object fails
                    // the cast.
                    IntentUtils.startAlbumLocalActivity(PublishMemberActivity.this, ((PPubMemRelaItemEntity) data).url);
                    break;
            }

        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

            // Refresh repeats the initial request with the same fixed sequence number 0.
            presenter.reqPublishMemInfo(0, id);
        }
    };

    @Override
    @Nullable
    protected void handleIntent2(Intent intent) {
        super.handleIntent2(intent);
        id = intent.getStringExtra("key_id");
    }

    @Override
    public PublishMemPersenter getPresenter() {
        return new PublishMemPersenter();
    }

    @Override
    public void onPubMemInfo(int seqNo, PPubMemberEntity entity, boolean isSucc, String msg) {
        SDLog.d(className2, "[onPubMemInfo] isSucc:" + isSucc);
        // The refresh header is closed on both outcomes, marked as failed when isSucc is false.
        refreshLayout.finishRefresh(isSucc);
        if (isSucc) {
            mEntity = entity;
            mEmptyView.loadSucc();
            mScrollView.setVisibility(View.VISIBLE);
            mTopView.setInfo(entity);
            mTopView.setItemListener(mItemTopListener);
            mPubResultView.setInfo(entity);
            mPubOverView.setInfo(entity);
            mRelaInfo.setInfo(entity);
            // Taking focus and scrolling to 0,0 puts the page back at the top after each load or
            // refresh.
            mScrollView.setFocusable(true);
            mScrollView.setFocusableInTouchMode(true);
            mScrollView.requestFocus();
            mScrollView.scrollTo(0, 0);
        } else {
            showToast(msg);
            // On failure the message appears both as a toast and in the error view, which offers a
            // retry.
            initErrStatus(msg);
        }
    }

    private IItemListener mItemTopListener = new IItemListener() {
        @Override
        public void onItemClick(Object data, int type) {
            SDLog.d(className2, "[onClick] topview click...");
            // Opens the share-record screen for the same id, passing -1 as the last argument.
            IntentUtils.startPubMemRecordActivity(PublishMemberActivity.this, id, -1);
        }
    };

    private void showDialogRecord(PShareRecordEntity entity) {
        // Only one record dialog exists at a time; the old one is cancelled first.
        hideDialogRecord();
        mDialogRecord = new MutualRecordDialog(PublishMemberActivity.this, R.style.MyDialogBg);
        mDialogRecord.show();
        mDialogRecord.setInfo(entity);
    }

    private void hideDialogRecord() {
        if (mDialogRecord != null) {
            mDialogRecord.cancel();
            mDialogRecord = null;
        }
    }

    @Override
    public void onShareRecordInfo(int seqNo, PShareRecordEntity entity, boolean isSucc, String msg) {
        // The loading dialog is hidden before either outcome is shown.
        hideLoadDialog();
        if (isSucc) {
            SDLog.d(className2, "[onShareRecordInfo] seqNo:" + seqNo + " isSucc:" + isSucc);
            showDialogRecord(entity);
        } else {
            showToast(msg);
        }
    }

    private void initErrStatus(String msg) {
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(msg);
        // Each error state installs a retry that shows loading again and repeats the request with
        // sequence number 0.
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                presenter.reqPublishMemInfo(0, id);
            }
        });
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Open record and feedback dialogs are closed so none stays attached after the activity is
        // destroyed.
        hideDialogRecord();
        hideFeedDialog();
    }

    @Override
    public void onFeedBackRsp(int seqNo, PFeedBackEntity entity, boolean isSucc, String msg) {
        hideLoadDialog();
        // Success needs both isSucc and a non-null true flag; a null or false flag falls back to
        // showing the server message.
        if (isSucc && entity.flag != null && entity.flag) {
            showToast(getResources().getString(R.string.pub_feedback_succ));
        } else {
            showToast(msg);
        }
    }
}
