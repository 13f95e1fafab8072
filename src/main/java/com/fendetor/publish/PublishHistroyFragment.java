/*
 * Shows a paged list of publish history records with pull-to-refresh and load-more. initView hides
 * the list behind a loading empty view, and loadData asks the presenter for page 1 only once until
 * a refresh clears isLoad. The presenter answers through onHistroyInfo. On the first non-empty
 * success it builds the adapter; later it replaces or appends rows according to the PageType
 * recorded in mReqMap for that request. Tapping a row opens the publish detail for its group
 * number.
 */
package com.fendetor.publish;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvotia.common.base.BaseFragment;
import com.fendetor.entity.PageNum;
import com.fendetor.entity.PageType;
import com.fendetor.http.rsp.PPublishHisItemEntity;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.publish.adapter.PubHistroyAdapter;
import com.fendetor.publish.presenter.PublishHistroyContract;
import com.fendetor.publish.presenter.PublishHistroyPresenter;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SDLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishHistroyFragment extends BaseFragment<PublishHistroyPresenter> implements BaseLoadData,
        PublishHistroyContract.CallBack {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;

    @BindView(R.id.emptyview)
    BlankEmptyView mEmptyView;

    /**
     * Guards loadData so page 1 is requested once; onRefresh clears it to force a new request.
     */
    private boolean isLoad = false;
    /**
     * Records, per requested page number, whether the request was a refresh or a load-more, so
     * onHistroyInfo can replace or append. A repeated page number overwrites the earlier entry,
     * and no entry is ever removed.
     */
    private Map<Integer, PageType> mReqMap = new HashMap<>();

    private PubHistroyAdapter mAdapter;


    private OnRefreshLoadMoreListener refreshLoadMore = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            SDLog.d(TAG, "[refreshLoadMore onLoadMore]");
            // Before the first successful response there is no adapter, so load-more sends
            // nothing; otherwise the next page is derived from the page the adapter last holds.
            if (mAdapter != null) {
                int page = mAdapter.getPage();
                page = PageNum.nextPage(page);
                mReqMap.put(page, PageType.LOADMORE);
                presenter.reqHistroyInfo(page);
            }

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            SDLog.d(TAG, "[refreshLoadMore onRefresh]");
            // Clearing isLoad first is what lets loadData send the page-1 request again.
            isLoad = false;
            loadData();
        }
    };


    @Override
    public PublishHistroyPresenter getPresenter() {
        return new PublishHistroyPresenter();
    }

    @Override
    public void initView() {
        refreshLayout.setEnableAutoLoadMore(true);
        // A finish duration of 0 makes the header close as soon as a refresh is finished.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this.getContext()).setFinishDuration(0));
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMore);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyleView.setLayoutManager(layoutManager);
        // The list stays hidden while the empty view shows loading, until the first successful
        // non-empty response reveals it.
        refreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoadingState();
    }



    public static PublishHistroyFragment newInstance() {
        PublishHistroyFragment fragment = new PublishHistroyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadData() {
        SDLog.d(TAG, "[loadData] isLoad:" + isLoad);
        if (!isLoad) {
            mReqMap.put(1, PageType.REFRESH);
            presenter.reqHistroyInfo(1);
        }
        isLoad = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.refreshlist_layout;
    }


    /**
     * Only PPublishHisItemEntity rows react; the detail screen gets the row's group number and -1
     * as its third argument.
     */
    private IItemListener mListener = (o, position) -> {
        if (o instanceof PPublishHisItemEntity) {
            PPublishHisItemEntity hisItemEntity = (PPublishHisItemEntity) o;
            SDLog.d(TAG, "[onClick] item click...");

            String groupNo = hisItemEntity.groupNo;
            IntentUtils.startPublishDetail(getActivity(), groupNo, -1);

        }
    };

    @Override
    public void onHistroyInfo(List<PPublishHisItemEntity> entityList, int page, boolean isSucc, String msg) {
        SDLog.d(TAG, "[onHistroyInfo] isSucc:" + isSucc);
        // Both finish calls run for every response, so whichever indicator is active (pull-down or
        // load-more) stops; finishRefresh is also told whether the request worked.
        refreshLayout.finishRefresh(isSucc);
        refreshLayout.finishLoadMore();
        if (isSucc) {
            // On the first successful response an empty or null list shows the empty-data text as
            // an error state and leaves mAdapter null, so the next response is again handled as
            // the first.
            if (mAdapter == null) {
                if (entityList != null && entityList.size() > 0) {
                    mEmptyView.loadSucc();
                    refreshLayout.setVisibility(View.VISIBLE);
                    mAdapter = new PubHistroyAdapter(getContext(), entityList);
                    mAdapter.setIItemListener(mListener);
                    mRecyleView.setAdapter(mAdapter);
                } else {
                    initErrStatus(getResources().getString(R.string.common_data_empty));
                }

            } else {
                // A negative page turns load-more off but keeps the current rows; only a later
                // page-1 refresh turns it back on.
                if (page < 0) {   //没有更多数据了
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    // Example: page 1 is stored as REFRESH, and a response carrying page 2 becomes
                    // key 1, finds REFRESH and replaces the list. A key with no entry yields null
                    // and falls through to append.
                    page = page - 1;    //这里为了对齐，要减1
                    PageType pageType = mReqMap.get(page);
                    if (pageType == PageType.REFRESH) {
                        refreshLayout.setEnableLoadMore(true);
                        mAdapter.setList(entityList);
                    } else {
                        mAdapter.appendList(entityList, page);
                    }
                }
            }

        } else {
            initErrStatus(msg);
        }
    }

    /**
     * Shows the error state with the given text and wires the retry button.
     */
    private void initErrStatus(String msg) {
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(msg);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                // Retry records page 1 as REFRESH and asks the presenter directly, without going
                // through isLoad.
                mReqMap.put(1, PageType.REFRESH);
                presenter.reqHistroyInfo(1);
            }
        });
    }
}
