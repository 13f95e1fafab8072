/*
 * Shows a publish-info screen: one request through the primary presenter fills a latest-item view,
 * a history bar view, an amount view and a web-entry item once it succeeds. initView hides the
 * refresh layout and shows the empty view's loading state. loadData sends at most one request
 * until the load flag is reset by pull-to-refresh or the error view's retry button.
 * onPublishInfoV2 either reveals the content and calls fillInVal or switches the empty view to its
 * error state. Login events, received while the fragment is registered with EventBus between
 * onCreate and onDestroy, re-run refreshLoginStatus, and tap listeners route by source code to
 * activities through IntentUtils.
 */
package com.fendetor.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.http.rsp.PHawkEntity;
import com.fendetor.http.rsp.PHawkExtInfoEntity;
import com.fendetor.http.rsp.PLatestInfoEntity;
import com.fendetor.http.rsp.PLatestUserEntity;
import com.fendetor.http.rsp.PPublishHisItemEntity;
import com.fendetor.http.rsp.PPublishInfoV2Entity;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.main.views.PubBarView;
import com.fendetor.main.views.PubItemAmtView;
import com.fendetor.main.views.PubItemHisView;
import com.fendetor.main.views.PubItemLatestView;
import com.fendetor.manager.HawkCfgManager;
import com.fendetor.manager.LoginManager;
import com.fendetor.publish.presenter.PublishHistroyContract;
import com.fendetor.publish.presenter.PublishHistroyPresenter;
import com.fendetor.publish.presenter.PublishLatestContract;
import com.fendetor.publish.presenter.PublishLatestPresenter;
import com.fendetor.publish.views.PubKFItemView;
import com.fendetor.rock.R;
import com.util.IntentUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishFragmentV2 extends BaseFragment<PublishLatestPresenter> implements
        BaseLoadData, PublishHistroyContract.CallBack, PublishLatestContract.CallBack{

    private final String TAG = this.getClass().getSimpleName();
    /**
     * True once loadData has run, even when presenter was null and nothing was sent; later calls
     * request nothing until a refresh or retry sets it back to false.
     */
    private boolean load = false;
    /**
     * Upper bound on history entries shown: a list of 8 is cut to its first 5, a list of 3 stays
     * at 3.
     */
    private final int HIS_MAX_SIZE = 5;
    /**
     * Created in addCommonPresenter and used by onLatestInfoRsp to ask for history page 1.
     */
    private PublishHistroyPresenter mHisPresenter;

    @BindView(R.id.publishv2_emptyview)
    BlankEmptyView mEmptyView;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pub_latestview)
    PubItemLatestView mPubLatestView;
    @BindView(R.id.pub_hisitemview)
    PubItemHisView mPubHisView;
    @BindView(R.id.pub_amtitemview)
    PubItemAmtView mPubAmtView;
    @BindView(R.id.pub_kfview)
    PubKFItemView mKfItemView;

    /**
     * Last successful response, null until the first success; the item listener reads its groupNo
     * for source 2.
     */
    private PPublishInfoV2Entity mEntity;

    public static PublishFragmentV2 newInstance(){
        PublishFragmentV2 itemV2 = new PublishFragmentV2();
        Bundle bundle = new Bundle();
        itemV2.setArguments(bundle);
        return itemV2;
    }

    /**
     * The history presenter handed back here is also kept in mHisPresenter so the latest-info
     * callback can reach it.
     */
    @Override
    public BasePresenter[] addCommonPresenter() {
        mHisPresenter = new PublishHistroyPresenter();
        return new BasePresenter[]{mHisPresenter};
    }

    @Override
    public PublishLatestPresenter getPresenter() {
        return new PublishLatestPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_layoutv2;
    }

    /**
     * Content stays hidden (GONE) behind the loading view until onPublishInfoV2 succeeds; a finish
     * duration of 0 closes the refresh header at once.
     */
    @Override
    public void initView() {
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refreshLayout.setOnRefreshListener(mRefreshListener);
        refreshLayout.setVisibility(View.GONE);

        mEmptyView.showLoadingState();
        mPubLatestView.setListener(mPubItemListener);
        mPubAmtView.setListener(mPubAmtListener);
        mKfItemView.setIItemListener(mKfItemListener);
    }

    /**
     * Opens a fixed web page with the common_kf_online string as title; does nothing once the
     * fragment has no activity.
     */
    private IItemListener mKfItemListener = (object, source) -> {
        FragmentActivity activity = getActivity();
        if (null != activity){
            Resources res = getContext().getResources();
            IntentUtils.startWebViewActivity(activity,
                    "https://www.company.example/cs/client?channel=hz_h5",
                    res.getString(R.string.common_kf_online));
        }
    };

    /**
     * A null object is ignored; any non-null object is cast to PHawkExtInfoEntity, and its url
     * opens in a web view under the pub_amt_title string.
     */
    private IItemListener mPubAmtListener = (object, source) -> {
        if (null != object){
            PHawkExtInfoEntity entity = (PHawkExtInfoEntity) object;
            String url = entity.url;
            String title = getResources().getString(R.string.pub_amt_title);
            FragmentActivity activity = getActivity();
            if (null != activity){
                IntentUtils.startWebViewActivity(activity, url, title);
            }
        }
    };


    /**
     * Source 1 opens the member page for a PLatestUserEntity with its id as a string, source 2
     * opens the detail for the stored entity's groupNo, and other sources or a missing activity do
     * nothing.
     */
    private IItemListener mPubItemListener = (object, source) -> {
        FragmentActivity activity = getActivity();
        if (null == activity){
            return;
        }
        switch (source){
            case 1:
                if (object instanceof PLatestUserEntity){
                    PLatestUserEntity entity = (PLatestUserEntity)object;
                    IntentUtils.startPubMemActivity(activity, entity.id+"",-1);
                }
                break;
            case 2:
                if (null != mEntity){
                    IntentUtils.startPublishDetail(activity, mEntity.groupNo, -1);
                }
                break;
            default:
                break;
        }
    };

    /**
     * Clearing load first is what lets loadData send a fresh request on pull-to-refresh.
     */
    private OnRefreshListener mRefreshListener = layout -> {
        load = false;
        loadData();
    };

    /**
     * Source 1 opens the history list when logged in and the login screen otherwise; source 2
     * clears every bar's selection, then marks the tapped bar selected and redraws it with no
     * listener.
     */
    private IItemListener mPubHisListener = (object, source) -> {
        switch (source){
            case 1:
                FragmentActivity activity = getActivity();
                if (null != activity){
                    if (LoginManager.getInstance().isLogin()) {
                        IntentUtils.startPubHisActivity(getActivity(), -1);
                    } else {
                        IntentUtils.startLoginActivity(activity, -1);
                    }
                }
                break;
            case 2:
                if (object instanceof PubBarView){
                    mPubHisView.reset();
                    PubBarView barView = (PubBarView)object;
                    PPublishHisItemEntity entity = barView.getInfo();
                    if (!entity.isSelected){
                        entity.isSelected = true;
                        barView.setInfo(entity, null);
                    }
                }
                break;
            default:
                break;
        }
    };

    @Override
    public void loadData() {
        // The presenter's reply arrives in onPublishInfoV2.
        if (!load && null != presenter){
            presenter.reqPublishInfoV2();
        }
        load = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onLoginEvent to receive events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPublishInfoV2(PPublishInfoV2Entity entity, boolean isSuccess, String errmsg) {
        // Called for success and failure alike so the refresh header always stops.
        refreshLayout.finishRefresh(isSuccess);
        if (isSuccess){
            refreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.loadSucc();
            fillInVal(entity);
        }else{
            initErrStatus(errmsg);
        }
    }

    @Override
    public void onHistroyInfo(List<PPublishHisItemEntity> datas, int totalPage, boolean isSuccess, String errmsg) {

    }

    @Override
    public void onLatestInfoRsp(PLatestInfoEntity entity, boolean isSuccess, String errmsg) {
        if (isSuccess){
            // On success the next step is history page 1, whose reply arrives in onHistroyInfo.
            mHisPresenter.reqHistroyInfo(1);
        }else{
            initErrStatus(errmsg);
        }
    }

    @Override
    public void onLatestCombineSubInfo(PLatestInfoEntity entity, boolean isSuccess, String errmsg) {

    }

    @Override
    public void onLatestCombineDetail(PLatestInfoEntity entity, boolean isSuccess, String errmsg) {

    }

    /**
     * Installs a retry action that shows loading, clears load and calls loadData, so the tap
     * always sends a new request.
     */
    private void initErrStatus(String errMsg){
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(errMsg);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                load = false;
                loadData();
            }
        });
    }

    /**
     * Stores the entity, applies the current login state, then fills each child view in turn.
     */
    private void fillInVal(PPublishInfoV2Entity entity){
        mEntity = entity;
        refreshLoginStatus(LoginManager.getInstance().isLogin());
        mPubLatestView.setInfo(entity);
        List<PPublishHisItemEntity> hisList = entity.noticeGroupHistoryDetailVOList;
        // A null or empty history list leaves the history view untouched.
        if (null != hisList && hisList.size() > 0){
            int targetSize = Math.min(HIS_MAX_SIZE, hisList.size());
            // With 7 entries, subList(0, 5) keeps items 0 to 4, reversal yields 4, 3, 2, 1, 0, and
            // item 0, now last, is selected; because subList is a view, the reversal also reorders
            // the entity's own list.
            hisList = hisList.subList(0, targetSize);
            Collections.reverse(hisList);//需要反正显示
            hisList.get(hisList.size()-1).isSelected = true;
            mPubHisView.setInfo(hisList, mPubHisListener);
        }
        // When no config entity is present, the amount view keeps whatever it showed before.
        PHawkEntity hawkEntity = HawkCfgManager.getInstance().getHawkEntity();
        if (null != hawkEntity){
            mPubAmtView.setInfo(hawkEntity);
        }
    }

    /**
     * 登录事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Types 1, 2 and 3 re-read the login state from LoginManager rather than the event; any
        // other type is ignored.
        switch (event.type) {
            case 2:
            case 1:
            case 3:
                boolean isLogin = LoginManager.getInstance().isLogin();
                refreshLoginStatus(isLogin);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新登录状态改变的时的界面
     * @param isLogin 登录状态
     */
    private void refreshLoginStatus(boolean isLogin){
        // The cast requires the history view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPubHisView.getLayoutParams();
        if (isLogin){//登录之后去掉原来的20dp
            layoutParams.topMargin = 0;
        }else{//没有登录，加上原来的20dp
            // The dimension comes back in pixels as a float and is truncated to int, so the gap
            // stays 20dp at any screen density.
            layoutParams.topMargin = (int)getResources().getDimension(com.zenvotia.common.R.dimen.dp_20);
        }
        // Setting the params again is what makes the view lay out with the new margin.
        mPubHisView.setLayoutParams(layoutParams);

        mPubLatestView.refreshLoginStatus(isLogin);
    }
}
