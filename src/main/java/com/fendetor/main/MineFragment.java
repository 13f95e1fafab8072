/*
 * Builds the logged-in user's personal page from two chained presenter requests, and routes taps
 * on its sections to web pages and other screens. initView shows the loading empty view, hides the
 * refresh layout and calls loadData, which asks the presenter for the profile. onMyInfo fills the
 * header, banner, insurance, medical and more-service views and then requests orders, whose reply
 * onOrderInfo filters into the card list and task bar. Pull-to-refresh, the error view's retry
 * button and a successful order delete all reset load and call loadData again. The load and flag
 * fields together allow one request per load cycle and replay one that was asked for before the
 * presenter existed.
 */
package com.fendetor.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.SeqNoGen;
import com.common.dialog.CfmDialog;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvotia.common.base.BaseFragment;
import com.fendetor.base.BaseActivity;
import com.fendetor.entity.ColorEnum;
import com.fendetor.entity.UserInfoV2Entity;
import com.fendetor.http.rsp.PMineBannerEntity;
import com.fendetor.http.rsp.PMineBarEntity;
import com.fendetor.http.rsp.PMineMoreItemEntity;
import com.fendetor.http.rsp.PMyInfoCardEntity;
import com.fendetor.http.rsp.PMyInfoEntity;
import com.fendetor.http.rsp.PMyInfoItemEntity;
import com.fendetor.http.rsp.PMyInfoOrderEntity;
import com.fendetor.http.rsp.PMyInfoSummeryEntity;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.manager.LoginManager;
import com.fendetor.mine.MineBannerView;
import com.fendetor.mine.MineHeaderView;
import com.fendetor.mine.MineInsurView;
import com.fendetor.mine.MineMedicalView;
import com.fendetor.mine.MineMoreView;
import com.fendetor.mine.MineMutualView;
import com.fendetor.mine.adapter.MineMutualAdapter;
import com.fendetor.mine.presenter.MineContract;
import com.fendetor.mine.presenter.MinePresenter;
import com.fendetor.mine.views.MineBarView;
import com.fendetor.publish.views.PubKFItemView;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SDLog;

import java.util.ArrayList;
import java.util.List;

/**
 * <我的></>
 */

public class MineFragment extends BaseFragment<MinePresenter> implements BaseLoadData, MineContract.CallBack {

    @BindView(R.id.mine_mutual)
    MineMutualView mMineMutual;
    @BindView(R.id.mine_refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mine_insurance)
    MineInsurView mMineInsurView;
    @BindView(R.id.mine_medical)
    MineMedicalView mMineMedicalView;
    @BindView(R.id.mine_bannerview)
    MineBannerView mMineBannerView;
    @BindView(R.id.mine_more)
    MineMoreView mMineMoreView;
    @BindView(R.id.mine_emptyview)
    BlankEmptyView mEmptyView;
    @BindView(R.id.mine_barview)
    MineBarView mMineBarView;
    @BindView(R.id.mine_kf)
    PubKFItemView mPubKFItemView;
    @BindView(R.id.mine_header)
    MineHeaderView mMineHeader;

    /**
     * Current delete-confirmation dialog, or null; showDialogDel closes any old one before opening
     * a new one, so at most one is kept here.
     */
    private CfmDialog mDialogDel;

    /**
     * Set to true by every loadData call, so further calls send nothing until a refresh, retry or
     * successful delete sets it back to false.
     */
    private boolean load = false;

    /**
     * This request code is the one passed to startMyInfoActivity in the header listener's case
     * 1.
     */
    private final int REQ_CODE_MYINFO = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    public MinePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    public void initView() {
        // A finish duration of 0 lets the header close as soon as onMyInfo calls finishRefresh.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        // Auto load-more is off and onLoadMore is empty, so only pull-to-refresh has an effect.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(mRefreshListener);
        mMineHeader.setListener(mMineHeaderListener);
        // The customer-service row opens a fixed web page titled with the online-service string;
        // the item data and flag are ignored.
        mPubKFItemView.setIItemListener((itemData, flag) -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                IntentUtils.startWebViewActivity(activity,
                        "https://www.mutualaid.example/cs/client?channel=hz_h5",
                        getContext().getResources().getString(R.string.common_kf_online));
            }
        });

        mMineMutual.setItemListener(mMutualListener);

        // The page content stays hidden behind the empty view's loading state until onMyInfo
        // reports success.
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoadingState();
        refreshLayout.setVisibility(View.GONE);
        mMineBarView.setIItemListener(mMineBarListener);
        // If presenter is not yet set here, loadData only records the request in flag, and reqData
        // replays it from a later lifecycle hook.
        loadData();
    }


    /**
     * Replaces any open dialog. On the confirm button (flag 2) it shows the activity's loading
     * dialog and asks the presenter to delete the card's order. Every button closes the dialog,
     * and the reply arrives in onRspDelOrderInfo, which hides the loading dialog.
     */
    private void showDialogDel(BaseActivity activity, PMyInfoCardEntity entity) {
        hideDialogDel();
        mDialogDel = new CfmDialog(activity, R.style.MyDialogBg);
        mDialogDel.show();
        mDialogDel.setItemListener((itemData, flag) -> {
            if (flag == 2) {
                activity.showLoadingDialog();
                int seqNo = SeqNoGen.getSeqNo();
                presenter.reqDelOrderInfo(seqNo, entity.orderId);
            }
            hideDialogDel();
        });
        mDialogDel.setContents("确定删除此订单");
        mDialogDel.setInfo("删除确认", "取消", "确定");
    }

    private void hideDialogDel() {
        if (mDialogDel != null) {
            mDialogDel.dismiss();
            mDialogDel = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses an open confirmation dialog so none stays on screen after the fragment is
        // destroyed.
        hideDialogDel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both this hook and onViewStateRestored call reqData, so a load deferred in initView runs
        // at the first of them that finds flag set.
        reqData();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        reqData();
    }

    private boolean flag = false;

    /**
     * Replays a deferred load by clearing load so loadData is not skipped. flag is cleared after
     * loadData returns, so each deferred load is replayed at most once.
     */
    private void reqData() {
        if (flag) {
            load = false;
            loadData();
        }
        flag = false;
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // With load already true this is a no-op. Otherwise, with no presenter yet, the request is
        // only noted in flag. In both cases load ends true, so a second loadData call with no
        // reset in between sends nothing.
        if (!load) {
            if (presenter == null) {
                flag = true;
            } else {
                // Each request takes a new sequence number from SeqNoGen, and the callback
                // receives it back.
                int seqNo = SeqNoGen.getSeqNo();
                presenter.reqMyInfo(seqNo);
            }
        }
        load = true;
    }

    private final String TAG = getClass().getSimpleName();

    @Override
    public void onMyInfo(int seqNo, PMyInfoEntity myInfoEntity, boolean flag, String msg) {
        SDLog.d(TAG, "[onMyInfo] seqNo" + seqNo);
        // Replies that arrive while the fragment is being removed are dropped before any view is
        // touched.
        if (isRemoving()) {
            return;
        }
        // The parameter flag is the reply's success and shadows the field of the same name; it
        // ends the pull-to-refresh as success or failure.
        refreshLayout.finishRefresh(flag);
        if (flag) {
            refreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.loadSucc();
            // The card list first gets MineMutualAdapter.buildList with a count of 0; onOrderInfo
            // later replaces it with the filtered orders and their count.
            List<PMyInfoCardEntity> orderList = MineMutualAdapter.buildList();
            mMineMutual.setInfo(0, orderList, true);
            PMyInfoSummeryEntity summeryEntity = myInfoEntity.userSummery;
            // Header counts are set only when the summary is present. The name and avatar come
            // from the cached LoginManager user, not from this reply.
            if (summeryEntity != null) {
                mMineHeader.setInfo(summeryEntity.amountBill, summeryEntity.memberCount,
                        summeryEntity.rewardCount, summeryEntity.couponCount);
            }
            UserInfoV2Entity infoV2Entity = LoginManager.getInstance().getUserInfoV2();
            if (infoV2Entity != null) {
                String userName = infoV2Entity.nickName;
                String userIcon = infoV2Entity.imgUrl;
                mMineHeader.setInfo(userName, userIcon);
            }

            List<PMineBannerEntity> bannerList = myInfoEntity.portraitVoList;
            mMineBannerView.setInfo(bannerList, mBannerItemListener);

            PMyInfoItemEntity companyInfoItemEntity = myInfoEntity.insurance;
            PMyInfoItemEntity evalInfoItemEntity = myInfoEntity.evaluation;

            mMineInsurView.setInfo(companyInfoItemEntity, evalInfoItemEntity);
            mMineInsurView.setItemListener(mInsureItemListener);

            PMyInfoItemEntity cardInfoItemEntity = myInfoEntity.medicalCard;
            PMyInfoItemEntity doctorInfoItemEntity = myInfoEntity.phoneDoctor;
            PMyInfoItemEntity checkInfoItemEntity = myInfoEntity.medicalExamination;

            mMineMedicalView.setInfo(cardInfoItemEntity, doctorInfoItemEntity, checkInfoItemEntity);
            mMineMedicalView.setItemListener(mItemListener);

            List<PMineMoreItemEntity> moreList = myInfoEntity.moreServiceList;
            mMineMoreView.setInfoList(getContext(), moreList, mItemMoreListener);

            // Orders are requested only from here, so they are fetched only after a successful
            // profile reply.
            int seqNo1 = SeqNoGen.getSeqNo();
            presenter.reqOrderInfo(seqNo1);
        } else {
            // On failure the content stays hidden, and the empty view switches to its error state
            // with a retry button.
            initEmptyErr(msg);
        }
    }

    @Override
    public void onOrderInfo(int seqNo, PMyInfoOrderEntity infoOrderEntity, boolean flag, String msg) {
        if (flag) {
            // The size of the filtered list is passed as the first setInfo argument; for example,
            // 5 received cards of which 3 pass filterList give 3.
            List<PMyInfoCardEntity> orderList = filterList(infoOrderEntity.cardVoList);
            int page = orderList.size();
            SDLog.d(TAG, "[onOrderInfo] orderSize:" + orderList.size());
            mMineMutual.setInfo(page, orderList, false);

            // The task bar is shown only when the reply carries one and is hidden otherwise, so a
            // stale bar does not survive a reload.
            if (infoOrderEntity.taskBarVo != null) {
                mMineBarView.setVisibility(View.VISIBLE);
                mMineBarView.setInfo(infoOrderEntity.taskBarVo);
            } else {
                mMineBarView.setVisibility(View.GONE);
            }
        } else {
            // A failed order request only shows a toast; the profile sections already shown stay
            // in place.
            showToast(msg);
        }
    }

    @Override
    public void onRspDelOrderInfo(int seqNo, boolean flag, String msg) {
        // Needs a BaseActivity host for the loading dialog and toast; with no host, or any other
        // host, the reply is ignored.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            BaseActivity activity1 = (BaseActivity) activity;
            activity1.hideLoadDialog();
            if (flag) {
                // A successful delete reloads the whole page, profile first and then orders.
                load = false;
                loadData();
            } else {
                activity1.showToast(msg);
            }
        }
    }

    /**
     * Returns a new list, which is empty for null or empty input. Only non-null cards with a
     * non-empty orderId are considered, and the kept entities are changed in place.
     */
    private List<PMyInfoCardEntity> filterList(List<PMyInfoCardEntity> cardVoList) {
        List<PMyInfoCardEntity> list = new ArrayList<>();
        if (cardVoList != null && cardVoList.size() > 0) {
            for (PMyInfoCardEntity entity : cardVoList) {
                if (entity != null && !TextUtils.isEmpty(entity.orderId)) {//确保有订单号

                    // Cards with cardType 3 pass only with tabType 1; any other cardType passes.
                    // For example, cardType 3 with tabType 2 is dropped.
                    if ((entity.cardType == 3 && entity.tabType == 1)
                            || (entity.cardType != 3)) {
                        // A card that can close, or has buttonCode 3 or 8, is GREY. Otherwise a
                        // null or 0 diamondType gives BLUE_DEEP and any other value ORANGE_RED.
                        // For example, canClose false, buttonCode 5, diamondType 2 gives
                        // ORANGE_RED.
                        entity.vColor = (entity.canClose || entity.buttonCode == 3 || entity.buttonCode == 8) ?
                                ColorEnum.GREY : (entity.diamondType == null || entity.diamondType == 0) ? ColorEnum.BLUE_DEEP : ColorEnum.ORANGE_RED;//背景色
                        list.add(entity);
                    }
                }
            }
        }
        return list;
    }


    /**
     * Shows the toast through the host BaseActivity; does nothing when the fragment is detached or
     * hosted elsewhere.
     */
    private void showToast(String msg) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            BaseActivity activity1 = (BaseActivity) activity;
            activity1.showToast(msg);
        }
    }

    /**
     * Shared by the insurance and medical listeners for flags other than 1. It opens the item's
     * buttonLink titled with its title, and does nothing when the link is empty or the item or
     * activity is null. The cast throws if the item is not a PMyInfoItemEntity.
     */
    private void onCommoneItemClick(Object item, int flag) {
        PMyInfoItemEntity entity = (PMyInfoItemEntity) item;
        FragmentActivity activity = getActivity();
        if (activity != null && entity != null) {
            if (!TextUtils.isEmpty(entity.buttonLink)) {
                String title = entity.title;
                IntentUtils.startWebViewActivity(activity, entity.buttonLink, title);
            }
        }
    }

    /**
     * 初始化异常view
     */
    private void initEmptyErr(String msg) {
        // The retry button shows loading again and clears load first, so loadData is not skipped.
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(msg);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                load = false;
                loadData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for REQ_CODE_MYINFO refreshes the header name and avatar from
        // LoginManager; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_MYINFO) {//个人资料设置
                UserInfoV2Entity infoV2Entity = LoginManager.getInstance().getUserInfoV2();
                if (infoV2Entity != null) {
                    String userName = infoV2Entity.nickName;
                    String userIcon = infoV2Entity.imgUrl;
                    mMineHeader.setInfo(userName, userIcon);
                }
            }
        }
    }

    /**
     * Header taps by flag: 1 opens the profile screen for a result, 2 settings, 3 messages, 4 the
     * first order's details, and 5 to 8 fixed web pages titled by string resources. Unknown flags
     * and a detached fragment do nothing.
     */
    private IItemListener mMineHeaderListener = (item, flag) -> {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        switch (flag) {
            case 1:
                IntentUtils.startMyInfoActivity(activity, REQ_CODE_MYINFO);
                break;
            case 2:
                IntentUtils.startSettingActivity(activity);
                break;
            case 3:
                IntentUtils.startMsgActivity(activity, -1);
                break;
            case 4:
                if (mMineMutual.hasData()) {
                    PMyInfoCardEntity firstOrderEntity = mMineMutual.getFirstOrderEntity();
                    if (firstOrderEntity != null && !TextUtils.isEmpty(firstOrderEntity.orderId)) {
                        IntentUtils.startCertifiDetailActivity(activity, firstOrderEntity.orderId, -1);
                    }
                } else {
                    // With no card data, tab 4 starts a pull-to-refresh instead, which runs
                    // onRefresh below and reloads the page.
                    refreshLayout.autoRefresh();
                }
                break;
            case 5://消费
                IntentUtils.startWebViewActivity(activity,
                        "https://www.mutualaid.example/sd/mev4/expenditure/1?channel=app",
                        getResources().getString(R.string.mine_header_rela_order_title));
                break;
            case 6://互助
                IntentUtils.startWebViewActivity(activity,
                        "https://www.mutualaid.example/sd/mev4/helpRecord/1?channel=app",
                        getResources().getString(R.string.mine_header_rela_record_title));
                break;
            case 7:
                IntentUtils.startWebViewActivity(activity,
                        "https://www.mutualaid.example/sd/my-reward?channel=app",
                        getResources().getString(R.string.mine_header_rela_prize_title));
                break;
            case 8:
                IntentUtils.startWebViewActivity(activity,
                        "https://www.mutualaid.example/sd/mev4/coupon?channel=app",
                        getResources().getString(R.string.mine_header_rela_coupon_title));
                break;
            default:
                break;
        }
    };

    private OnRefreshLoadMoreListener mRefreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh clears load so the full profile-then-orders reload is always sent.
            load = false;
            loadData();
        }
    };
    /**
     * Banner taps open the banner's own link in a web page titled with its nameTitle; null items
     * and items of other types are ignored.
     */
    private IItemListener mBannerItemListener = (item, flag) -> {
        FragmentActivity activity = getActivity();
        if (activity != null && item != null && item instanceof PMineBannerEntity) {
            PMineBannerEntity bannerEntity = (PMineBannerEntity) item;
            String nameTitle = bannerEntity.nameTitle;
            IntentUtils.startWebViewActivity(activity, bannerEntity.link, nameTitle);
        }
    };
    /**
     * More-service taps open the item's url titled with its title; items of other types are
     * ignored.
     */
    private IItemListener mItemMoreListener = (item, flag) -> {
        FragmentActivity activity = getActivity();
        if (activity != null && item != null && item instanceof PMineMoreItemEntity) {
            PMineMoreItemEntity moreItemEntity = (PMineMoreItemEntity) item;
            if (moreItemEntity != null) {
                String title = moreItemEntity.title;
                IntentUtils.startWebViewActivity(activity, moreItemEntity.url, title);
            }
        }
    };
    /**
     * In the medical section, flag 1 opens a fixed health web page and every other flag goes to
     * onCommoneItemClick.
     */
    private IItemListener mItemListener = (object, flag) -> {
        if (flag == 1) {
            FragmentActivity activity = MineFragment.this.getActivity();
            if (activity != null) {
                IntentUtils.startWebViewActivity(activity,
                        "https://www.mutualaid.example/sd/mev4/healthSet",
                        getContext().getResources().getString(R.string.mine_medical_tips_webtitle));
            }
        } else {
            onCommoneItemClick(object, flag);
        }
    };
    /**
     * In the insurance section, flag 1 opens a fixed order web page titled with the insurance
     * string and every other flag goes to onCommoneItemClick.
     */
    private IItemListener mInsureItemListener = (object, flag) -> {
        if (flag == 1) {
            String wHelpCompany = getContext().getResources().getString(R.string.mine_mutual_insurance_title);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                IntentUtils.startWebViewActivity(activity,
                        "https://www.insurance.example/shop/me/order?channel=sdhz&subchannel=BA_NO_TJ_Myinsurance",
                        wHelpCompany);
            }
        } else {
            onCommoneItemClick(object, flag);
        }
    };
    /**
     * The second argument is not used; the tapped PMineBarEntity supplies both the url and the
     * title.
     */
    private IItemListener mMineBarListener = (o, position) -> {
        FragmentActivity activity = getActivity();
        if (activity != null && o instanceof PMineBarEntity) {
            PMineBarEntity entity = (PMineBarEntity) o;
            IntentUtils.startWebViewActivity(activity, entity.jumpUrl, entity.buttonText);
        }
    };
    /**
     * Card actions by flag: 3 is the card button, 2 opens details, 1 opens details or, for a null
     * item, a fixed web page, and 4 asks to delete. Items are cast to PMyInfoCardEntity, so they
     * must be of that type whenever they are non-null.
     */
    private IItemListener mMutualListener = (object, flag) -> {
        Activity activity = getActivity();
        if (flag == 3) {
            PMyInfoCardEntity entity = (PMyInfoCardEntity) object;
            // Cards with vType 0 pass their buttonCode, orderId and insuranceId to
            // jumpByJudgeForBtnCode. Other cards open one fixed page when vVaildOrder is true and
            // another when it is false.
            if (entity.vType == 0) {
                String info = entity.orderId;
                IntentUtils.jumpByJudgeForBtnCode(activity, entity.buttonCode, info, entity.insuranceId, -1);
            } else {
                if (entity.vVaildOrder) {//加保单
                    IntentUtils.startWebViewActivity(activity,
                            "https://www.mutualaid.example/toufang/familyJoin?channel=wdhz_card_familyjoin",
                            getResources().getString(R.string.mine_card_btn_add_family));
                } else {//领取
                    IntentUtils.startWebViewActivity(activity,
                            "https://www.mutualaid.example/toufang/throwIn?typeFrom=app&channel=app_mysd_card",
                            getResources().getString(R.string.mine_card_btn_receive));
                }
            }
        } else if (flag == 2) {
            PMyInfoCardEntity entity = (PMyInfoCardEntity) object;
            int type = entity.vType;
            Integer code = entity.orderViewCode;
            if (type == 0) {
                // Only vType 0 cards react to flag 2. An orderViewCode of 355 shows the
                // mine_quite_tips message instead of opening details.
                if (code != null && code == 355) {
                    showToast(getResources().getString(R.string.mine_quite_tips));
                } else {
                    IntentUtils.startCertifiDetailActivity(activity, entity.orderId, -1);
                }

            }
        } else if (flag == 1) {
            if (object == null) {
                IntentUtils.startWebViewActivity(activity,
                        "https://www.mutualaid.example/toufang/throwIn?typeFrom=app&channel=app_mysd_card",
                        activity.getResources().getString(R.string.home_tab_mine));
            } else {//跳转到info
                PMyInfoCardEntity entity = (PMyInfoCardEntity) object;
                IntentUtils.startCertifiDetailActivity(activity, entity.orderId, -1);
            }

        } else if (flag == 4) {
            if (activity != null) {
                PMyInfoCardEntity entity = (PMyInfoCardEntity) object;
                // The host must be a BaseActivity for this cast; the dialog's confirm button then
                // sends the delete.
                showDialogDel((BaseActivity) activity, entity);
            }
        }
    };

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
