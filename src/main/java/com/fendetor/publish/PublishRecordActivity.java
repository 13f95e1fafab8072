/*
 * Lists a published member's share records for the intent's id, with pull-to-refresh and retry.
 * Each request takes a new sequence number. onShareRecordInfo turns the response into one flat
 * list of type 1 record rows and a final type 2 service row, creating the adapter on the first
 * non-empty response and replacing its list afterwards. Tapping any adapter item opens the online
 * customer service page. Failures and empty responses show the error view with a retry that
 * repeats the request.
 */
package com.fendetor.publish;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.SeqNoGen;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendetor.base.BaseActivity;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.http.rsp.PShareRecordEntity;
import com.fendetor.http.rsp.PShareRecordItemEntity;
import com.fendetor.publish.adapter.PubMemShareRecordAdapter;
import com.fendetor.publish.presenter.PublishMemContract;
import com.fendetor.publish.presenter.PublishMemPersenter;
import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;
import com.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishRecordActivity extends BaseActivity<PublishMemPersenter> implements PublishMemContract.Callback {
    @BindView(R.id.msgpage_header)
    MutualHeader mHeader;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.msgpage_emptyview)
    BlankEmptyView mEmptyView;
    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;
    //key_id
    private String id;
    /**
     * Null until the first non-empty response; later responses reuse it.
     */
    private PubMemShareRecordAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.msglist_layout;
    }


    @Override
    @Nullable
    protected void handleIntent2(Intent intent) {
        super.handleIntent2(intent);
        id = intent.getStringExtra("key_id");
    }

    @Override
    protected void initData() {
        super.initData();
        String title = getResources().getString(R.string.pub_member_share_record_title);
        mHeader.setTitle(title);
        mHeader.setItemListener(new IItemListener() {
            @Override
            public void onItemClick(Object data, int type) {
                if(type == 1){
                    finish();
                }
            }
        });
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refreshLayout.setOnRefreshListener(refreshListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyleView.setLayoutManager(manager);
        // The list stays hidden behind the loading state until the first response arrives.
        refreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoadingState();
        int seqNo = SeqNoGen.getSeqNo();
        // Relies on id having been set in handleIntent2.
        presenter.reqPubShareRecordInfo(seqNo, id);
    }

    @Override
    public PublishMemPersenter getPresenter() {
        return new PublishMemPersenter();
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            int seqNo = SeqNoGen.getSeqNo();
            presenter.reqPubShareRecordInfo(seqNo, id);
        }
    };

    /**
     * Required by the shared callback interface; this screen makes no member-info requests.
     */
    @Override
    public void onPubMemInfo(int seqNo, PPubMemberEntity entity, boolean isSucc, String msg) {

    }

    @Override
    public void onShareRecordInfo(int seqNo, PShareRecordEntity entity, boolean isSucc, String msg) {
        // The refresh header is closed for both outcomes.
        refreshLayout.finishRefresh(isSucc);
        if (isSucc) {
            refreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.loadSucc();
            if (entity != null && entity.shareRecordList != null && entity.shareRecordList.size() > 0) {
                // Record items, then an optional active-time item, all of type 1; a trailing service item of type 2
                List<PShareRecordItemEntity> lstTmp = new ArrayList<>(entity.shareRecordList);
                if (entity.activeTime != null) {
                    PShareRecordItemEntity time = new PShareRecordItemEntity();
                    time.vActiveTime = entity.activeTime;
                    lstTmp.add(time);
                }
                // Example: three records plus an active time give four type 1 rows, then the
                // service row makes five; without an active time there are four.
                for (PShareRecordItemEntity tmp : lstTmp) {
                    tmp.vType = 1;
                }
                PShareRecordItemEntity service = new PShareRecordItemEntity();
                service.vType = 2;
                lstTmp.add(service);
                // The adapter is built once; later responses only replace its list.
                if (mAdapter == null) {
                    mAdapter = new PubMemShareRecordAdapter(lstTmp, PublishRecordActivity.this);
                    mAdapter.setItemListener(mListener);
                    mRecyleView.setAdapter(mAdapter);
                } else {
                    mAdapter.setList(lstTmp);
                }

            }else{
                // A successful but empty or null response is shown as an error with the data-empty
                // text and a retry.
                initErrStatus(getResources().getString(R.string.common_data_empty));
            }
        }else{
            initErrStatus(msg);
        }
    }

    private IItemListener mListener = new IItemListener() {
        @Override
        public void onItemClick(Object data, int type) {
            // Any item click, whatever its data or type, opens the same customer service page.
            IntentUtils.startWebViewActivity(PublishRecordActivity.this,
                    "https://support.example/cs/client?channel=hz_h5",
                    getResources().getString(R.string.common_kf_online));
        }
    };

    private void initErrStatus(String msg){
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(msg);
        // The retry shows loading again and sends the request with a fresh sequence number.
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {

                mEmptyView.showLoadingState();
                int seqNo = SeqNoGen.getSeqNo();
                presenter.reqPubShareRecordInfo(seqNo, id);
            }
        });
    }

    @Override
    protected void onNetworkConnected() {

    }
}
