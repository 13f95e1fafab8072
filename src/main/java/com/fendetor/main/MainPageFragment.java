/*
 * Runs the home page: it shows a cached home model at once when one exists, or a loading page when
 * none does, and then asks the presenter for fresh data. A successful home response is cached and
 * rebuilt into the adapter list by fillInVal. It then triggers a card-list load, first from local
 * storage and then from the network, and a global-config request that controls the floating button
 * bar. Adapter clicks reach one listener keyed by an integer kind code, which routes to proxy
 * pages, login, web views or dialogs and sends business reports. EventBus login, home-refresh and
 * order-list events rerun the same refresh path.
 */
package com.fendetor.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.Global;
import com.common.IItemListener;
import com.common.SeqNoGen;
import com.common.dialog.CfmDialog;
import com.common.dialog.DialogKF;
import com.common.dialog.SDAlertDialog;
import com.common.entity.InsuranceEnum;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.ProxyActivity;
import com.fendetor.certifi.CertificationDetailActivity;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.certifi.entity.OrderListRefreshEvent;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.entity.BHomeCfgItemEntity;
import com.fendetor.entity.BWorkInfoEntity;
import com.fendetor.entity.HomeRefreshEvent;
import com.fendetor.entity.OrderAdvanceEnum;
import com.fendetor.entity.PHomeSysMsgEntity;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.PHomeBtnBarEntity;
import com.fendetor.http.rsp.PHomeEnterpriseInfoEntity;
import com.fendetor.http.rsp.PHomeHeadEntity;
import com.fendetor.http.rsp.PHomeInsureEntity;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.http.rsp.PHomeNumCfgEntity;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.http.rsp.PHomeUInfoPicEntity;
import com.fendetor.http.rsp.PImgCardItemEntity;
import com.fendetor.http.rsp.PMsgEntity;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.http.rsp.PMutualHomeEntity;
import com.fendetor.http.rsp.PMyInfoEntity;
import com.fendetor.http.rsp.PMyInfoOrderEntity;
import com.fendetor.main.adapter.HomeAdapter;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.main.entity.BKFEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.main.itemview.MedicalHeaderViewHolder;
import com.fendetor.main.presenter.MutualContract;
import com.fendetor.main.presenter.MutualPresenter;
import com.fendetor.main.views.HorizontalBtnView;
import com.fendetor.manager.DataManager;
import com.fendetor.manager.LoginManager;
import com.fendetor.message.presenter.MsgContract;
import com.fendetor.message.presenter.MsgPersenter;
import com.fendetor.mine.presenter.MineContract;
import com.fendetor.mine.presenter.MinePresenter;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;
import com.util.IntentProxy;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.SdToast;
import com.util.StatusBarUtil;
import com.util.jumpscheme.JumpPageSchemeEnum;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPageFragment extends BaseFragment<MutualPresenter> implements BaseLoadData,
        MutualContract.CallBack, MsgContract.CallBack, MineContract.CallBack {

    private final String TAG = getClass().getSimpleName();
    /**
     * Message code for uiHandler. reqCardList uses it to pass the card list read from local
     * storage to the adapter through the handler, not by calling the adapter directly.
     */
    private final int FLAG_SET_CARDLIST = 1;

    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Shown in place of refreshLayout until the first successful home response arrives, and reused
     * for the error and retry state.
     */
    @BindView(R.id.msgpage_emptyview)
    BlankEmptyView mEmptyView;
    /**
     * Floating button bar. Its visibility follows the global-config entry of type 1, and while it
     * is visible, onScrollListener starts and stops its scrolling.
     */
    @BindView(R.id.horizon_btnview)
    HorizontalBtnView mHoriBtnView;
    @BindView(R.id.home_title_bar)
    View titleBar;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    /**
     * Created on the first fillInVal call and only replaced by setList after that. It stays null
     * until then, so every callback checks it before use.
     */
    private HomeAdapter mAdapter;
    /**
     * Assigned in addCommonPresenter. fillInVal uses it for system messages, and showDialogDel
     * uses minePresenter for order deletion.
     */
    private MsgPersenter mMsgPresenter;
    private MinePresenter minePresenter;
    private CfmDialog mDialogDel;
    /**
     * Holds the delete-confirmation dialog so that hideDialogDel can dismiss it when the fragment
     * is destroyed.
     */
    private SDAlertDialog mAlertDialogDel;

    /**
     * Remembers the button-bar entry tapped while logged out, so that onActivityResult for
     * MY_REQUEST_CODE_MEDICAL_H5 can repeat the same jump after login. Being static, it belongs to
     * the class rather than to one fragment instance.
     */
    private static PHomeBtnBarEntity mToolBarEntity;

    /**
     * Creates the fragment with an empty arguments bundle. No arguments are read back anywhere in
     * this class.
     */
    public static MainPageFragment newInstance() {
        MainPageFragment fragment = new MainPageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies the main presenter. Its home, join-plan, card-list and global-config requests
     * answer through the MutualContract callbacks that this class implements.
     */
    @Override
    public MutualPresenter getPresenter() {
        return new MutualPresenter();
    }

    /**
     * Besides returning the extra presenters, this fills mMsgPresenter and minePresenter as a side
     * effect. Both fields stay null until the base class has called it.
     */
    @Override
    public BasePresenter[] addCommonPresenter() {
        mMsgPresenter = new MsgPersenter();
        minePresenter = new MinePresenter();
        return new BasePresenter[]{mMsgPresenter, minePresenter};
    }

    /**
     * Besides naming the layout, this switches the status bar to light mode before the view is
     * inflated.
     */
    @Override
    protected int getLayoutId() {
        StatusBarUtil.StatusBarLightMode(getActivity());
        return R.layout.msglist_noheader_homepage_layout;
    }

    /**
     * Makes the window draw behind the status bar and keeps light mode. The null check skips this
     * when the fragment is no longer attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            StatusBarUtil.setTransparentForWindow(getActivity());
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
    }

    /**
     * The lint suppression covers passing OrientationHelper.VERTICAL to setOrientation.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        // Only pull-to-refresh is used; automatic load-more is turned off.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout
                .setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refreshLayout.setOnRefreshListener(onRefreshListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyleView.setLayoutManager(linearLayoutManager);
        mRecyleView.addOnScrollListener(onScrollListener);

        //请求数据
        PMutualHomeEntity entity = DataManager.getInstance().getCacheHomeEntity();
        if (entity == null) {
            mEmptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            mEmptyView.showEmptyPage(1);
            onRefreshListener.onRefresh(null);
        } else {
            // Requested here so the float button can update soon. onMutualHomeInfo asks for it
            // again after each successful refresh.
            presenter.reqGlobalCfgInfo();
            fillInVal(entity);
            List<BHomeCfgItemEntity> dataList = DataManager.getInstance().getGlobalCfgList();
            if (dataList != null) {
                // The global-config entry of type 1 is the one that drives the floating button
                // bar, here and in onGlobalCfg.
                BHomeCfgItemEntity itemEntity = BHomeCfgItemEntity.getEntityByType(dataList, 1);
                if (itemEntity != null) {
                    refreshFloatBtn(itemEntity);
                }
            }
            onRefreshListener.onRefresh(null);
        }

        // Adds the title fade as a second scroll listener, next to onScrollListener.
        setTitleBackGround();
    }


    /**
     * Shared refresh entry point for pull-down, first load, error retry, deletion and the EventBus
     * handlers. The join-plan request sets the URL that the kind-5 click later reads from
     * MutualPresenter.JOIN_PLAN_URL.
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshly) {
            presenter.reqJoinPlanUrl();
            presenter.reqMutualHomeInfo();
        }
    };

    /**
     * Stores the work hours and phone in DataManager, then rebuilds the default list, which
     * depends on login state. On later calls it copies into the new list what the adapter already
     * holds from separate requests, because buildDefList starts without them. It ends by
     * requesting system messages when the user is logged in.
     */
    private void fillInVal(PMutualHomeEntity entity) {
        BWorkInfoEntity infoEntity = new BWorkInfoEntity();
        infoEntity.workHour = entity.workHour;
        infoEntity.workPhone = entity.workPhone;
        DataManager.getInstance().setWorkInfo(infoEntity);

        boolean isLogin = LoginManager.getInstance().isLogin();
        List<BMedicalEntity> listModel = HomeAdapter.buildDefList(entity, isLogin);

        if (mAdapter == null) {
            mAdapter = new HomeAdapter(getContext(), listModel);
            mAdapter.setItemListener(mListener);
            mRecyleView.setAdapter(mAdapter);
        } else {
            //替换已经请求的值
            PMutualHomeEntity.PHomeModelEntity tmpEntity = mAdapter.getCardListEntity();
            if (tmpEntity != null) {
                if (tmpEntity != null) {
                    BMedicalEntity medicalEntity = HomeAdapter.getEntityByType(listModel, 4);
                    if (medicalEntity != null) {
                        medicalEntity.todayRecList = tmpEntity.photoList;
                    }
                }
            }

            //补充系统消息记录
            List<PMsgItemEntity> itemEntities = mAdapter.getDefSysMsgList();
            // The system-message row is added only for a logged-in user with at least one message.
            // It goes right after the slot that getEntityByIndex reports for key 2: a reported 1
            // puts it at index 2, while a reported 0 or a negative value skips the insert.
            if (itemEntities != null && itemEntities.size() > 0 && isLogin) {
                PHomeSysMsgEntity sysMsgEntity = new PHomeSysMsgEntity();
                sysMsgEntity.list = itemEntities;
                sysMsgEntity.vIsLogin = isLogin;

                BMedicalEntity medicalEntity = new BMedicalEntity();
                medicalEntity.sysMsgEntity = sysMsgEntity;
                // Type 3 is the system-message row that the kind-3 click handles.
                medicalEntity.mType = 3;

                int pos = mAdapter.getEntityByIndex(listModel, 2);
                if (pos > 0) {
                    listModel.add(pos + 1, medicalEntity);
                }
            }
            mAdapter.setList(listModel);
        }

        BMedicalEntity medicalModel = HomeAdapter.getEntityByType(listModel, 1);
        if (medicalModel != null) {

        }

        BMedicalEntity bsnessEntity = HomeAdapter.getEntityByType(listModel, 3);
        if (bsnessEntity != null) {

        }


        if (LoginManager.getInstance().isLogin()) {
            SDLog.d(TAG, "[fillInVal] 请求系统消息...");
            // A fresh sequence number goes with each request. onMsgList does not compare it, so a
            // reply to any request updates the adapter.
            int seqNum2 = SeqNoGen.getSeqNo();
            mMsgPresenter.reqMsgList(seqNum2, 0, 10);
        }
    }

    /**
     * Applies the card list read from local storage in reqCardList. A message that arrives before
     * the adapter exists is dropped. onDestroy removes any pending messages.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FLAG_SET_CARDLIST) {
                PMutualHomeEntity.PHomeModelEntity model = (PMutualHomeEntity.PHomeModelEntity) msg.obj;
                if (mAdapter != null) {
                    mAdapter.setCardList(model);
                }
            }
        }
    };

    /**
     * Reads the cached card list inside a runnable given to Global.postRunnale and forwards a
     * non-null result through uiHandler. The network request starts only after the local read has
     * finished. Its reply, in onCardListInfo, overwrites what the local read showed.
     */
    private void reqCardList() {
        Global.postRunnale(() -> {
            PMutualHomeEntity.PHomeModelEntity model = DataManager.getInstance().loadCardListInfo();
            if (model != null) {
                Message msg = Message.obtain();
                msg.what = FLAG_SET_CARDLIST;
                msg.obj = model;
                uiHandler.sendMessage(msg);
            }

            presenter.reqHomeCardList();
        });
    }


    @Override
    public void onHomeNumCfg(PHomeNumCfgEntity entity, boolean success, String errorMsg) {

    }

    @Override
    public void onHomeInfo(ResEntity<PHomeHeadEntity> entity, boolean success, String errorMsg) {

    }

    @Override
    public void onInsureList(PHomeInsureEntity numCfgEntity, boolean success, String errorMsg) {

    }

    /**
     * finishRefresh runs first on both outcomes so the header always closes. On success the entity
     * is cached, drawn, and followed by the card-list and global-config requests. On failure the
     * empty view switches to its error state with a retry button.
     */
    @Override
    public void onMutualHomeInfo(PMutualHomeEntity entity, boolean success, String errorMsg) {
        refreshLayout.finishRefresh(success);

        if (success) {
            mEmptyView.loadSucc();
            refreshLayout.setVisibility(View.VISIBLE);
            // Cached before drawing, so the next initView starts from this response.
            DataManager.getInstance().updateHomeInfo(entity);
            fillInVal(entity);
            reqCardList();

            presenter.reqGlobalCfgInfo();
        } else {
            initErrorStatus(errorMsg);
        }
    }

    @Override
    public void onCardListInfo(PMutualHomeEntity.PHomeModelEntity model, boolean success, String errorMsg) {
        if (success && mAdapter != null && model != null) {
            // Saving it means the next local read in reqCardList returns this model.
            DataManager.getInstance().updateHomeCardList(model);
            mAdapter.setCardList(model);
        }

    }

    @Override
    public void onGlobalCfg(List<BHomeCfgItemEntity> dataList, boolean success, String errorMSg) {
        SDLog.d(TAG, "[onGlobalCfg]...");
        if (success && dataList != null) {
            DataManager.getInstance().saveGlobalCfgInfo(dataList);
            BHomeCfgItemEntity itemEntity = BHomeCfgItemEntity.getEntityByType(dataList, 1);
            refreshFloatBtn(itemEntity);
        }
    }

    /**
     * Shows the bar only for a non-null entry whose show flag is set; otherwise the bar is hidden.
     * The listener and data are set again on each call.
     */
    private void refreshFloatBtn(BHomeCfgItemEntity itemEntity) {
        if (itemEntity != null && itemEntity.show) {
            // The exposure report is sent only when the bar goes from not visible to visible, so
            // repeated config responses do not report it again.
            if (mHoriBtnView.getVisibility() != View.VISIBLE) {
                ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "109660", null);
            }
            mHoriBtnView.setVisibility(View.VISIBLE);
            mHoriBtnView.setItemListener((supObj, pos) -> {
                if (supObj instanceof BHomeCfgItemEntity.FloatBtnItemEntity) {
                    BHomeCfgItemEntity.FloatBtnItemEntity entity = (BHomeCfgItemEntity.FloatBtnItemEntity) supObj;

                    Activity ctx = getActivity();
                    // A jumpUrl that does not parse opens nothing and shows no message, but the
                    // click is still reported.
                    IntentProxy.IntentExtraEntity intentEntity = IntentProxy.parseUrl(entity.jumpUrl);
                    if (intentEntity != null) {
                        ProxyActivity.startProxyActivity(ctx, intentEntity, null, -1);
                    }

                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "109661", null);
                }

            });
            mHoriBtnView.setInfo(itemEntity.itemEntity);
        } else {
            mHoriBtnView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onMsgList(int seqno, PMsgEntity entity, boolean success, String errorMsg) {
        if (success) {
            SDLog.d(TAG, "[fillInVal] 请求系统消息rsp...");
            if (entity.list != null && entity.list.size() > 0) {
                SDLog.d(TAG, "[onMsgList] list.size:" + entity.list.size());
                if (mAdapter != null)
                    mAdapter.updateSysMsgList(entity.list);

            }
        }
    }

    /**
     * The position argument is a kind code chosen by the adapter, not a row index, and each code
     * expects a specific supObj type. Only code 1 checks the type; the other codes cast directly,
     * so a mismatched object throws ClassCastException.
     */
    private IItemListener mListener = new IItemListener() {

        @Override
        public void onItemClick(Object supObj, int position) {
            FragmentActivity ctx = getActivity();
            switch (position) {
                // Advertisement: the mini-app URL is tried first, with the target URL passed along
                // as its second argument. If that fails to parse, the target URL is opened alone;
                // if both fail, a parse-error toast appears. Cases 2, 4 and 9 follow the same
                // order.
                case 1: {
                    if (supObj instanceof AdvertisementEntity) {
                        AdvertisementEntity adEntity = (AdvertisementEntity) supObj;
                        String targetUrl = adEntity.getTargetUrl();
                        String miniAppUrl = adEntity.parsePicInfo().mini_app_url;
                        SDLog.d(TAG, "[onItemClick] miniAppurl:" + miniAppUrl);
                        String appName = getResources().getString(com.geetest.sdk.R.string.app_name);
                        IntentProxy.IntentExtraEntity intentEntity = IntentProxy.parseUrl(miniAppUrl);
                        if (intentEntity != null) {
                            intentEntity.addParams("title", appName);
                            ProxyActivity.startProxyActivity(ctx, intentEntity, targetUrl, -1);
                        } else {
                            intentEntity = IntentProxy.parseUrl(targetUrl);
                            if (intentEntity != null) {
                                intentEntity.addParams("title", appName);
                                ProxyActivity.startProxyActivity(ctx, intentEntity, null, -1);
                            } else {
                                Global.showToast(getResources().getString(R.string.common_url_parse_error));
                            }
                        }
                    }
                    break;
                }
                // Button-bar entry: it is stored before the login check, so if login is needed,
                // onActivityResult under MY_REQUEST_CODE_MEDICAL_H5 can repeat the same jump. The
                // click report is sent whether or not the user is logged in.
                case 2: {
                    PHomeBtnBarEntity btnBarEntity = (PHomeBtnBarEntity) supObj;
                    mToolBarEntity = btnBarEntity;
                    String jumpUrl = btnBarEntity.jumpUrl;
                    String miniAppUrl = btnBarEntity.miniAppUrl;
                    String title = btnBarEntity.title;
                    if (!LoginManager.getInstance().isLogin()) {
                        IntentUtils.startLoginActivity(ctx, MY_REQUEST_CODE_MEDICAL_H5);
                    } else {
                        IntentProxy.IntentExtraEntity intentEntity = IntentProxy.parseUrl(miniAppUrl);
                        if (intentEntity != null) {
                            intentEntity.addParams("title", title);
                            ProxyActivity.startProxyActivity(ctx, intentEntity, jumpUrl, -1);
                        } else {
                            intentEntity = IntentProxy.parseUrl(jumpUrl);
                            if (intentEntity != null) {
                                intentEntity.addParams("title", title);
                                ProxyActivity.startProxyActivity(ctx, intentEntity, null, -1);
                            } else {
                                Global.showToast(getResources().getString(R.string.common_url_parse_error));
                            }
                        }
                    }
                    String clickUrl = btnBarEntity.click;
                    if (!TextUtils.isEmpty(clickUrl)) {
                        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, clickUrl, null);
                    }
                    break;
                }
                // System-message row: this goes by the login flag captured when the row was built,
                // not by the current login state. The report parameter is 1 when that flag is set
                // and 0 when it is not.
                case 3:
                    PHomeSysMsgEntity msgEntity = (PHomeSysMsgEntity) supObj;
                    CustomParams params = new CustomParams();
                    if (msgEntity.vIsLogin) {
                        IntentUtils.startMsgActivity(ctx, -1);
                        params.addParam("message_click", "1");
                    } else {
                        IntentUtils.startLoginActivity(ctx, -1);
                        params.addParam("message_click", "0");
                    }
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107368", params);
                    break;
                case 9:
                    BMedicalEntity entity2 = (BMedicalEntity) supObj;
                    // Card by entity type: types 1 and 3 share the jump code. Type 1 reads
                    // typeOneCard and reports 1; type 3 reads typeThreeCard and reports 0.
                    switch (entity2.type) {
                        case 1:
                        case 3:
                            PHomeUInfoPicEntity infoPicEntity = null;
                            if (entity2.type == 1) {
                                infoPicEntity = entity2.typeOneCard;
                                CustomParams custParam = new CustomParams();
                                custParam.addParam("huzhu_order_click", "1");
                                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107366", custParam);
                            } else {
                                infoPicEntity = entity2.typeThreeCard;
                                CustomParams custParam = new CustomParams();
                                custParam.addParam("huzhu_order_click", "0");
                                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107366", custParam);
                            }
                            if (infoPicEntity != null) {
                                String jumpUrl = infoPicEntity.jumpUrl;
                                String miniAppUrl = infoPicEntity.miniAppUrl;
                                boolean isGuide = false;

                                IntentProxy.IntentExtraEntity intentEntity = IntentProxy.parseUrl(miniAppUrl);
                                if (intentEntity != null) {
                                    // Only a type-3 card whose mini-app URL resolves to the login
                                    // page uses MY_REQUEST_CODE_GUIDE_LOGIN, so a successful login
                                    // then opens the guide page. The web-URL fallback always
                                    // passes -1.
                                    isGuide = entity2.type == 3
                                            && JumpPageSchemeEnum.LOGIN.getPageName().equals(intentEntity.pageName);
                                    ProxyActivity.startProxyActivity(ctx, intentEntity, jumpUrl, isGuide ? MY_REQUEST_CODE_GUIDE_LOGIN : -1);
                                } else {
                                    intentEntity = IntentProxy.parseUrl(jumpUrl);
                                    if (intentEntity != null) {
                                        ProxyActivity.startProxyActivity(ctx, intentEntity, null, -1);
                                    } else {
                                        Global.showToast(getResources().getString(R.string.common_url_parse_error));
                                    }
                                }
                            }

                            break;
                        case 2:
                            PHomeUInfoEntity infoEntity = entity2.typeTwoCard;
                            // The status code selects an OrderAdvanceEnum value. The jump happens
                            // only when that value enables its button, has a strategy, and the
                            // strategy accepts this entity in parseInfo. Any failed step silently
                            // ends the click.
                            if (infoEntity != null && infoEntity.statusDesc != null && infoEntity.statusDesc.minAppBgColorCode != null) {
                                OrderAdvanceEnum orderAdvanceEnum = OrderAdvanceEnum.getOrderAdvanceEnumByCode(infoEntity.statusDesc.minAppBgColorCode);
                                if (orderAdvanceEnum != null) {
                                    boolean isClickEnable = orderAdvanceEnum.getBtnEnable();
                                    if (isClickEnable) {
                                        OrderJumplStrategy strategy = orderAdvanceEnum.getStrategy();
                                        if (strategy != null) {
                                            if (strategy.parseInfo(infoEntity)) {
                                                strategy.jump2(ctx, -1);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                    }

                    break;
                // Insurance item: login is demanded only when needLogin is set. Otherwise a
                // non-empty JOIN_PLAN_URL from the last refresh replaces the item's own URL.
                case 5:
                    PHomeInsureItemEntity entity = (PHomeInsureItemEntity) supObj;
                    SDLog.d(TAG, "[onItemClick]  entity:" + entity);
                    String url = entity.url;
                    boolean needLogin = entity.needLogin;
                    String title = entity.title;

                    if (needLogin && !LoginManager.getInstance().isLogin()) {
                        IntentUtils.startLoginActivity(ctx, -1);
                    } else {
                        if (!StringUtils.isEmpty(MutualPresenter.JOIN_PLAN_URL)) {
                            url = MutualPresenter.JOIN_PLAN_URL;
                        }
                        IntentUtils.startWebViewActivity(ctx, url, title);
                    }

                    // The id is cast to int to look up the insurance type. Only CHILD, YOUNG and
                    // OLD are reported, and the report is sent even when the user was sent to
                    // login.
                    InsuranceEnum insuranceEnum = InsuranceEnum.getInsuranceByType((int) entity.id);
                    if (insuranceEnum == InsuranceEnum.CHILD) {
                        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107374", null);
                    } else if (insuranceEnum == InsuranceEnum.YOUNG) {
                        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107370", null);
                    } else if (insuranceEnum == InsuranceEnum.OLD) {
                        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107372", null);
                    }

                    break;
                case 61:
                    //企业帮扶更多
                    PHomeEnterpriseInfoEntity infoEntity = (PHomeEnterpriseInfoEntity) supObj;
                    String title3 = getResources().getString(R.string.home_enterprise_more_tips);
                    // Both the web view and the report need a non-null entity, and the web view
                    // also needs a non-empty jumpUrl.
                    if (infoEntity != null) {
                        String vJumpUrl = infoEntity.jumpUrl;
                        if (!TextUtils.isEmpty(vJumpUrl)) {
                            IntentUtils.startWebViewActivity(ctx, vJumpUrl, title3);
                        }
                        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107379", null);
                    }

                    break;
                case 4:
                    PImgCardItemEntity imgCardItemEntity = (PImgCardItemEntity) supObj;
                    String vJumpUrl = imgCardItemEntity.jumpUrl;
                    String vMiniAppUrl = imgCardItemEntity.miniAppUrl;
                    Boolean vIsLogin = imgCardItemEntity.login;

                    // Here a login value of true sends the user to the login page instead of the
                    // link, with request code -1, so nothing resumes after login. A null or false
                    // value opens the link.
                    if (vIsLogin != null && vIsLogin) {
                        IntentUtils.startLoginActivity(ctx, -1);
                    } else {
                        IntentProxy.IntentExtraEntity intentEntity = IntentProxy.parseUrl(vMiniAppUrl);
                        if (intentEntity != null) {
                            ProxyActivity.startProxyActivity(ctx, intentEntity, vJumpUrl, -1);
                        } else {
                            intentEntity = IntentProxy.parseUrl(vJumpUrl);
                            if (intentEntity != null) {
                                ProxyActivity.startProxyActivity(ctx, intentEntity, null, -1);
                            } else {
                                Global.showToast(getResources().getString(R.string.common_url_parse_error));
                            }
                        }
                    }


                    String vClickUrl = imgCardItemEntity.click;
                    if (!TextUtils.isEmpty(vClickUrl)) {
                        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, vClickUrl, null);

                    }

                    break;
                // Photo: a non-empty bigImages string opens the album view. Only positions 0 to 2
                // send a click report.
                case 6:
                    PImgCardItemEntity photoEntity = (PImgCardItemEntity) supObj;
                    if (photoEntity != null) {
                        String vBigImages = photoEntity.bigImages;
                        if (!TextUtils.isEmpty(vBigImages)) {
                            IntentUtils.startAlbumLocalActivity(ctx, vBigImages);
                        }

                        int pos2 = photoEntity.vPos;
                        switch (pos2) {
                            case 0:
                                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107376", null);
                                break;
                            case 1:
                                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107377", null);
                                break;
                            case 2:
                                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107378", null);
                                break;
                        }
                    }
                    break;
                // Opens order details unless the status code is unknown or maps to QUIT or
                // CLAIMED_QUIT.
                case 92: {
                    BMedicalEntity orderEntity = (BMedicalEntity) supObj;
                    if (orderEntity != null && orderEntity.typeTwoCard != null) {
                        PHomeUInfoEntity typeTwoCard = orderEntity.typeTwoCard;
                        if (typeTwoCard != null && typeTwoCard.statusDesc != null && typeTwoCard.statusDesc.minAppBgColorCode != null) {
                            OrderAdvanceEnum orderAdvanceEnum = OrderAdvanceEnum.getOrderAdvanceEnumByCode(typeTwoCard.statusDesc.minAppBgColorCode);
                            if (orderAdvanceEnum != null
                                    && orderAdvanceEnum != OrderAdvanceEnum.QUIT
                                    && orderAdvanceEnum != OrderAdvanceEnum.CLAIMED_QUIT) {
                                CertificationDetailActivity.startCertifiDetailActivity(ctx, null, 0, typeTwoCard.orderId, -1);
                            }
                        }
                    }
                    break;
                }
                // Asks for confirmation only when the order has a non-empty id. The deletion
                // itself runs from the dialog's positive button.
                case 93: {
                    BMedicalEntity orderEntity = (BMedicalEntity) supObj;
                    if (orderEntity != null && orderEntity.typeTwoCard != null
                            && !TextUtils.isEmpty(orderEntity.typeTwoCard.orderId)) {
                        showDialogDel(orderEntity.typeTwoCard.orderId);
                    }
                    break;
                }
                case 91:
                    //查看订单
                    OrderListActivity.startOrderListActivity(ctx, -1);
                    break;
                case 8:
                    //拨打电话
                    BKFEntity kfEntity = ((BMedicalEntity) supObj).kfEntity;
                    if (ctx instanceof MainActivity) {
                        showDialogKF(ctx, kfEntity);
                    }

                    break;
            }
        }
    };

    /**
     * The cancel button has no action of its own. Confirming shows a loading dialog and sends a
     * deletion request with a fresh sequence number. onRspDelOrderInfo closes the loading dialog
     * and refreshes on success.
     */
    private void showDialogDel(final String uuid) {
        SDAlertDialog.Builder builder = new SDAlertDialog.Builder(getActivity());
        builder.setTitle("删除确认");
        builder.setMessage("确定删除此订单");
        builder.setNegativeButton(R.string.common_cancle, (dialogInterface, i) -> {

        });
        builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
            //删除动作
            LoadingDialogUtil.show(getActivity());
            int seqno = SeqNoGen.getSeqNo();
            minePresenter.reqDelOrderInfo(seqno, uuid);
        });
        mAlertDialogDel = builder.create();
        mAlertDialogDel.show();
    }

    /**
     * Each field is cleared after closing, so a repeated call, such as the one in onDestroy, does
     * nothing.
     */
    private void hideDialogDel() {
        if (mDialogDel != null) {
            mDialogDel.cancel();
            mDialogDel = null;
        }
        if (mAlertDialogDel != null) {
            mAlertDialogDel.dismiss();
            mAlertDialogDel = null;
        }
    }

    //客服联系
    private DialogKF mDialogKF;

    /**
     * Item position 2 is the call action and needs a non-empty phone number, read from the entity
     * captured when the dialog opened. Every item click closes the dialog, including ones that
     * start nothing.
     */
    private void showDialogKF(final Activity act, final BKFEntity entity) {
        hideDialogKF();
        mDialogKF = new DialogKF(act, R.style.MyDialogBg);
        mDialogKF.show();
        mDialogKF.setInfo(entity);

        mDialogKF.setItemListener((data, pos) -> {
            if (pos == 2) {
                String phone = entity.phone;
                if (!TextUtils.isEmpty(phone)) {
                    applyPermission(act, phone);
                }
            }
            hideDialogKF();
        });
    }

    /**
     * Requests CALL_PHONE at runtime. When it is granted, the call is started on the passed
     * activity; when it is denied, a toast tells the user to enable the phone permission in
     * settings.
     */
    private void applyPermission(final Activity act, final String mobile) {
        AndPermission.with(getActivity()).runtime().permission(Manifest.permission.CALL_PHONE)
                .onGranted(data -> {
                    IntentUtils.startCall(act, mobile);
                })
                .onDenied(data -> {
                    SdToast.showNormal("未取得您的电话使用权限。请前往设置-应用权限-打开电话权限。");
                }).start();
    }

    private void hideDialogKF() {
        if (mDialogKF != null) {
            mDialogKF.dismiss();
            mDialogKF = null;
        }
    }

    /**
     * Runs only while the button bar is visible: dragging starts the bar's scroll, and settling or
     * idle stops it. The state is logged in every case.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newStatus) {
            boolean isVisible = mHoriBtnView.getVisibility() == View.VISIBLE;
            if (isVisible) {
                if (newStatus == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mHoriBtnView.startScroll();
                } else if (newStatus == RecyclerView.SCROLL_STATE_SETTLING
                        || newStatus == RecyclerView.SCROLL_STATE_IDLE) {
                    mHoriBtnView.stopScroll();
                }
            }
            SDLog.d(TAG, "[onScrollStateChanged] newStatus:" + newStatus + " visiable:" + mHoriBtnView.getVisibility());

        }
    };

    /**
     * Shows the error message, and its retry button reruns the shared refresh. The listener is set
     * again on every failure, which replaces the previous one.
     */
    private void initErrorStatus(String errorDesc) {
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(errorDesc);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                onRefreshListener.onRefresh(null);
            }
        });
    }

    /**
     * Fades the title bar in over the first 120 dp of scroll. With dp2px(120) equal to 360 and an
     * offset of 180, percent is 0.5, which gives alpha 127: a half-opaque white bar and grey (177)
     * text. Past 360 the bar is opaque white and the text turns dark (51). A negative percent
     * makes both fully transparent.
     */
    private void setTitleBackGround() {
        final String title = getResources().getString(R.string.home_tab_medical_main);
        tvHomeTitle.setText(title);
        mRecyleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (titleBar != null) {
                    // computeVerticalScrollOffset gives the total distance scrolled, not this
                    // event's dy, so the fade follows the absolute position.
                    float offset = recyclerView.computeVerticalScrollOffset();
                    float percent = offset / (DensityUtils.dp2px(120) * 1.0f);
                    if (percent <= 1.0f) {
                        if (percent < 0) {
                            titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            tvHomeTitle.setTextColor(Color.argb(0, 255, 255, 255));
                        } else {
                            titleBar.setBackgroundColor(Color.argb((int) (255 * percent), 255, 255, 255));
                            tvHomeTitle.setTextColor(Color.argb((int) (255 * percent), 177, 177, 177));
                        }
                    } else {
                        titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        tvHomeTitle.setTextColor(Color.argb(255, 51, 51, 51));
                    }
                }

            }
        });

        // Of all these callbacks, only the state change is used: the title bar is hidden while
        // pulling down and shown again when the refresh finishes, is cancelled or returns to none.
        // Other states keep the current visibility.
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                if (newState == RefreshState.RefreshFinish
                        || newState == RefreshState.PullDownCanceled
                        || newState == RefreshState.None) {
                    titleBar.setVisibility(View.VISIBLE);
                    tvHomeTitle.setVisibility(View.VISIBLE);
                } else if (newState == RefreshState.PullDownToRefresh) {
                    titleBar.setVisibility(View.GONE);
                    tvHomeTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SDLog.d(TAG, "[setUserVisibleHint] isVisiable:" + isVisibleToUser);
        if (mRecyleView != null && mAdapter != null) {
            MedicalHeaderViewHolder mHolder = mAdapter.getMedicalHeaderView();
            if (mHolder != null) {
                if (isVisibleToUser) {
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107397", null);
                    mHolder.onResumeScroll();
                } else {
                    mHolder.onPauseScroll();
                }
            }
        }

    }

    @Override
    public void onRspDelOrderInfo(int seqNo, boolean isSuccess, String errorMsg) {
        LoadingDialogUtil.close();
        if (isSuccess) {
            Global.showToast("删除成功");
            onRefreshListener.onRefresh(null);
        } else {
            Global.showToast(errorMsg);
        }
    }

    @Override
    public void onMyInfo(int seqNo, PMyInfoEntity entity, boolean success, String errorMsg) {

    }

    @Override
    public void onOrderInfo(int seqNo, PMyInfoOrderEntity entity, boolean success, String errorMsg) {

    }

    @Override
    public void onMakeAllListReaded(int seqno, Object supObj, boolean success, String errorMsg) {

    }

    @Override
    public void onMsgUnReadCount(int seqno, Integer count, boolean success, String errorMsg) {

    }

    /**
     * Request codes used with startProxyActivity and startLoginActivity, compared again in
     * onActivityResult.
     */
    private static final int MY_REQUEST_CODE_GUIDE_LOGIN = 7;
    private static final int MY_REQUEST_CODE_MEDICAL_H5 = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Activity actor = getActivity();
            if (actor != null) {
                switch (requestCode) {
                    case MY_REQUEST_CODE_GUIDE_LOGIN:
                        if (LoginManager.getInstance().isLogin()) {
                            //登录成功跳转至登录h5指引页
                            IntentUtils.startWebViewActivity(actor, "https://www.mutual-aid.example/tobao/ins-tools/report-loading?channel=app", getResources().getString(R.string.home_uinfo_mutual_test));
                        }
                        break;
                    case MY_REQUEST_CODE_MEDICAL_H5:
                        if (LoginManager.getInstance().isLogin()) {

                            if (mToolBarEntity != null) {
                                String jumplUrl = mToolBarEntity.jumpUrl;
                                String miniAppUrl = mToolBarEntity.miniAppUrl;
                                String title = mToolBarEntity.title;
                                IntentProxy.IntentExtraEntity intentEntity = IntentProxy.parseUrl(miniAppUrl);
                                if (intentEntity != null) {
                                    intentEntity.addParams("title", title);
                                    ProxyActivity.startProxyActivity(actor, intentEntity, jumplUrl, -1);
                                } else {
                                    intentEntity = IntentProxy.parseUrl(jumplUrl);
                                    if (intentEntity != null) {
                                        intentEntity.addParams("title", title);
                                        ProxyActivity.startProxyActivity(actor, intentEntity, null, -1);
                                    } else {
                                        Global.showToast(getResources().getString(R.string.common_url_parse_error));
                                    }
                                }
                            }
                        }
                        break;
                }

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        int type = event.type;
        SDLog.d(TAG, "[onLoginEvent] type:" + type);
        if (type == 2
                || type == 1
                || type == 3) {
            refresh();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeRefreshEvent(HomeRefreshEvent event) {
        int type = event.mType;
        SDLog.d(TAG, "[onHomeRefreshEvent] type:" + type);
        Global.post2UIDelay(() -> {
            refresh();
        }, 2000);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent event) {
        onRefreshListener.onRefresh(null);

    }

    private void refresh() {
        onRefreshListener.onRefresh(null);
    }

    /**
     * Subscribes to EventBus for the whole life of the fragment; the subscription is undone in
     * onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        hideDialogDel();
        hideDialogKF();
        uiHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void loadData() {

    }
}
