/*
 * Shows the detail of one certificate order and runs its quit flow. getInstance packs the list
 * entity into the arguments. initData reads it back and loadData asks CertifiPresenter for the
 * detail, whose reply arrives in onCertifiDetail and is drawn by fillInVal, while the empty view
 * covers the loading and error states. Row and card listeners set up in initView open web pages or
 * popups using mEntity and mRspEntity. Quitting runs through a confirmation dialog, reqCertifiCfg,
 * then either a contact dialog or the reason dialog, then reqRefundCertifi, and ends in
 * onQuitCertiInfo, which asks the hosting CertifiDetailActivity to refresh.
 */
package com.fendetor.certifi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.common.Global;
import com.common.IItemListener;
import com.common.MConfiger;
import com.common.SeqNoGen;
import com.common.dialog.CfmDialog;
import com.common.dialog.SDAlertDialog;
import com.common.entity.ButtonEnum;
import com.common.entity.InsuranceEnum;
import com.common.entity.SourceEnum;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvotia.common.base.BaseFragment;
import com.fendetor.certifi.dialog.CertiDialogQuit;
import com.fendetor.certifi.popwin.CertifiPopWin;
import com.fendetor.certifi.presenter.CertifiContract;
import com.fendetor.certifi.presenter.CertifiPresenter;
import com.fendetor.certifi.views.CertiInsureView;
import com.fendetor.certifi.views.CertifiAdvanceBarView;
import com.fendetor.certifi.views.CertifiBtnArea;
import com.fendetor.certifi.views.CertifiCardView;
import com.fendetor.certifi.views.CertifiDetailItemView;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.entity.CertificationQuestionListEntity;
import com.fendetor.http.rsp.PCertiBtnEntity;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.http.rsp.PCertifiAdvaceBarEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.http.rsp.PQuiteResonItemEntity;
import com.fendetor.http.rsp.PRefundEntity;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.manager.DataManager;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SdToast;

import java.util.List;

/**
 * Acts as the presenter's callback. getCertificationQuestionData and onCertifiTabInfo have empty
 * bodies, so only the detail, quit-config and quit replies change this screen.
 */
public class CertifiDetailFragment extends BaseFragment<CertifiPresenter> implements CertifiContract.CallBack,
        BaseLoadData {
    /**
     * These are the type codes the card view passes to its listener. Codes 1 to 3 open a protocol
     * page chosen by the insurance type, and 4 shows the tip popup beside the tapped question
     * mark.
     */
    public static final int SRC_PRO_CONVENTION = 1;
    public static final int SRC_PRO_HEALTH = 2;
    public static final int SRC_PRO_PLAN = 3;
    public static final int SRC_IMG_QAMARK = 4;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ceritifi_emptyview)
    BlankEmptyView mEmptyView;
    @BindView(R.id.certi_cardivew)
    CertifiCardView mCertiCardView;
    @BindView(R.id.certiti_btn_area)
    CertifiBtnArea mBtnArea;
    @BindView(R.id.certifi_repay)
    CertifiDetailItemView certiItemViewRepay;
    @BindView(R.id.certifi_quit)
    CertifiDetailItemView certifiItemViewQuit;
    @BindView(R.id.certifi_treatcard)
    CertifiDetailItemView certifiItemTreatCard; // 就诊卡
    @BindView(R.id.certifi_invite)
    CertifiDetailItemView certifiItemInvite; // 邀请好友
    @BindView(R.id.certifi_advancebar)
    CertifiAdvanceBarView certifiAdvanceBarView;

    /**
     * Holds the last successful detail reply and stays null until onCertifiDetail succeeds. The
     * quit text falls back to 0 days while it is null.
     */
    private PCertifiDetailEntity mRspEntity;
    /**
     * 确认框
     */
    private CfmDialog mDialogCfm;
    /**
     * 退款原因选择
     */
    private CertiDialogQuit mDialogQuite;
    private CertifiPopWin mPopWin;
    /**
     * Makes loadData send a single request. Pull-to-refresh and the error retry clear it before
     * calling loadData again.
     */
    private boolean isLoad;
    /**
     * Holds the order item read from the arguments. Its orderId and insuranceId go into every
     * request and jump, so initData must set it before any listener fires.
     */
    private PCertiTabListItemEntity mEntity;
    private PQuiteResonItemEntity entitySelected;
    /**
     * Starts empty. It is reset at each submit check and filled only when the reason with key 7 is
     * selected.
     */
    private String contents="";


    /**
     * Stores the entity under key_data and the position under key_pos. Within this class only
     * key_data is read back, in initData.
     */
    public static final CertifiDetailFragment getInstance(PCertiTabListItemEntity entity, int pos) {
        CertifiDetailFragment fragment = new CertifiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_data", entity);
        bundle.putInt("key_pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CertifiPresenter getPresenter() {
        return new CertifiPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ceritidetail_itemview_layout;
    }


    /**
     * Replaces any open reason dialog, then handles its events by type: 1 closes it, 2 checks the
     * input and submits, 3 reacts to a tapped reason. The reason list is passed in after show(),
     * so the dialog is filled once it is already showing.
     */
    private void showDialogQuite(FragmentActivity mActivity, List<PQuiteResonItemEntity> list) {
        hideDialogQuite();
        mDialogQuite = new CertiDialogQuit(mActivity, R.style.MyDialogBg);
        mDialogQuite.setListener((pEntity, type) -> {
            switch (type) {
                case 1:
                    hideDialogQuite();
                    break;
                case 2:
                    // The selected keys and any text kept by compareSubmitQuit go to
                    // reqRefundCertifi with a fresh sequence number. The dialog stays open until
                    // onQuitCertiInfo reports success.
                    if(compareSubmitQuit()) {
                        int mSeq = SeqNoGen.getSeqNo();
                        String reasonIndex = mDialogQuite.getSelectedKeys();
                        presenter.reqRefundCertifi(mSeq, mEntity.orderId, reasonIndex, contents,  SourceEnum.DETAIL.getVal());
                    }
                    break;
                case 3:
                    if (pEntity instanceof PQuiteResonItemEntity) {
                        PQuiteResonItemEntity mPRef = (PQuiteResonItemEntity) pEntity;

                        // Tapping the reason with key 0 also opens the suggestion dialog. The
                        // adapter is refreshed for any tapped reason so the selection redraws.
                        if (mPRef != null && mPRef.key == 0) {
                            showGotoSickFriendDialog();
                        }
                        mDialogQuite.notifyAdapter();
                    }
                    break;
            }
        });
        mDialogQuite.show();
        mDialogQuite.setInfo(list);
    }


    /**
     * Returns false with a toast when no reason is chosen, or when reason 7 is chosen but its
     * input is empty. Otherwise it leaves contents holding the typed text, or empty, for the
     * submit call. With no dialog open it returns true.
     */
    private boolean compareSubmitQuit() {
        if(mDialogQuite != null){
            if(mDialogQuite.getSelectedList().size() == 0){
                SdToast.showNormal(getResources().getString(R.string.selected_quit_reason));
                return false;
            }

            contents = "";
            if(mDialogQuite.getSelectKey(7)){
                contents = mDialogQuite.getInputContent();
                if(TextUtils.isEmpty(contents)){
                     SdToast.showNormal(Global.getContext().getResources().getString(R.string.certifi_dialog_hint));
                     return false;
                }
            }
        }
        return true;
    }

    /**
     * Dismisses the dialog and drops the reference so the next showDialogQuite builds a fresh one.
     * It does nothing when no dialog is open.
     */
    private void hideDialogQuite() {
        if (mDialogQuite != null) {
            mDialogQuite.dismiss();
            mDialogQuite = null;
        }
    }

    @Override
    public void initView() {
        // The refresh layout stays hidden behind the loading empty view until the first successful
        // reply. Load-more is off, so only a pull-to-refresh triggers a reload.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refreshLayout.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshListener);

        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoadingState();

        certiItemViewRepay.setItemListener((pEntity, type) -> {
            FragmentActivity mActivity = getActivity();
            if (mActivity != null) {
                IntentUtils.startWebViewActivity(mActivity, "https://www.insurance.example/sd/me/applyHelp/noOrder", getResources().getString(R.string.certifi_detail_repay));
            }
        });
        // The quit row opens the confirmation text and reads mEntity.orderId at the moment of the
        // tap.
        certifiItemViewQuit.setItemListener((pEntity, type) -> showSubmitExitPlanDialog(SeqNoGen.getSeqNo(), mEntity.orderId));
        certifiItemTreatCard.setItemListener((pEntity, type) -> SdToast.showNormal("功能待定~"));
        certifiItemInvite.setItemListener((pEntity, type) -> {
            FragmentActivity mActivity = getActivity();
            if (mActivity != null) {
                IntentUtils.startWebViewActivity(mActivity, "https://www.insurance.example/sd/inviteFriend", getResources().getString(R.string.certifi_detail_invite));
            }
        });
        mCertiCardView.setItemListener((pEntity, type) -> {
            // A question-mark tap shows the item's tips in a 120dp-wide popup anchored at the
            // tapped view. Blank tips show nothing.
            if (type == SRC_IMG_QAMARK) {
                if (pEntity instanceof CertiInsureView.DataViewEntity) {
                    CertiInsureView.DataViewEntity mData = (CertiInsureView.DataViewEntity) pEntity;
                    String tips = mData.entity.tips;
                    if (!TextUtils.isEmpty(tips)) {
                        int width = (int) getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_120);
                        showPopWin(getActivity(), mData.mView, tips, width);
                    }
                }
            } else {
                // Other types pick a protocol URL by insurance type. An unknown insurance type or
                // an unmatched code leaves url null, and no page opens. This branch reads
                // mRspEntity, so it relies on a detail reply already being loaded.
                InsuranceEnum mEum = InsuranceEnum.getInsuranceByType(mRspEntity.certificateVo.insuranceType);
                String url = null;
                String title = null;
                if (mEum != null) {
                    switch (type) {
                        case SRC_PRO_CONVENTION:
                            url = MConfiger.getProtoConvention(mEum);
                            title = getResources().getString(R.string.certifi_detail_convention);
                            break;
                        case SRC_PRO_HEALTH:
                            url = MConfiger.getProtoHealthURL(mEum);
                            title = getResources().getString(R.string.certifi_detail_health_txt);
                            break;
                        case SRC_PRO_PLAN:
                            url = MConfiger.getProtoPlanURL(mEum, false);
                            title = getResources().getString(R.string.certifi_detail_plan);
                            break;
                    }
                }
                if (url != null) {
                    IntentUtils.startWebViewActivity(getActivity(), url, title);
                }
            }

        });
        // Button-area events act only inside CertifiDetailActivity. Type 1 jumps by the button
        // code for this order, and type 2 opens the balance detail page.
        mBtnArea.setListener((pEntity, type) -> {
            PCertiBtnEntity mBtn = (PCertiBtnEntity) pEntity;
            FragmentActivity mActivity = getActivity();
            if (mActivity != null && mActivity instanceof CertifiDetailActivity) {
                if (type == 1) {
                    CertifiDetailActivity mPHolder = (CertifiDetailActivity) mActivity;
                    String insuranceID = mEntity.insuranceId;
                    IntentUtils.jumpByJudgeForBtnCode(mPHolder, mBtn.code, mEntity.orderId, insuranceID, -1);
                } else if (type == 2) {
                    String title = getResources().getString(R.string.common_user_blance);
                    IntentUtils.startWebViewActivity(mActivity, MConfiger.getUserBalanceDetail(mEntity.orderId), title);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The entity has to be read before loadData because the request needs its orderId.
        mEntity = (PCertiTabListItemEntity) getArguments().getSerializable("key_data");
        loadData();
    }

    /**
     * 填充值
     *
     * @param pEntity
     */
    private void fillInVal(PCertifiDetailEntity pEntity) {
        // The button area is hidden when the reply has no button or its code equals
        // ButtonEnum.HIDDEN. Otherwise it is shown, with the balance cut to an int by intValue.
        mCertiCardView.setInfo(pEntity.certificateCard, pEntity.certificateVo);
        if (pEntity.button != null) {
            if (pEntity.button.code == ButtonEnum.HIDDEN.getCode()) {
                mBtnArea.setVisibility(View.GONE);
            } else {
                mBtnArea.setVisibility(View.VISIBLE);
                mBtnArea.setInfo(pEntity.button, pEntity.balance.intValue(), pEntity.balanceStatusDesc);
            }
        } else {
            mBtnArea.setVisibility(View.GONE);
        }

        // The four rows get fixed titles from resources and no second value.
        String title = getResources().getString(R.string.certifi_detail_repay);
        certiItemViewRepay.setInfo(title, null);
        title = getResources().getString(R.string.certifi_detail_quit);
        certifiItemViewQuit.setInfo(title, null);
        title = getResources().getString(R.string.certifi_detail_treatcard);
        certifiItemTreatCard.setInfo(title, null);
        title = getResources().getString(R.string.certifi_detail_invite);
        certifiItemInvite.setInfo(title, null);
        // The advance bar shows only when the bar data exists and advanceStatus is exactly 1. A
        // null status hides it, and the null check runs before the Integer is unboxed for the
        // comparison.
        if (pEntity.advanceBar != null && pEntity.advanceStatus != null && pEntity.advanceStatus == 1) {
            certifiAdvanceBarView.setVisibility(View.VISIBLE);
            certifiAdvanceBarView.setInfo(pEntity.advanceBar);
            certifiAdvanceBarView.setIItemListener(mAdvanceBarListener);
        } else {
            certifiAdvanceBarView.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 jumps by the bar button's code. The local mEntity hides the field, so this.mEntity
     * supplies the order and insurance IDs. Type 2 receives the tapped View and shows the bar tips
     * in a 200dp-wide popup.
     */
    private IItemListener mAdvanceBarListener = (pEntity, type) -> {
        switch (type) {
            case 1:
                PCertifiAdvaceBarEntity mEntity = (PCertifiAdvaceBarEntity) pEntity;
                if (mEntity.button != null) {
                    FragmentActivity mActivity = getActivity();
                    if (mActivity != null && mActivity instanceof CertifiDetailActivity) {
                        CertifiDetailActivity mPHolder = (CertifiDetailActivity) mActivity;
                        String insuranceID = this.mEntity.insuranceId;
                        IntentUtils.jumpByJudgeForBtnCode(mPHolder, mEntity.button.code, this.mEntity.orderId, insuranceID, -1);
                    }
                }
                break;
            case 2:
                View v = (View) pEntity;
                FragmentActivity mAvt = getActivity();
                if (mRspEntity != null && mRspEntity.advanceBar != null && mRspEntity.advanceBar.tips != null) {
                    int width = (int) getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_200);
                    showPopWin(mAvt, v, mRspEntity.advanceBar.tips, width);
                }
                break;
        }
    };

    /**
     * Keeps at most one popup: any previous one is dismissed before the new one is anchored below
     * the view.
     */
    private void showPopWin(Activity mAvt, View v, String tips, int width) {
        hidePopWin();
        mPopWin = new CertifiPopWin(mAvt, width);
        mPopWin.setInfo(tips);
        mPopWin.showAsDownOffset(v);
    }

    private void hidePopWin() {
        if (mPopWin != null) {
            mPopWin.onDismiss();
            mPopWin = null;
        }
    }
    @Override
    public void getCertificationQuestionData(int seqNo, List<CertificationQuestionListEntity> mResult, boolean isSuccess, String msg) {

    }


    @Override
    public void onCertifiDetail(int seqNo, PCertifiDetailEntity mResult, boolean isSuccess, String msg) {
        // finishRefresh runs on both outcomes so a pull-to-refresh spinner stops either way. On
        // success the reply is stored for the listeners before the views are filled. On failure
        // the screen switches to the error state.
        refreshLayout.finishRefresh(isSuccess);
        if (isSuccess) {
            mRspEntity = mResult;
            mEmptyView.loadSucc();
            refreshLayout.setVisibility(View.VISIBLE);
            fillInVal(mResult);
        } else {
            initErrStatus(msg);
        }
    }

    /**
     * The retry button clears isLoad so that loadData really sends a new request.
     */
    private void initErrStatus(String tips) {
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(tips);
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
    public void onCertifiQuiteCfg(int seqNo, PRefundEntity mResult, boolean isSuccess, String msg) {
        // Closes the loading dialog that the quit confirmation opened. When advanceCanRefund is
        // true the user gets a contact dialog instead of the reason list, and a null flag counts
        // as false.
        Activity mAc = getActivity();
        LoadingDialogUtil.close();
        if (isSuccess) {
            if (mResult.advanceCanRefund != null && mResult.advanceCanRefund) {
                String left = getResources().getString(R.string.setting_contact_kf);
                String right = getResources().getString(R.string.certifi_dialog_cfm_txtright);
                showDialogCfm(DataManager.getInstance().buildCertiDialogContent(), left, right);
            } else {
                showDialogQuite(getActivity(), mResult.reasons);
            }
        } else {
            SdToast.showNormal(msg);
        }
    }


    /**
     * The negative button dials the number from common_kf_number, and the positive button has no
     * action of its own.
     */
    private void showDialogCfm(String titles, String txtLeft, String txtRight) {
        final Activity mActivity = getActivity();
        if (mActivity != null) {
            new SDAlertDialog.Builder(getActivity())
                    .setTitle(R.string.common_alert)
                    .setMessage(titles)
                    .setNegativeButton(txtLeft,
                            (dialog, which) -> {
                                String mNumber = getResources().getString(R.string.common_kf_number);
                                IntentUtils.startCall(getActivity(), mNumber);
                            })
                    .setPositiveButton(txtRight, (dialog, which) ->{

                    })
                    .create().show();
        }
    }

    @Override
    public void onQuitCertiInfo(int seqNo, boolean isSuccess, String msg) {
        // On success, closes the reason dialog, shows a toast and asks the host activity to
        // refresh. On failure, keeps the dialog open and shows msg.
        if (isSuccess) {
            hideDialogQuite();
            SdToast.showNormal(getContext().getResources().getString(R.string.certifi_quite_succ));
            FragmentActivity mActivity = getActivity();
            if (mActivity != null && mActivity instanceof CertifiDetailActivity) {
                CertifiDetailActivity mAc = (CertifiDetailActivity) mActivity;
                mAc.onRefresh();
            }
        } else {
            SdToast.showNormal(msg);
        }
    }

    /**
     * Resets isLoad so each pull-to-refresh issues a new request.
     */
    private OnRefreshListener refreshListener = (refreshLayout) -> {
        isLoad = false;
        loadData();
    };

    @Override
    public void onCertifiTabInfo(int seqNo, List<PCertiTabListItemEntity> mResult, boolean isSuccess, String msg){

    }


    /**
     * Sends nothing while isLoad is true, so repeated calls without a reset do nothing.
     */
    @Override
    public void loadData() {
        if (!isLoad) {
            int seqNo = SeqNoGen.getSeqNo();
            presenter.reqCertifiDetail(seqNo, mEntity.orderId);
        }
        isLoad = true;
    }

    private void showSubmitExitPlanDialog(int seqNo, String orderId) {
        // Days default to 0 when the reply, its certificateVo or joinDays is missing.
        int days = 0;
        if(mRspEntity != null && mRspEntity.certificateVo != null && mRspEntity.certificateVo.joinDays != null){
            days = mRspEntity.certificateVo.joinDays;
        }
        String content = "1.您已加入" + days + "天，退出后您将失去互助保障。\n" +
                "2.退出后会返还余额，但已经分摊的金额和邀请好友奖励金不可退。\n" +
                "3.退出成功后，操作不可恢复，若重新加入，等待期将重新计算。";
        // The colored range starts at index 6, the length of the first line's prefix, and covers
        // as many characters as days has digits. For 12 days it spans 6 to 8, end excluded; for 0
        // days it spans 6 to 7.
        SpannableString span = new SpannableString(content);
        // highlight the whole day count that follows the "1.您已加入" prefix
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6E11")), 6, 6 + String.valueOf(days).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new SDAlertDialog.Builder(getActivity())
                .setTitle(R.string.common_alert)
                .setMessage(span)
                .setNegativeButton(R.string.certifi_go_on,
                        (dialog, which) -> {
                            String mNumber = getResources().getString(R.string.common_kf_number);
                            IntentUtils.startCall(getActivity(), mNumber);
                        })
                .setPositiveButton(R.string.certifi_submit_quit, (dialog, which) -> {
                    // Shows a loading dialog that onCertifiQuiteCfg closes when the config reply
                    // arrives.
                    LoadingDialogUtil.show(getActivity());
                    presenter.reqCertifiCfg(seqNo, orderId);
                })
                .create().show();
    }

    /**
     * Opened when the reason with key 0 is tapped. Neither button has an action of its own.
     */
    private void showGotoSickFriendDialog() {
        new SDAlertDialog.Builder(getActivity())
                .setTitle(R.string.quit_plan_success)
                .setMessage(getResources().getString(R.string.quit_plan_success_hint_content))
                .setNegativeButton(R.string.ok,
                        (dialog, which) -> {

                        })
                .setPositiveButton(R.string.add_sick_friend_plan, (dialog, which) -> {

                })
                .create().show();
    }

}
