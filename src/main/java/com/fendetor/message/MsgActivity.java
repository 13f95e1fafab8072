/*
 * Message list screen. Each page request gets a fresh sequence number, recorded in mReqMap as
 * refresh or load more, so that the asynchronous onMsgList callback knows how to apply the result.
 * The first successful page that has items creates the adapter, shows the list in place of the
 * empty view and asks the presenter to mark all messages as read. Later pages replace the list or
 * append to it. A page that reports no next page turns off load more and appends a bottom marker
 * item. Tapping an item opens a target chosen by the item's appAction.
 */
package com.fendetor.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.Global;
import com.common.IItemListener;
import com.common.SeqNoGen;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fendetor.BaseActivity;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.entity.PageType;
import com.fendetor.http.rsp.PMsgEntity;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.message.adapter.MsgAdapter;
import com.fendetor.message.entity.MsgBaseJumpStrategy;
import com.fendetor.message.entity.MsgJumpEnum;
import com.fendetor.message.presenter.MsgContract;
import com.fendetor.message.presenter.MsgPersenter;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SDLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgActivity extends BaseActivity<MsgPersenter> implements MsgContract.CallBack {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;

    @BindView(R.id.msgpage_emptyview)
    BlankEmptyView mEmptyView;

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Maps a request's sequence number to its kind. A number missing from the map reads as null,
     * and the callback then treats the result as neither kind in particular.
     */
    private Map<Integer, PageType> mReqMap = new HashMap<>();

    /**
     * Stays null until the first non-empty page arrives. onMsgList uses null to mean no data has
     * been shown yet.
     */
    private MsgAdapter mAdapter;

    @Override
    protected int getTitleResId() {
        return R.string.msg_title;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msglist_layout;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // The list layout's own header (title, back) is for screens without the toolbar; this one has it.
        findViewById(R.id.msgpage_header).setVisibility(View.GONE);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        refreshLayout.setEnableAutoLoadMore(true);
        // A finish duration of 0 hides the header as soon as a refresh ends.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refreshLayout.setOnRefreshLoadMoreListener(refreshMoreListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyleView.setLayoutManager(layoutManager);

        // The number is recorded before the request is sent, so the callback can always find it.
        // The first load asks for 10 items from anchor 0 while the empty view shows its loading
        // state.
        int seqno = SeqNoGen.getSeqNo();
        mReqMap.put(seqno, PageType.REFRESH);
        presenter.reqMsgList(seqno, 0, 10);

        mEmptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        mEmptyView.showLoadingState();
    }

    @Override
    public MsgPersenter getPresenter() {
        return new MsgPersenter();
    }

    /**
     * Load more continues from the anchor the adapter holds from the last page. Refresh always
     * starts again at anchor 0.
     */
    private OnRefreshLoadMoreListener refreshMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            long anchor = mAdapter.getAnchor();
            int seqno= SeqNoGen.getSeqNo();
            mReqMap.put(seqno, PageType.LOADMORE);
            presenter.reqMsgList(seqno, anchor, 10);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
                int seqno= SeqNoGen.getSeqNo();
                mReqMap.put(seqno, PageType.REFRESH);
                presenter.reqMsgList(seqno, 0, 10);
        }
    };

    @Override
    public void onMakeAllListReaded(int seqno, Object result, boolean succ, String errMsg) {

    }

    @Override
    public void onMsgList(int seqno, PMsgEntity result, boolean succ, String errMsg) {
        // Called on every response, load more included, so a pull-to-refresh header never stays
        // open.
        refreshLayout.finishRefresh(succ);
        // On failure, or when the screen is closing, nothing is updated: a failed load more only
        // stops its footer, any other request shows the error state.
        if (!succ || isFinishing()) {
            Global.showToast(errMsg);
            // Only a failed load more keeps the current list. A failed refresh, or an unknown
            // sequence number, replaces the screen with the error state and a retry button.
            if (mReqMap.get(seqno) == PageType.LOADMORE) {
                refreshLayout.finishLoadMore(false);
                return;
            }
            initErrStatus(errMsg);
            return;
        }

        List<PMsgItemEntity> list = result.list;
        // An empty page with data already shown keeps the existing list. It only stops the footer
        // and, on the last page, adds the bottom marker. With no data yet, it shows the error view
        // with the empty-data text.
        if (list == null || list.size() <= 0) {
            if(mAdapter != null) {
                PageType pageType = mReqMap.get(seqno);
                if (pageType == PageType.LOADMORE) {
                    refreshLayout.finishLoadMore();
                }
                if (!result.nextPage){
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    PMsgItemEntity bottomEntity = PMsgItemEntity.buildBottomItem();
                    mAdapter.appendBottomItem(bottomEntity);
                }
            } else {
                String errTips = getResources().getString(R.string.common_data_empty);
                initErrStatus(errTips);
            }
            return;
        }

        long anchor = result.anchorId;

        if (mAdapter == null) {
            if (list != null && list.size()>0) {
                mEmptyView.loadSucc();
                refreshLayout.setVisibility(View.VISIBLE);
                mAdapter = new MsgAdapter(this, list, anchor);
                mAdapter.setListener(mItemListener);
                mRecyleView.setAdapter(mAdapter);
                // Mark-all-read is sent only when the adapter is first created.
                // onMakeAllListReaded has an empty body, so its result is not used.
                int seq_no = SeqNoGen.getSeqNo();
                presenter.reqMakeAllListReaded(seq_no, 1);
            } else {
                String errTips = getResources().getString(R.string.msg_empty);
                initErrStatus(errTips);
            }
        } else {
            PageType pageType = mReqMap.get(seqno);
            // A refresh replaces the list and turns load more back on. Any other kind, including
            // an unknown number, appends and stops the load-more footer.
            if (pageType == PageType.REFRESH) {
                mAdapter.setList(list, anchor);
                refreshLayout.setEnableLoadMore(true);
            } else {
                mAdapter.appendList(list, anchor);
                refreshLayout.finishLoadMore();
            }
        }

        //列表拉倒底了
        if (!result.nextPage){
            // On the last page the marker is appended after the new items. The else branch turns
            // load more back on once a later response reports more pages.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
            PMsgItemEntity bottomEntity = PMsgItemEntity.buildBottomItem();
            if (mAdapter != null) {
                mAdapter.appendBottomItem(bottomEntity);
            }
        } else {
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onMsgUnReadCount(int seqno, Integer result, boolean succ, String errMsg) {

    }

    /**
     * Shows the error state and wires its button to a fresh refresh request from anchor 0. The
     * request is recorded in mReqMap like every other one.
     */
    private void initErrStatus(String errTips) {
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(errTips);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                int seq_no = SeqNoGen.getSeqNo();
                mReqMap.put(seq_no, PageType.REFRESH);
                presenter.reqMsgList(seq_no, 0, 0);
            }
        });
    }

    /**
     * appAction 1 opens the item's url in a web view, but only when the url is non-empty. Action 3
     * opens the order list when appExt is non-empty. Action 10000 looks up a jump strategy by the
     * extension's page name. It returns early if the extension, its parameters or a matching enum
     * is missing, and jumps only when parseInfo succeeds. Any other value does nothing.
     */
    private IItemListener mItemListener = (o, position) -> {
        if (o instanceof PMsgItemEntity) {
            PMsgItemEntity msg = (PMsgItemEntity)o;
            int appAction = msg.appAction;

            PMsgItemEntity.MsgExt msgExt = msg.vExtEntity;
            switch (appAction) {
                case 1:
                    String url = msg.url;
                    String title = msg.title;
                    if (!TextUtils.isEmpty(url)) {
                        IntentUtils.startWebViewActivity(this, url, title);
                    }
                    break;
                case 3:
                    String appExt = msg.appExt;
                    if(!TextUtils.isEmpty(appExt)) {
                        OrderListActivity.startOrderListActivity(this, -1);
                    }
                    break;
                case 10000:
                    if (msgExt == null || msgExt.actionParam == null) {
                        return;
                    }
                    String pageName = msgExt.actionParam.pageName;
                    MsgJumpEnum msgEnum = MsgJumpEnum.getEnumByPageName(pageName);
                    if (msgEnum == null) {
                        return;
                    }
                    MsgBaseJumpStrategy strategy = msgEnum.getStrategy();
                    String desc = msgEnum.getDesc();
                    boolean canJump = strategy.parseInfo(msgExt, msg);
                    SDLog.d(TAG, "[onItemClick] appAction:" + appAction + " pageName:" + pageName + " desc:" + desc + " ok:" + canJump);
                    if (canJump) {
                        strategy.jump2(this, -1);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
