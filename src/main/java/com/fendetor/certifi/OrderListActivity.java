/*
 * Shows the user's certification orders as a pull-to-refresh list, with placeholder lists for
 * logged-out users and for users with no orders. Loading goes through the presenter in two stages.
 * A tab-info request returns the orders, and then one detail request goes out per order. Each
 * request is tagged with a number from SeqNoGen that is stored in mReqList and in a DataContext,
 * so each reply is matched to its slot and unmatched replies are dropped. The adapter is filled
 * only when every slot has its detail. A 15-second delayed runnable on Global shows an error page
 * if that never happens, and it is removed on success and on destroy. Pull-to-refresh, the error
 * page's retry, a successful login result and OrderListRefreshEvent all call the same refresh
 * listener.
 */
package com.fendetor.certifi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.BaseActivity;
import com.fendetor.certifi.adapter.OrderListAdapter;
import com.fendetor.certifi.entity.OrderListRefreshEvent;
import com.fendetor.certifi.presenter.CertifiContract;
import com.fendetor.certifi.presenter.CertifiPresenter;
import com.fendetor.entity.CertificationQuestionListEntity;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.PCertiBtnEntity;
import com.fendetor.http.rsp.PCertiInfoEntity;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.http.rsp.PRefundEntity;
import com.fendetor.main.home.view.HomeJoinDropMutualActivity;
import com.fendetor.manager.LoginManager;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SDLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity<CertifiPresenter> implements CertifiContract.CallBack {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.msgpage_emptyview)
    BlankEmptyView mEmptyView;

    private List<PCertiTabListItemEntity> mTabList;
    private OrderListAdapter mAdapter;

    /**
     * One entry per order from the latest tab-info reply, in tab order. Each entry holds the
     * number of its detail request and, once that reply arrives, the detail itself.
     */
    private List<DataContext> mDataContextList;
    /**
     * Numbers are only ever added, so numbers from earlier refreshes still pass the contains
     * checks; it is the lookup in the current mDataContextList that drops their replies.
     */
    private List<Integer> mReqList = new ArrayList<>();    // 保存请求标识符
    private CertifiPresenter mPresenter;

    private final int REQ_CODE_LOGIN = 1; // 登录请求代码

    /**
     * Opens the order list for a result, so the caller's onActivityResult receives reqCode.
     */
    public static final void startOrderListActivity(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void init(@Nullable Bundle bundle) {
        // The list layout's own header (title, back) is for screens without the toolbar; this one has it.
        findViewById(R.id.msgpage_header).setVisibility(View.GONE);
        // No paging: every refresh fetches the whole list, so auto load-more stays off.
        mRefreshLayout.setEnableAutoLoadMore(false);
        // A zero finish duration hides the header as soon as finishRefresh is called.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        mRefreshLayout.setOnRefreshListener(onRefreshListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyleView.setLayoutManager(layoutManager);
        // Logged in: show loading and hide the list until every order detail has arrived. The
        // tab-info request is tagged so that its reply passes the mReqList check.
        if(LoginManager.getInstance().isLogin()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.showLoadingState();
            mRefreshLayout.setVisibility(View.GONE);
            // 添加序列号
            int seqNo = SeqNoGen.getSeqNo();
            mReqList.add(seqNo);
            presenter.reqCertifiTabInfo(seqNo);
        } else {
            // Logged out: no request is sent, and a placeholder list built by the adapter is shown
            // at once.
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.loadSucc();
            mRefreshLayout.setVisibility(View.VISIBLE);
            List<DataContext> dataContexts = OrderListAdapter.buildNoLoginList();
            mAdapter = new OrderListAdapter(this, dataContexts, false);
            mAdapter.setItemListener(mItemListener);
            mRecyleView.setAdapter(mAdapter);
        }
    }

    @Override
    public CertifiPresenter getPresenter() {
        // Each call makes a new presenter and keeps it in mPresenter.
        mPresenter = new CertifiPresenter();
        return mPresenter;
    }

    // 事件触发监听
    private OnRefreshListener onRefreshListener = (refreshLayout) -> {
        // The layout argument is never read, which is why the error page, login result and refresh
        // event can call this with null. Logged out, there is nothing to fetch, so the spinner is
        // only stopped.
        if(LoginManager.getInstance().isLogin()) {
            // 添加序列号
            int seqNo = SeqNoGen.getSeqNo();
            // Each refresh takes a new number; the old mDataContextList stays in place until the
            // new tab-info reply replaces it.
            mReqList.add(seqNo);
            presenter.reqCertifiTabInfo(seqNo);
        } else {
            mRefreshLayout.finishRefresh(true);
        }
    };

    /**
     * Runs 15 seconds after it was last posted if details are still missing. Both places that post
     * it remove it first, so at most one copy is pending.
     */
    private Runnable rTimeOut = () -> {
        initErrorStatus();
    };

    /**
     * Linear search by request number. It returns null for a null or empty list or when nothing
     * matches, and the caller then drops the reply.
     */
    private DataContext getDataContextBySeq(List<DataContext> dataContexts, int seqNo) {
        if(dataContexts != null && dataContexts.size() > 0) {
            for(DataContext dataContext : dataContexts) {
                if(dataContext.seqNo == seqNo) {
                    return dataContext;
                }
            }
        }
        return null;
    }

    // 检测数据是否可以显示
    private boolean checkOkay(List<DataContext> dataContexts) {
        // True only when the list is non-empty and every non-null entry has its detail. For
        // example, three orders with two replies gives false, and the third reply makes it true.
        boolean isOkay = false;
        if(dataContexts != null && dataContexts.size() > 0) {
            for(DataContext dataContext : dataContexts) {
                if(dataContext != null && dataContext.rspEntity == null)    return false;
            }
            if(dataContexts.size() > 0) isOkay = true;
        }
        return isOkay;
    }

    @Override
    public void onCertifiDetail(int seqNo, PCertifiDetailEntity rspEntity, boolean succ, String msg) {
        // A failed detail reply is ignored here; the pending timeout then brings up the error
        // page.
        if(succ && !isFinishing() && mReqList.contains(seqNo)) {
            // 显示数据
            DataContext dataContext = getDataContextBySeq(mDataContextList, seqNo);
            if(dataContext == null) return;
            // The detail goes into its own order's slot, so the list keeps tab order whatever
            // order the replies come in.
            dataContext.rspEntity = rspEntity;
            // 判断是否加载完毕
            if(checkOkay(mDataContextList)) {
                mRefreshLayout.finishRefresh(true);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyView.loadSucc();
                Global.removeRunnable(rTimeOut);
                // The first complete load creates the adapter, and later loads give the new list
                // to the existing adapter.
                if(mAdapter == null) {
                    mAdapter = new OrderListAdapter(this, mDataContextList, true);
                    mAdapter.setItemListener(mItemListener);
                    mRecyleView.setAdapter(mAdapter);
                } else {
                    mAdapter.setList(mDataContextList);
                }
                SDLog.d(TAG, "[onCertifiDetail] req succ...");
            } else {
                // Each partial reply restarts the 15-second window, so the timeout counts from the
                // latest reply, not from the first request.
                Global.removeRunnable(rTimeOut);
                // 15秒未加载完毕，则执行超时处理
                Global.post2UIDelay(rTimeOut, 15 * 1000);
            }
        }
    }

    /**
     * Ends the refresh as failed. If the empty view exists, it shows the error state with a retry
     * button that shows loading again and reruns the refresh listener.
     */
    private void initErrorStatus() {
        mRefreshLayout.finishRefresh(false);
        if(mEmptyView != null) {
            // 展示刷新出错页面
            mEmptyView.showErrorState();
            // The listener is replaced on every error, so only one retry handler is attached at a
            // time.
            mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
                @Override
                public void btnRefresh() {
                    mEmptyView.showLoadingState();
                    if (onRefreshListener != null)
                        onRefreshListener.onRefresh(null);
                }
            });
        }
    }

    @Override
    public void onCertifiTabInfo(int seqNo, List<PCertiTabListItemEntity> list, boolean succ, String msg) {
        // A failed reply shows the error page at once; the number and finishing checks apply only
        // to successful replies.
        if (succ) {
            if(!isFinishing() && mReqList.contains(seqNo)) {
                mTabList = list;
                if (mTabList != null) {
                    // 展示界面
                    if (mTabList != null && mTabList.size() > 0) {
                        // A new list for each reply, so detail replies meant for the previous list
                        // no longer find a slot.
                        mDataContextList = new ArrayList<>();
                        // 依次请求订单详情
                        for (int i = 0; i < mTabList.size(); i++) {
                            PCertiTabListItemEntity certiTabListItemEntity = mTabList.get(i);
                            // Null tab entries get no slot, so index keeps the tab position and
                            // can skip values.
                            if (certiTabListItemEntity != null) {
                                String orderId = certiTabListItemEntity.orderId;
                                int curSeqNo = SeqNoGen.getSeqNo();
                                mReqList.add(curSeqNo);
                                presenter.reqCertifiDetail(curSeqNo, orderId);
                                DataContext dataContext = new DataContext();
                                dataContext.index = i;
                                dataContext.seqNo = curSeqNo;
                                dataContext.item = certiTabListItemEntity;
                                mDataContextList.add(dataContext);
                            }
                        }
                        // One timeout covers all the detail requests of this load.
                        Global.removeRunnable(rTimeOut);
                        // 15秒未加载完毕，则执行超时处理
                        Global.post2UIDelay(rTimeOut, 15 * 1000);
                        // 埋点上报
                        if(isReport) {
                            // Page entry with orders is reported as vip_dialog 2. isReport limits
                            // this to once per resume.
                            CustomParams customParams = new CustomParams();
                            customParams.addParam("vip_dialog", "2");
                            ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107416", customParams);
                            isReport = false;
                        }
                    } else {
                        // 展示没有订单页面
                        mRefreshLayout.finishRefresh(true);
                        // No orders: the empty view is marked loaded, and a no-order placeholder
                        // list from the adapter is shown.
                        mEmptyView.setVisibility(View.VISIBLE);
                        mEmptyView.loadSucc();
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        List<DataContext> dataContexts = OrderListAdapter.buildNoOrderList();
                        mAdapter = new OrderListAdapter(this, dataContexts, false);
                        mAdapter.setItemListener(mItemListener);
                        mRecyleView.setAdapter(mAdapter);
                        // 埋点上报
                        if(isReport) {
                            // The no-order case is reported as vip_dialog 1.
                            CustomParams customParams = new CustomParams();
                            customParams.addParam("vip_dialog", "1");
                            ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107416", customParams);
                            isReport = false;
                        }
                    }
                }
            }
        } else {
            // 显示错误页面
            initErrorStatus();
        }
    }

    // 保单退换保查询相关
    @Override
    public void onCertifiQuiteCfg(int seqNo, PRefundEntity refundEntity, boolean succ, String msg) { }

    /**
     * This screen's code sends no refund, quit or question requests, so these callbacks do
     * nothing.
     */
    @Override
    public void onQuitCertiInfo(int seqNo, boolean succ, String msg) { }

    @Override
    public void getCertificationQuestionData(int seqNo, List<CertificationQuestionListEntity> list, boolean succ, String msg) { }

    // 页面回调监听
    private IItemListener mItemListener = (data, type) -> {
        // The type picks the action: 0 opens the order's detail page, 1 expands or collapses the
        // row, 2 runs the order's button action, 100 shows more orders, 200 opens the join screen,
        // 300 opens login, and 400 opens the ad's web page.
        if(data instanceof DataContext) {
            final DataContext item = (DataContext) data;
            PCertifiDetailEntity rspEntity = item.rspEntity;
            final PCertiTabListItemEntity tabListItemEntity = item.item;
            // type == 1点击更多响应
            if(type == 0 && item != null) {
                CertificationDetailActivity.startCertifiDetailActivity(OrderListActivity.this,
                        item.rspEntity, tabListItemEntity.orderStatus, "", -1);    // 订单详情页
            } else if(type == 1 && item != null) {
                // The flag lives on the DataContext, so it survives redraws, but a refresh builds
                // new contexts and resets it.
                item.isShowMore = !item.isShowMore;
                mAdapter.notifyDataSetChanged();
            } else if(type == 2 ) {
                // Does nothing if the button, certificate info or insurance type is missing.
                // Otherwise the button code, order id and insurance type text are passed to
                // IntentUtils.
                PCertiBtnEntity certiBtnEntity = rspEntity.button;
                // 跳转按钮的区域
                final PCertiInfoEntity certiInfoEntity = rspEntity.certificateVo;
                if(certiBtnEntity == null ||  certiInfoEntity == null
                        || certiInfoEntity.insuranceType == null) {
                    return ;
                }
                String orderId = certiInfoEntity.orderId;
                IntentUtils.jumpByJudgeForBtnCode(OrderListActivity.this, certiBtnEntity.code, orderId, certiInfoEntity.insuranceType + "", -1);
            } else if(type == 100) {
                // 展示更多订单
                if(mAdapter != null) {
                    mAdapter.showMore();
                }
            } else if(type == 200) {
                Intent lintent = new Intent(OrderListActivity.this, HomeJoinDropMutualActivity.class);
                // A negative request code means Android delivers no result back to this screen.
                startActivityForResult(lintent, -1);
                // 埋点上报
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107418", null);
            }else if(type == 300) {
                // 跳转登录页
                IntentUtils.startLoginActivity(OrderListActivity.this, REQ_CODE_LOGIN);
                // Login uses REQ_CODE_LOGIN so that a successful result triggers a refresh in
                // onActivityResult.
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107420", null);
            }else if(type == 400) {
                // 打开web页
                if(item != null && item.adEntity != null) {
                    // The web page opens only when the ad has a non-empty target URL, with the app
                    // name as its title; the click is reported either way.
                    if (!TextUtils.isEmpty(item.adEntity.getTargetUrl()))
                        IntentUtils.startWebViewActivity(OrderListActivity.this, item.adEntity.getTargetUrl(), getResources().getString(R.string.app_name));
                }
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107421", null);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any non-OK result returns before super runs, so a cancelled login leaves the logged-out
        // list in place.
        if(resultCode != Activity.RESULT_OK) return;
        if(requestCode == REQ_CODE_LOGIN) {
            onRefreshListener.onRefresh(null);  // 触发下刷新
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows the entry report again, so each return to the screen reports once when tab info
        // arrives. Logged-out users get no tab request, so they are reported here with vip_dialog
        // 0.
        isReport = true;
        if(!LoginManager.getInstance().isLogin()) { // 未登录状态，埋点
            CustomParams customParams = new CustomParams();
            customParams.addParam("vip_dialog", "0");
            ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107416", customParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent event) {
        int src = event.src;
        SDLog.d(TAG, "[onOrderListRefreshEvent] src:" + src);
        if(onRefreshListener != null) {
            onRefreshListener.onRefresh(null);
        }
    }
    private boolean isReport = true;    // 控制只上报一次

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events also arrive while the screen is
        // in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout keeps it from touching views after the activity is
        // destroyed.
        Global.removeRunnable(rTimeOut);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.vip_title;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msglist_layout;
    }

    /**
     * Row model for OrderListAdapter. Order rows built here carry index, seqNo and item, and later
     * rspEntity; the placeholder lists come from the adapter's build methods.
     */
    public static class DataContext {
        public int index;
        public static final int TYPE_NORMAL = 0; // 普通类型
        public static final int TYPE_MORE = 1; // 更多类型
        public static final int TYPE_NOORDER = 2;   // 无订单
        public static final int TYPE_NOLOGIN = 3;   // 未登录
        public static final int TYPE_AD = 4;    // 广告type
        public int mType = TYPE_NORMAL;   // 默认为正常
        public int seqNo;  // 对应标识
        public PCertiTabListItemEntity item;
        public PCertifiDetailEntity rspEntity; // 保单详情
        public boolean isShowMore;    // 是否点击显示更多
        public boolean isFirst;
        // 专为广告页定义
        public AdvertisementEntity adEntity;
    }
}
