/*
 * Shows the latest publish information in a top view, a middle view with main and sub tabs, a
 * bottom view and a PubKFItemView, with pull-to-refresh but no load-more. loadData asks the
 * presenter for the latest info. onLatestInfoRsp caches the result under tab 100, sub-tab 0 and
 * fills every view. Tab clicks from the middle view reach subHeaderListener, which replays cached
 * responses from mMap or asks the presenter. The presenter's callbacks store results under a
 * BTabEntity tab pair. curTab and curSubTab must be set before a sub-info response arrives,
 * because that callback keys its cache entry by them.
 */
package com.fendetor.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvotia.common.base.BaseFragment;
import com.fendetor.http.rsp.PHawkEntity;
import com.fendetor.http.rsp.PLatestInfoEntity;
import com.fendetor.http.rsp.PPublishInfoV2Entity;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.manager.DataManager;
import com.fendetor.manager.HawkCfgManager;
import com.fendetor.manager.LoginManager;
import com.fendetor.publish.entity.BTabEntity;
import com.fendetor.publish.presenter.PublishLatestContract;
import com.fendetor.publish.presenter.PublishLatestPresenter;
import com.fendetor.publish.views.LatestTopView;
import com.fendetor.publish.views.PubBottomView;
import com.fendetor.publish.views.PubKFItemView;
import com.fendetor.publish.views.PubMiddleView;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SDLog;

import java.util.HashMap;
import java.util.Map;

public class PublishLatestFragmemt extends BaseFragment<PublishLatestPresenter> implements BaseLoadData,
        PublishLatestContract.CallBack {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.pub_topview)
    LatestTopView mTopView;

    @BindView(R.id.pub_midview)
    PubMiddleView mPubMidView;

    @BindView(R.id.pub_bottom)
    PubBottomView mPubBottomView;

    @BindView(R.id.pub_kf)
    PubKFItemView mPubKFView;

    @BindView(R.id.pub_latest_emptyview)
    BlankEmptyView mEmptyView;

    /**
     * Keeps loadData from repeating the request; the refresh and retry paths clear it first.
     */
    private boolean isLoad = false;
    /**
     * Starts at 100, the main tab onLatestInfoRsp fills, and changes only when a tag of 100 or
     * more is clicked.
     */
    private int curTab = 100;
    /**
     * Set by sub-tab clicks; choosing tab 101 resets it to 0.
     */
    private int curSubTab;

    /**
     * Caches responses per tab pair: (100,0) latest info, (101,0) combine detail, and
     * (curTab,curSubTab) sub-info. Lookups use newly built keys, so hits rely on BTabEntity
     * comparing by its tab and subTab values.
     */
    private Map<BTabEntity, PLatestInfoEntity> mMap = new HashMap<>();

    private IItemListener mKFListener = (o, position) -> {
    };


    /**
     * Reads the cached tab-100 entry and opens a web view only when it carries a non-empty
     * tweetUrl, titled with the app_name string from com.geetest.sdk resources.
     */
    private IItemListener mBottomListener = (o, position) -> {
        BTabEntity tabEntity = new BTabEntity();
        tabEntity.tab = 100;
        tabEntity.subTab = 0;
        PLatestInfoEntity latestInfoEntity = mMap.get(tabEntity);
        String url = null;
        if (latestInfoEntity != null && latestInfoEntity.noticeMoneyPoolVOV3 != null) {
            url = latestInfoEntity.noticeMoneyPoolVOV3.tweetUrl;
        }
        if (!TextUtils.isEmpty(url)) {
            String name = getContext().getResources().getString(com.geetest.sdk.R.string.app_name);
            IntentUtils.startWebViewActivity(getActivity(),url,name);
        }
    };


    /**
     * Clears isLoad so a pull-down always reaches the presenter again.
     */
    private OnRefreshListener onRefreshListener = refreshLayout -> {
        isLoad = false;
        loadData();
    };

    private IItemListener subHeaderListener = (o, tag) -> {
        SDLog.d(TAG, "[onClick] tag:" + tag);
        // tags from 100 on are main tabs, lower tags are sub tabs
        if (tag >= 100) {
            curTab = tag;
            switch (tag) {
                // Replaying the cached entry through onLatestInfoRsp also resets the middle view
                // and selects index 0.
                case 100:
                    BTabEntity btabEntity = new BTabEntity();
                    btabEntity.subTab = 0;
                    btabEntity.tab = 100;
                    PLatestInfoEntity entity = mMap.get(btabEntity);
                    if (entity != null) {
                        onLatestInfoRsp(entity, true, null);
                    }
                    mPubMidView.showBottomTips(true);
                    break;
                case 101:
                    BTabEntity btabEntity1 = new BTabEntity();
                    btabEntity1.subTab = 0;
                    btabEntity1.tab = 101;
                    PLatestInfoEntity combineInfo = mMap.get(btabEntity1);
                    if (combineInfo != null) {
                        // A cached detail is shown again; otherwise the request uses
                        // previousGroupNo from the tab-100 entry and "20", the same value
                        // convertInsuranceId gives for tag 0.
                        onLatestCombineDetail(combineInfo, true, null);
                    } else {
                        //如果详情没有获取到
                        btabEntity1.tab = 100;
                        PLatestInfoEntity latestInfo = mMap.get(btabEntity1);
                        String geoups = latestInfo.previousGroupNo;
                        presenter.reqLatestCombineDetail(geoups, "20");
                    }

                    curSubTab = 0;
                    mPubMidView.reset();
                    mPubMidView.showBottomTips(false);
                    break;
                default:
                    break;
            }
        } else {
            // Example: tag 2 with curTab 101 gives insuranceId 2, header key (101,0) and sub key
            // (101,2). A cached sub entry is replayed. Otherwise, with a header cached, the
            // request sends its groupNo and "2". With neither cached, nothing happens.
            curSubTab = tag;
            int insuranceId = convertInsuranceId(tag);

            BTabEntity btabEntity1 = new BTabEntity();
            btabEntity1.subTab = 0;
            btabEntity1.tab = curTab;
            PLatestInfoEntity headerEntity = mMap.get(btabEntity1);

            btabEntity1.subTab = curSubTab;
            PLatestInfoEntity latestInfo = mMap.get(btabEntity1);
            if (latestInfo != null) {
                onLatestCombineSubInfo(latestInfo, true, null);
            } else if (headerEntity != null) {
                presenter.reqLatestCombineSubInfo(headerEntity.groupNo, insuranceId + "");
            }
        }

    };


    @Override
    public PublishLatestPresenter getPresenter() {
        return new PublishLatestPresenter();
    }

    @Override
    public void initView() {
        refreshLayout.setEnableAutoLoadMore(false); //不允许加载更多
        refreshLayout.setRefreshHeader(new ClassicsHeader(this.getContext()).setFinishDuration(0));
        refreshLayout.setOnRefreshListener(onRefreshListener);
        mPubMidView.setListener(subHeaderListener);
        // Only logged-out users see the hawk config in the bottom view at first; onLatestInfoRsp
        // later replaces it with an entity built from the response.
        if(!LoginManager.getInstance().isLogin()){
            PHawkEntity hawkEntity = HawkCfgManager.getInstance().getHawkEntity();
            mPubBottomView.setInfo(hawkEntity);
        }

        mPubBottomView.setItemListener(mBottomListener);
        mPubKFView.setIItemListener(mKFListener);

        // Content stays hidden behind the loading state until onLatestInfoRsp succeeds.
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoadingState();
        refreshLayout.setVisibility(View.GONE);
    }

    public static PublishLatestFragmemt newInstance() {
        PublishLatestFragmemt fragment = new PublishLatestFragmemt();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadData() {
        SDLog.d(TAG, "[loadData] isLoad:" + isLoad);
        if (!isLoad) {
            presenter.reqLatestInfo();
        }
        isLoad = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.publish_latest_layout;
    }

    @Override
    public void onLatestInfoRsp(PLatestInfoEntity entity, boolean isSucc, String msg) {
        SDLog.d(TAG, "[onLatestInfoRsp] isSucc:" + isSucc + " entity:" + entity + " errMsg:" + msg);
        refreshLayout.finishRefresh(isSucc);
        if (isSucc) {
            refreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.loadSucc();
            String groupNo = entity.groupNo;
            DataManager.getInstance().setCurGroupNo(groupNo);

            BTabEntity btabEntity = new BTabEntity();
            btabEntity.tab = 100;
            btabEntity.subTab = 0;
            mMap.put(btabEntity, entity);
            /*当天记录*/
            mTopView.setInfo(entity);
            /*带头部*/
            mPubMidView.setInfo(entity);
            mPubBottomView.setInfo(entity.noticeMoneyPoolVOV3.buildHawkEntity());

            // Resetting before setIndex(0) leaves the first entry selected on a cleared middle
            // view.
            mPubMidView.reset();
            mPubMidView.setIndex(0); //选中第一个
        } else {
            initErrStatus(msg);
        }

    }

    /**
     * Shows the error text; retry clears isLoad so loadData sends the latest-info request again.
     */
    private void initErrStatus(String msg) {
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(msg);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                isLoad = false;
                loadData();
            }
        });
    }

    @Override
    public void onLatestCombineDetail(PLatestInfoEntity entity, boolean isSucc, String msg) {
        SDLog.d(TAG, "[onLatestCombineDetail] isSucc:" + isSucc + " entity:" + entity + " errMsg:" + msg);
        refreshLayout.finishRefresh(isSucc);
        if (isSucc) {
            BTabEntity btabEntity = new BTabEntity();
            btabEntity.subTab = 0;
            btabEntity.tab = 101;
            mMap.put(btabEntity, entity);

            /*当天记录*/
            mTopView.setInfo(entity);
            /*带头部*/
            mPubMidView.setInfo(entity);

        }
    }

    @Override
    public void onLatestCombineSubInfo(PLatestInfoEntity entity, boolean isSucc, String msg) {
        if (isSucc) {
            BTabEntity btabEntity = new BTabEntity();
            btabEntity.subTab = curSubTab;
            btabEntity.tab = curTab;
            mMap.put(btabEntity, entity);

            /*当天记录*/
            mTopView.setInfo(entity);
            /*带头部*/
            mPubMidView.setInfo(entity);

        }
    }

    @Override
    public void onPublishInfoV2(PPublishInfoV2Entity entity, boolean isSucc, String msg) {

    }

    /**
     * Maps a local sub-tab tag to the id sent to the presenter: 0 becomes 20, 1 to 4 pass through,
     * and any other tag becomes 0.
     */
    private int convertInsuranceId(int localTag) {
        int insuranceId = 0;
        switch (localTag) {
            case 0:
                insuranceId = 20;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                insuranceId = localTag;
                break;
            default:
                break;
        }
        return insuranceId;
    }
}
