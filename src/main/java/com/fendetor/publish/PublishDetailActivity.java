/*
 * Detail screen for one group. It first requests the group's detail info, then the member list for
 * the selected insurance type. Each type's list is cached in a map, so switching tabs only goes to
 * the network for types not yet loaded. The list's header row holds the type tabs. A matching
 * sticky sub-header outside the list is shown while that header row is scrolled off and hidden
 * when it returns. Tab picks from either place set curInsuranceId and go through onTabChanged.
 * Pull-to-refresh and the error retry button both restart from the detail request.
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
import com.common.entity.InsuranceEnum;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendetor.base.BaseActivity;
import com.fendetor.entity.BInsuranceTypeEntity;
import com.fendetor.http.rsp.PPubDetailEntity;
import com.fendetor.http.rsp.PPubDetailUserEntity;
import com.fendetor.publish.adapter.PubDetailAdapter;
import com.fendetor.publish.presenter.PublishDetailContract;
import com.fendetor.publish.presenter.PublishDetailPresenter;
import com.fendetor.publish.views.PubDetailSubHeader;
import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;
import com.util.IntentUtils;
import com.util.SDLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishDetailActivity extends BaseActivity<PublishDetailPresenter>
        implements PublishDetailContract.CallBack {

    /**
     * The default tab is the MILLION key as a string; curInsuranceId is both the request parameter
     * and the cache key.
     */
    private String curInsuranceId = InsuranceEnum.MILLION.getKey() + "";
    private String groupNo;

    /**
     * Member lists keyed by insurance id; a successful load replaces the entry for the tab current
     * at that moment.
     */
    private Map<String, List<PPubDetailUserEntity>> mMap = new HashMap<>();


    private PubDetailAdapter mAdapter;

    @BindView(R.id.msgpage_header)
    MutualHeader mHeader;

    @BindView(R.id.msgpage_emptyview)
    BlankEmptyView mEmptyView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;

    @BindView(R.id.pub_detail_subheader)
    PubDetailSubHeader mSubHeader;

    @Override
    protected void initData() {
        super.initData();
        mHeader.updateType(1);
        String title = getResources().getString(R.string.pub_detail_title);
        mHeader.setTitle(title);
        mHeader.setItemListener(((obj, tag) -> {
            if (tag == 1) {
                finish();
            }
        }));
        refreshLayout.setEnableAutoLoadMore(false);
        // A finish duration of 0 closes the refresh header as soon as finishRefresh is called.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refreshLayout.setOnRefreshListener(onRefreshListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyleView.setLayoutManager(layoutManager);

        // Until the detail request succeeds, only the empty view's loading state is shown and the
        // refresh layout stays hidden.
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoadingState();
        refreshLayout.setVisibility(View.GONE);
        mRecyleView.addOnChildAttachStateChangeListener(onStateChangeListener);

        int seqNo = SeqNoGen.getSeqNo();
        presenter.reqPubDetailInfo(seqNo, groupNo, curInsuranceId);
    }

    /**
     * Detach means the adapter's header row has scrolled out of the window, so the sticky
     * sub-header appears in its place; attach hides it again so the tabs are not shown twice.
     */
    private RecyclerView.OnChildAttachStateChangeListener onStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (mAdapter != null && mRecyleView != null) {
                if (view == mAdapter.getHeaderViewHolder().getView()) {
                    mSubHeader.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mAdapter != null && mRecyleView != null) {
                if (view == mAdapter.getHeaderViewHolder().getView()) {
                    mSubHeader.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Nullable
    @Override
    protected void handleIntent2(Intent intent) {
        super.handleIntent2(intent);
        groupNo = intent.getStringExtra("key_group");
    }

    /**
     * A pull refreshes from the detail request; because the adapter then already exists,
     * onPubDetailInfo only asks for the member list again.
     */
    private OnRefreshListener onRefreshListener = refreshLayout -> {
        int seqNo = SeqNoGen.getSeqNo();
        presenter.reqPubDetailInfo(seqNo, groupNo, curInsuranceId);
    };

    @Override
    public void onPubDetailUserInfo(int requestSeqNo, List<PPubDetailUserEntity> list, boolean isSuccess, String errMsg) {
        refreshLayout.finishRefresh(isSuccess);
        hideLoadDialog();
        if (isSuccess) {
            if (mAdapter != null) {
                mAdapter.setList(list);
            }

            mMap.remove(curInsuranceId);
            mMap.put(curInsuranceId, list);
        } else {

            initErrStatus(errMsg);
        }
    }

    @Override
    public void onPubDetailInfo(int requestSeqNo, PPubDetailEntity entity, boolean isSuccess, String errmsg) {
        hideLoadDialog();
        if (isSuccess) {
            mEmptyView.loadSucc();
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(true);
            // Adapter and sticky sub-header are set up together, so mSubHeaderListener can only
            // fire once mAdapter exists.
            if (mAdapter == null) { //refresh时只做刷新list操作
                mAdapter = new PubDetailAdapter(null, PubDetailAdapter.buildInsuranceList(),
                        entity, groupNo, this);
                mAdapter.setListener(mListener);
                mRecyleView.setAdapter(mAdapter);
                mSubHeader.setInfo(PubDetailAdapter.buildInsuranceList(), mSubHeaderListener);
            }
            // Runs on both first load and refresh, so a refresh also reloads and re-caches the
            // current tab's list.
            showLoadingDialog();
            int seqNo = SeqNoGen.getSeqNo();
            presenter.reqPubDetailUserInfo(seqNo, curInsuranceId);
        } else {
            refreshLayout.finishRefresh(false);
            showToast(errmsg);
            initErrStatus(errmsg);
        }
    }

    /**
     * Tag 4 opens the customer service web page, 1 opens publish history, 2 is a tab picked in the
     * list header, and 3 opens the member page using the tapped user's id.
     */
    private final IItemListener mListener = (obj, tag) -> {
        SDLog.d(className2, "[onItemClick] tag:" + tag + " obj:" + obj);
        switch (tag) {
            case 4:
                IntentUtils.startWebViewActivity(this
                        , "https://www.mutualaid.example/cs/client?channel=hz_h5"
                        , "客服");
                break;
            case 1:
                IntentUtils.startPubHisActivity(this, -1);
                break;
            case 2:
                if (mAdapter != null) {
                    // The adapter's sub-header is reset before the chosen entity is marked
                    // selected and redrawn. The sticky sub-header is then given the same entity so
                    // both rows show one selection.
                    mAdapter.reSetSubHeader();
                    BInsuranceTypeEntity entity1 = (BInsuranceTypeEntity) obj;
                    if (entity1 != null) {
                        curInsuranceId = entity1.insuranceId;
                        entity1.isSelected = true;
                        mAdapter.notifyDataSetChanged();
                    }
                    mSubHeader.setSelectEntity(entity1);
                }
                // Runs even when the adapter or the entity is null, reusing whatever
                // curInsuranceId already holds.
                onTabChanged();
                break;
            case 3:
                IntentUtils.startPubMemActivity(this, ((PPubDetailUserEntity) obj).id + "", -1);
                break;
            default:
                break;
        }
    };

    /**
     * Mirror of tag 2 for taps on the sticky sub-header: both headers are reset, the new id is
     * taken, and the list header's selection is set to match.
     */
    private IItemListener mSubHeaderListener = (obj, tag) -> {
        mSubHeader.reset();
        mAdapter.reSetSubHeader();
        BInsuranceTypeEntity entity1 = (BInsuranceTypeEntity) obj;
        curInsuranceId = entity1.insuranceId;
        mAdapter.setSubHeaderSelected(entity1);
        onTabChanged();
    };

    /**
     * A cached list is shown at once with no request; on a miss a loading dialog opens and the
     * member list for the new id is requested, and its response fills the cache.
     */
    private void onTabChanged() {
        if (mMap.get(curInsuranceId) != null) {
            if (mAdapter != null) {
                mAdapter.setList(mMap.get(curInsuranceId));
            }
        } else {
            showLoadingDialog(getResources().getString(R.string.common_loading), false);
            int seqNo = SeqNoGen.getSeqNo();
            presenter.reqPubDetailUserInfo(seqNo, curInsuranceId);
        }
    }

    /**
     * The retry button restarts from the detail request, so a successful retry goes through
     * onPubDetailInfo and reloads the member list as well.
     */
    private void initErrStatus(String errMsg) {
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(errMsg);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                int seqNo = SeqNoGen.getSeqNo();
                presenter.reqPubDetailInfo(seqNo, groupNo, curInsuranceId);
            }
        });
    }

    @Override
    protected void onNetworkConnected() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pub_detail_layout;
    }

    @Override
    public PublishDetailPresenter getPresenter() {
        return new PublishDetailPresenter();
    }

}
