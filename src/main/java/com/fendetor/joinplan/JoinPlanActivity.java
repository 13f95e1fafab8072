/*
 * Runs the screen where the user confirms which members join a mutual-aid plan and then pays for
 * them with WeChat. setupToolbar builds the member list and requests two things: the relationship
 * options, which decide whether the page is shown, and the price tiers used by the amount picker.
 * The confirm button starts a chain of callbacks that must run in order. First come the local
 * checks and the user-info lookup (onRspUserInfo). Then the ID-card check (onVerifyIDCardInfo),
 * the order request, the pay-info request (onRspPayInfo) and finally openWeChatPay. Values travel
 * between these callbacks through fields: reqList and totalAmt are set before verification and
 * read when the order is placed. pAddOrderEntity, pPlaceOrderEntity and orderIds are set by the
 * order responses and read when the payment source is recorded.
 */
package com.fendetor.joinplan;

import android.content.Intent;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.MConfiger;
import com.common.SeqNoGen;
import com.common.dialog.CfmDialog;
import com.common.entity.InsuranceEnum;
import com.common.views.BlankEmptyView;
import com.common.views.CustomDialog;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.business.weixin.presenter.WXPresenter;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.BaseActivity;
import com.fendetor.MApp;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.entity.ResultEntity;
import com.fendetor.http.req.ReqAddOrderEntity;
import com.fendetor.http.req.ReqPlaceOrderEntity;
import com.fendetor.http.rsp.PAddOrderEntity;
import com.fendetor.http.rsp.PIDCardMatchResultEntity;
import com.fendetor.http.rsp.PJoinPlanEntity;
import com.fendetor.http.rsp.PPayInfoEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.http.rsp.PPrePayInfoEntity;
import com.fendetor.http.rsp.PUserInfoEntity;
import com.fendetor.joinplan.adapter.JoinPlanAdapter;
import com.fendetor.joinplan.dialog.DialogJoinPlan;
import com.fendetor.joinplan.entity.BJoinPlanEntity;
import com.fendetor.joinplan.entity.BJoinPlanParamEntity;
import com.fendetor.joinplan.entity.BReChargeEntity;
import com.fendetor.joinplan.presenter.JoinPlanContract;
import com.fendetor.joinplan.presenter.JoinPlanPresenter;
import com.fendetor.joinplan.views.JoinPlanBottomView;
import com.fendetor.manager.LoginManager;
import com.fendetor.mine.presenter.UserInfoContract;
import com.fendetor.mine.presenter.UserInfoPresenter;
import com.fendetor.other.BindMobileActivity;
import com.fendetor.other.presenter.IsBindWxContract;
import com.fendetor.pay.controller.PayController;
import com.fendetor.pay.entity.AmtCodeEnum;
import com.fendetor.pay.entity.PaySrcEntity;
import com.fendetor.pay.entity.PayUserInfoEntity;
import com.fendetor.pay.presenter.PayContract;
import com.fendetor.pay.presenter.PayPersenter;
import com.fendetor.rock.R;
import com.util.CommonMethod;
import com.util.DeviceUtil;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.SdToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** 确认加入计划界面
 *
 */
public class JoinPlanActivity extends BaseActivity<JoinPlanPresenter> implements JoinPlanContract.CallBack,
        UserInfoContract.CallBack,IsBindWxContract,PayContract.CallBack {
    /**
     * Log tag, used when the upgrade order path is taken in onVerifyIDCardInfo.
     */
    private final static String TAG = JoinPlanActivity.class.getName();
    //加入普通计划
    public final static int TYPE_NROMAL = 1;
    //加入大病计划
    public final static int TYPE_JOINBIGLOVE = 2;
    //加入升级计划
    public final static int TYPE_JOINUPGRADE = 3;
    //加入意外险计划
    public final static int TYPE_JOIN_ACCIDENT = 4;

    /**
     * Bottom bar holding the pay button, the agreement checkbox and the protocol links; its events
     * reach mItemListener.
     */
    @BindView(R.id.join_plan_bottomview)
    JoinPlanBottomView bottomView;
    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;
    @BindView(R.id.joinplan_emptyview)
    BlankEmptyView mEmptyView;
    //网络请求参数
    private int mType;
    /**
     * Parameters from the "key_data" extra; only the upgrade order path reads its code and
     * channel.
     */
    private BJoinPlanParamEntity mParamEntity;
    //保险信息
    private InsuranceEnum mInsurEnum;
    //保险id
    private String inSuranceId = "1";
    /**
     * Owns the member rows; its contents are read back row by row when the order list is built.
     */
    private JoinPlanAdapter mAdapter;
    /**
     * Receives row events from the adapter: delete, add, relationship picker and amount picker.
     */
    private IItemListener mListener;
    /**
     * Receives bottom-bar events: confirm and the three protocol pages.
     */
    private IItemListener mItemListener;
    /**
     * At most one picker dialog is kept; showJoinPlanDialog dismisses the previous one before
     * creating a new one.
     */
    private DialogJoinPlan mDialog;
    /**
     * Relationship options stored by a successful onJoinPlanCfg and handed to the relationship
     * picker; null until then.
     */
    private List<PJoinPlanEntity> mCfgList;
    private String selectedRelationship = "";
    /**
     * Price tiers for the amount picker; replaced only by a non-empty successful response, so a
     * failed load keeps the earlier value.
     */
    private List<BReChargeEntity> disposeAddHelpPriceList;
    /**
     * Pay presenter created in addCommonPresenter; it carries the verify, order and pay-info
     * requests.
     */
    private PayPersenter mOrderPersenter;
    /**
     * Response of the upgrade order; onRspPayInfo reads its amount for the payment record.
     */
    private PAddOrderEntity pAddOrderEntity;
    /**
     * Response of the normal order; in onRspPayInfo its amount takes precedence over the upgrade
     * order's amount.
     */
    private PPlaceOrderEntity pPlaceOrderEntity;
    /**
     * Order ids from the normal order response, passed on in the payment record.
     */
    private String orderIds;
    private UserInfoPresenter mUserInfoPersenter;
    private CfmDialog mDialogCfm;
    /**
     * Upgrade flag from the intent; it feeds the adapter's validation and the choice of agreement
     * URL.
     */
    private boolean isUpgrade;
    /**
     * Sum of the members' charge amounts, recomputed on each submit in onRspUserInfo and sent as
     * the amount of a normal order. It is reset after every order response and on resume.
     */
    private BigDecimal totalAmt = BigDecimal.ZERO;

    private View idShowView;
    private CustomDialog idDialog;
    /**
     * The listeners are built in the constructor so they exist before setupToolbar hands them to
     * the adapter and bottom bar. They read fields only when an event fires, after the views are
     * bound.
     */
    public JoinPlanActivity() {
        mListener = (entity, type) -> {
            switch (type) {
                case 1:
                    //删除成员
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK,
                            "107276",null);
                    BJoinPlanEntity joinPlanEntity = (BJoinPlanEntity) entity;
                    // removeItem returning false means the row was not removed, and the refusal
                    // tip is shown instead.
                    boolean isDel = mAdapter.removeItem(joinPlanEntity);
                    if (!isDel) {
                        SdToast.showNormal(getResources().getString(R.string.join_plan_del_tips));
                    } else {
                        mAdapter.notifyDataSetChanged();
                        if (mAdapter.getAddPlanDataList() != null) {
                            // The adapter's sum string is parsed as a number. For example "20"
                            // compares above zero, so the button reads "微信支付20元"; "0" restores the
                            // default button text.
                            if (new BigDecimal(mAdapter.getAddPlanDataList()).compareTo(BigDecimal.ZERO) == 1) {
                                bottomView.getAddHelpPlanBtn().setText("微信支付"+(TextUtils.isEmpty(mAdapter.getAddPlanDataList())?0:mAdapter.getAddPlanDataList())+"元");
                            }else{
                                bottomView.getAddHelpPlanBtn().setText(R.string.join_plan_btn_txt);
                            }
                        }
                        SdToast.showNormal("删除成功");
                    }
                    break;
                case 2:
                    //添加成员
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK,
                            "107211",null);
                    // The new row is built from the plan type; a null result means no row is
                    // added.
                    BJoinPlanEntity entityAdd = JoinPlanAdapter.buildOneItem(mType);
                    if (entityAdd != null) {
                        mAdapter.addItemLast(entityAdd);
                    }
                    break;
                case 3:
                    // Type 3 opens the dialog in relationship mode and type 4 in amount mode; the
                    // boolean tells the dialog which role it plays.
                    showJoinPlanDialog((BJoinPlanEntity) entity,type,true);
                    break;
                case 4:
                    showJoinPlanDialog((BJoinPlanEntity) entity,type,false);
                    break;

            }
        };
        // Codes 2 to 4 each open a web page whose URL is resolved from the current insurance type.
        mItemListener = (entity, type) -> {
            switch (type) {
                case 1:
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK,
                            "107226", null);
                    onBtnOk();
                    break;
                case 2:
                    //健康告知(新健康告知)
                    String url1 = MConfiger.getProtoHealthURL(getInsureTypeByStr(inSuranceId));
                    String proto1 = getContext().getString(R.string.join_plan_healthy_title);
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK,
                            "107216", null);
                    IntentUtils.startWebViewActivity(JoinPlanActivity.this,url1,proto1);
                    break;
                case 3:
                    //互助公约
                    String url2 = MConfiger.getProtoConvention(getInsureTypeByStr(inSuranceId));
                    String proto2 = getContext().getResources().getString(R.string.join_plan_convention);
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK,
                            "107216",null);
                    IntentUtils.startWebViewActivity(JoinPlanActivity.this,url2,proto2);
                    break;
                case 4:
                    //互助协议
                    String url = MConfiger.getProtoPlanURL(getInsureTypeByStr(inSuranceId),isUpgrade);
                    String proto = getContext().getResources().getString(R.string.join_plan_proto_title);
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK,
                            "107216",null);
                    IntentUtils.startWebViewActivity(JoinPlanActivity.this,url ,proto);
                    break;
            }
        };
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        // These presenters are kept in fields because the confirm flow calls them directly,
        // outside the main presenter.
        mOrderPersenter = new PayPersenter();
        mUserInfoPersenter = new UserInfoPresenter();
        return new BasePresenter[]{mOrderPersenter,mUserInfoPersenter};
    }

    @Nullable
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The insurance id from "key_id" drives the titles, the URLs, the order type and the
        // insurance enum derived just below.
        inSuranceId = intent.getStringExtra("key_id");
        mParamEntity = (BJoinPlanParamEntity) intent.getSerializableExtra("key_data");
        // With no "key_type" extra the plan type defaults to TYPE_NROMAL.
        mType = intent.getIntExtra("key_type", TYPE_NROMAL);
        isUpgrade = intent.getBooleanExtra("key_is_upgrade",false);
        mInsurEnum = getInsureTypeByStr(inSuranceId);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // All wiring happens here, and the two startup requests are sent from here as well.
        bottomView.setItemListener(mItemListener);
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107208",null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyleView.setLayoutManager(layoutManager);
        mRecyleView.setFocusableInTouchMode(false);
        // The initial rows depend on the plan type taken from the intent.
        mAdapter = new JoinPlanAdapter(JoinPlanAdapter.buildDefaultList(mType),this);
        mAdapter.setItemListener(mListener);
        mRecyleView.setAdapter(mAdapter);

        //病友互助固定为10元档
        if(inSuranceId.equals(InsuranceEnum.SICKFRIEND.getKey()+"")){
            BReChargeEntity typeMoneyEntity = new BReChargeEntity();
            typeMoneyEntity.priceCode = AmtCodeEnum.TEN.getCode();
            typeMoneyEntity.yuan=AmtCodeEnum.TEN.getAmt();
            typeMoneyEntity.amountTitle = "10元";
            mAdapter.getEntityByPos(0).chargeEntity = typeMoneyEntity;
            mAdapter.notifyDataSetChanged();
        }
        // The list and bottom bar stay hidden behind the loading state until onJoinPlanCfg
        // succeeds.
        mEmptyView.showLoadingState();
        mRecyleView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        int reqId = SeqNoGen.getSeqNo();
        // The configuration result arrives in onJoinPlanCfg; the price-tier request below is sent
        // without waiting for it.
        presenter.reqJoinPlanCfg(reqId,inSuranceId);
        //request service
        presenter.requestDisposeJoinHelpMoney("huzhu-fe-main","hz_fe_recharge_price_old_people_new");
    }

    @Override
    public void goBackClick() {
        super.goBackClick();
        //back
        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK,"107275",null);
    }

    /**
     * 根据InsuranceId获取保险类型
     * @param id
     * @return
     */
    private InsuranceEnum getInsureTypeByStr(String id){
        // Ids made only of digits are parsed, and anything else maps to -1; for example "3" looks
        // up type 3 and "a1" looks up -1.
        int type = -1;
        type = TextUtils.isDigitsOnly(id)? Integer.valueOf(id):-1;
        return InsuranceEnum.getInsuranceByType(type);
    }
    /**
     * 转化数据
     *
     * @param entity
     * @return
     */
    private PayUserInfoEntity convertEntity(BJoinPlanEntity entity) {
        // Builds one member of the order request. relaEntity is dereferenced, and the amount and
        // price code are copied only when a tier was chosen.
        PayUserInfoEntity payUserInfoEntity = new PayUserInfoEntity();
        payUserInfoEntity.name = entity.name;
        payUserInfoEntity.idCard = entity.idCard;
        payUserInfoEntity.insuranceId = Integer.valueOf(inSuranceId);
        payUserInfoEntity.applierUserRelType = entity.relaEntity.key;
        payUserInfoEntity.applierUserRelValue = entity.relaEntity.value;
        if (entity.chargeEntity != null) {
            payUserInfoEntity.amount = entity.chargeEntity.money;
            payUserInfoEntity.pricecode = entity.chargeEntity.priceCode;
        }
        return payUserInfoEntity;
    }

    /**
     * 展示计划dialog
     * @param isJoinPlan
     */
    private void showJoinPlanDialog(BJoinPlanEntity entity ,int type,boolean isJoinPlan) {
        // Clearing any open dialog first keeps only one picker on screen.
        hideJoinPlanDialog();
        mDialog = new DialogJoinPlan(this, R.style.MyDialogBg,isJoinPlan);
        switch (type){
            case 3 :
                //1.type dialog 2.money dialog
                mDialog.updateType(1);
                break;
            case 4 :
                mDialog.updateType(2);
                break;
        }
        mDialog.show();
        // Callback code 1 closes the dialog. A relationship pick stores it on the row. An amount
        // pick stores the tier and refreshes the pay-button total.
        mDialog.setItemListener((item, type1) -> {
            if(type1 == 1){
                hideJoinPlanDialog();
            }
            if(item instanceof PJoinPlanEntity) {
                mAdapter.notifyDataSetChanged();
                hideJoinPlanDialog();
                PJoinPlanEntity pJoinPlanEntity = (PJoinPlanEntity)item;
                entity.relaEntity = pJoinPlanEntity;
                selectedRelationship= pJoinPlanEntity.key;
            }else if(item instanceof BReChargeEntity){
                BReChargeEntity typeMoneyEntity = (BReChargeEntity)item;
                mAdapter.notifyDataSetChanged();
                hideJoinPlanDialog();
                entity.chargeEntity = typeMoneyEntity;
                // The button shows whatever sum the adapter reports, with 0 in place of an empty
                // value.
                bottomView.getAddHelpPlanBtn().setText("微信支付"+(TextUtils.isEmpty(mAdapter.getAddPlanDataList())?0:mAdapter.getAddPlanDataList())+"元");
            }
        });
        // The row's current choice is passed so the picker can preselect it; it becomes an empty
        // string when nothing is chosen yet.
        if(type == 3){
            String relationship = "";
            if(entity !=null && entity.relaEntity!=null && entity.relaEntity.key !=null){
                relationship= entity.relaEntity.key;
            }
            mDialog.setInfo(mCfgList,TextUtils.isEmpty(relationship)?"":relationship);
        }else if(type == 4){
            String moneyStr = "";
            if(entity !=null && entity.chargeEntity!=null && entity.chargeEntity.money !=null){
                moneyStr = entity.chargeEntity.money;
            }
            mDialog.setInfoRecharge(disposeAddHelpPriceList,TextUtils.isEmpty(moneyStr) ? "" : moneyStr);
        }
    }

    /**
     * 关闭dialog
     */
    private void hideJoinPlanDialog() {
        // The field is nulled so that repeated calls, and the call at the start of
        // showJoinPlanDialog, do nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public JoinPlanPresenter getPresenter() {
        // Supplies the screen's main presenter, which carries the configuration and price-tier
        // requests.
        return new JoinPlanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_joinplan_layout;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onJoinPlanCfg(int reqId, List<PJoinPlanEntity> list, boolean success, String msg) {
        // Success reveals the page, updates the bottom tips for the insurance type and stores the
        // relationship options. Failure shows the error state with a retry button.
        if(success){
            mEmptyView.loadSucc();
            mRecyleView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            bottomView.updateTipsByType(mInsurEnum);
            mCfgList = list;
        }else {
            //status
            SdToast.showNormal(msg);
            initErrorStatus(msg);
        }
    }

    @Override
    public void getDisposeMoneyData(List<BReChargeEntity> dispostList,boolean isSuccess,String errorMsg) {
        if(isSuccess){
            // An empty or null list counts as "no data": a toast is shown and the previous tiers
            // are kept.
            if(dispostList != null  && dispostList.size()>0){
                disposeAddHelpPriceList = dispostList;
            }else{
                SdToast.showNormal(TextUtils.isEmpty(errorMsg)?"未查询到相关数据":errorMsg);
            }
        }else{
            SdToast.showNormal(TextUtils.isEmpty(errorMsg)?"服务不稳定，稍后再试":errorMsg);
        }
    }

    /**
     * 错误初始化
     */
    private void initErrorStatus(String msg) {
        // The retry button only asks for the configuration again; it does not ask for the price
        // tiers.
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(msg);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                int reqId = SeqNoGen.getSeqNo();
                presenter.reqJoinPlanCfg(reqId,inSuranceId);
            }
        });
    }

    /**
     * 确认系列按钮处理
     */
    private void onBtnOk(){
        // Each gate returns early with a toast: a fast repeat click, an unchecked agreement box,
        // or a failed row validation. A user who is not logged in is sent to login instead.
        if(CommonMethod.isSlowFastDoubleClick()){
            return;
        }
        //判断登录态
        if(LoginManager.getInstance().isLogin()){
            boolean mIsCheck = bottomView.getIsSelected();
            if (!mIsCheck) {
                SdToast.showNormal((getContext().getResources().getString(R.string.join_plan_bottom_tips_front)));
                return;
            }
            //属性前置判断
            ResultEntity rst = mAdapter.isOk(isUpgrade);
            if (!rst.isSucc) {
                SdToast.showNormal(rst.tips);
                return;
            }
            // Continues in onRspUserInfo, which needs a bound mobile number before orders are
            // built.
            mUserInfoPersenter.reqUserInfo(this);
        }else{
            IntentUtils.startLoginActivity(JoinPlanActivity.this,-1);
        }
    }

    @Override
    public void onVerifyIDCardInfo(int reqId, List<PIDCardMatchResultEntity> list, boolean success, String msg) {
        // Two kinds of failure are collected. One is a name that does not match its ID card; the
        // other is a match whose matchedInsuranceId is -1. Entries that are null or have a null
        // flag add nothing. For example, A mismatched and B matched with -1 give "A  idA\n" in the
        // first text and "B  idB\n" in the second, and both appear in the dialog.
        if(success){
            boolean isMatched = true;
            StringBuilder idErrorBuilder = new StringBuilder();
            StringBuilder rightErrorBuilder = new StringBuilder();
            for (PIDCardMatchResultEntity it : list) {
                if (it != null && it.idcardAndNameMatch != null
                        && !it.idcardAndNameMatch) {
                    idErrorBuilder.append(it.name);
                    idErrorBuilder.append("  ");
                    idErrorBuilder.append(it.vIDCard);
                    idErrorBuilder.append("\n");
                    isMatched = false;
                }
                if (it != null && it.idcardAndNameMatch != null
                        && it.idcardAndNameMatch && it.matchedInsuranceId != null
                        && it.matchedInsuranceId == -1) {
                    rightErrorBuilder.append(it.name);
                    rightErrorBuilder.append("  ");
                    rightErrorBuilder.append(it.vIDCard);
                    rightErrorBuilder.append("\n");
                    isMatched = false;
                }
            }
            if(isMatched){
                //升级计划
                if(mInsurEnum == InsuranceEnum.MILLION){
                    SDLog.d(TAG,"[onVerifyIDCardInfo] 升级订单~");
                    ReqAddOrderEntity reqAddOrderEntity = new ReqAddOrderEntity();
                    //下单;
                    reqAddOrderEntity.newInsuredUserList = reqList;
                    reqAddOrderEntity.insuranceId = Integer.valueOf(inSuranceId);
                    reqAddOrderEntity.payType = 10;
                    reqAddOrderEntity.code = mParamEntity.code;
                    reqAddOrderEntity.channel = mParamEntity.channel;
                    reqAddOrderEntity.platform = "3";
                    int reqId1 = SeqNoGen.getSeqNo();
                    mOrderPersenter.reqUpgradeAddOrderInfo(reqId1,reqAddOrderEntity,null);
                }else if(mInsurEnum == InsuranceEnum.OLD
                        ||mInsurEnum == InsuranceEnum.YOUNG
                        ||mInsurEnum == InsuranceEnum.CHILD || mInsurEnum == InsuranceEnum.SICKFRIEND){
                    //下单;
                    int reqId1 = SeqNoGen.getSeqNo();
                    ReqPlaceOrderEntity placeOrderEntity = new ReqPlaceOrderEntity();
                    //下单
                    placeOrderEntity.insuranceId = inSuranceId;
                    placeOrderEntity.amt = totalAmt;
                    placeOrderEntity.payType = 10;
                    placeOrderEntity.platform = 3;
                    placeOrderEntity.insuredUserList = reqList;
                    placeOrderEntity.thirdType = "2" ;
                    placeOrderEntity.diversion = false ;
                    placeOrderEntity.originType = 0 ;
                    placeOrderEntity.channel = DeviceUtil.getChannel();
                    placeOrderEntity.proxyPayType = -1;
                    // The loading dialog is closed in onRspPlaceOrderInfo.
                    LoadingDialogUtil.show(this);
                    mOrderPersenter.reqPlaceOrderInfo(reqId1,placeOrderEntity);
                }
            }else{
                //提示弹框
                showIdDialog(idErrorBuilder.toString(),rightErrorBuilder.toString());
            }
        }else{
            SdToast.showNormal(msg);
        }
    }

    /**
     * Part of the callback contracts; no action on this screen.
     */
    @Override
    public void onUpdateSucc(boolean isOk, String msg) {
    }

    /**
     * Pre-pay info is not used here; pay info comes through onRspPayInfo instead.
     */
    @Override
    public void onRspPrePayOrderInfo(int reqId, PPrePayInfoEntity entity, boolean success, String errorMsg) {
    }

    @Override
    public void onRspUpgradeAddOrderInfo(int reqId,PAddOrderEntity addOrderEntity,boolean success,String errorMsg) {
        if(success){
            pAddOrderEntity = addOrderEntity;
        PPrePayInfoEntity pPrePayInfoEntity = addOrderEntity.payInfo;
        int reqId1 = SeqNoGen.getSeqNo();
        //预预支付
        mOrderPersenter.reqPayInfo(reqId1,pPrePayInfoEntity.payServiceOrderId,pPrePayInfoEntity.signature,"1");
        }else{
            SdToast.showNormal(errorMsg);
        }
    }

    @Override
    public void onRspPayInfo(int reqId, PPayInfoEntity payInfoEntity, boolean success, String errorMsg) {
        if(success){
        // The payment is recorded before WeChat is opened. When a normal order response exists,
        // its amount replaces the upgrade amount.
        PaySrcEntity paySrcEntity = new PaySrcEntity();
        paySrcEntity.type = 1;
        if(pAddOrderEntity != null){
            paySrcEntity.amt = pAddOrderEntity.amt;
        }
        paySrcEntity.orderIds = orderIds;
        if(pPlaceOrderEntity != null){
            paySrcEntity.amt = pPlaceOrderEntity.amt;
        }
        PayController.getInstance().addPaySrcEntity(paySrcEntity);
        //微信支付
        openWeChatPay(payInfoEntity);
        }else{
            SdToast.showNormal(errorMsg);
        }
    }

    @Override
    public void onRspPlaceOrderInfo(int reqId, PPlaceOrderEntity pPlaceOrderEntity, boolean success, String msg) {
        // The loading dialog closes and totalAmt resets whether or not the order succeeded.
        LoadingDialogUtil.close();
        totalAmt = BigDecimal.ZERO;
        if(success){
            this.pPlaceOrderEntity = pPlaceOrderEntity;
            orderIds = pPlaceOrderEntity.orderIds;
            PPrePayInfoEntity pPrePayInfoEntity = pPlaceOrderEntity.payInfo;
            int reqId1 = SeqNoGen.getSeqNo();
            //预预支付
            mOrderPersenter.reqPayInfo(reqId1,pPrePayInfoEntity.payServiceOrderId,pPrePayInfoEntity.signature,"1");
        }else{
            SdToast.showNormal(msg);
        }
    }

    /**
     * 微信支付
     * @param payInfoEntity
     */
    private void openWeChatPay(PPayInfoEntity payInfoEntity){
        // The WeChat manager is created before each payment. A false result from wxPay shows a
        // toast, while a null presenter does nothing.
        WXManager.createInstance(new WxInfo("YOUR_WECHAT_APP_ID", "wechat_sdk"));
        WXPresenter wxPresenter = WXManager.getWXPresenter();
        if(wxPresenter != null && !wxPresenter.wxPay(payInfoEntity.getPayInfoBean())){
            SdToast.showNormal("微信支付请求参数校验失败~");
        }
    }

    @Override
    protected int getTitleResId() {
        // Ids 1 to 4 get their own plan titles; any other id, or one that is not all digits, gets
        // the generic mutual-aid title.
        if (TextUtils.isDigitsOnly(inSuranceId)) {
            int id = Integer.valueOf(inSuranceId);
            switch (id) {
                case 1:
                    return R.string.plan_title_young;
                case 2:
                    return R.string.plan_title_child;
                case 3:
                    return R.string.plan_title_older;
                case 4:
                    return R.string.plan_title_comprehensive;
            }
        }
        return R.string.home_tab_mutual;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Nothing extra to release; the dialogs are not dismissed here.
        super.onDestroy();
    }

    @Override
    public void onRspUserInfo(PUserInfoEntity userInfoEntity, boolean success, String msg) {
        // Without a bound mobile number, or with a null user entity, the user is sent to bind one
        // and the flow stops.
        if(success){
            if(userInfoEntity!=null
                && userInfoEntity.isBindMobile!=null
                && userInfoEntity.isBindMobile){
                List<PayUserInfoEntity> payUserInfoEntityList = new ArrayList<>();
                int count = mAdapter.getItemCount();
                //每次提交重新计算总金额
                totalAmt = BigDecimal.ZERO;
                for (int i = 0; i < count; i++) {
                    BJoinPlanEntity bJoinPlanEntity = mAdapter.getEntityByPos(i);
                    PayUserInfoEntity payUserInfoEntity = convertEntity(bJoinPlanEntity);
                    if(bJoinPlanEntity.chargeEntity != null){
                        totalAmt = totalAmt.add(new BigDecimal(bJoinPlanEntity.chargeEntity.money));
                    }
                    payUserInfoEntityList.add(payUserInfoEntity);
                }
                // Kept so onVerifyIDCardInfo can reuse the same members when placing the order.
                reqList = payUserInfoEntityList;
                int reqId=SeqNoGen.getSeqNo();
                mOrderPersenter.reqVerifyIDCardInfo(reqId, payUserInfoEntityList);
            }else{
                BindMobileActivity.startBindMobileActivity(this,userInfoEntity,-1);
            }
        }else{
            SdToast.showNormal(msg);
        }
    }
    /**
     * Written by onRspUserInfo and read by onVerifyIDCardInfo; it stays null until the first
     * submit with a bound mobile number.
     */
    private List<PayUserInfoEntity> reqList = null;
    @Override
    protected void onResume() {
        super.onResume();
        // totalAmt is rebuilt on every submit, so clearing it here drops any stale sum.
        totalAmt = BigDecimal.ZERO;
    }

    /**
     * 弹框
     * @param not_right_id
     * @param not_accord
     */
    private void showIdDialog(String not_right_id,String not_accord){
        // Shows the two verification-failure lists in one dialog; each section is hidden when its
        // text is empty.
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER,
                "107271",null);
        idShowView = View.inflate(this, R.layout.dialog_id_show_layout, null);
        idDialog = new CustomDialog(this,idShowView, R.style.MyDialog);
        TextView accord_desc = (TextView) idShowView.findViewById(R.id.tv_not_accord_desc);
        TextView accord = (TextView) idShowView.findViewById(R.id.tv_not_accord);
        TextView id_card = (TextView) idShowView.findViewById(R.id.tv_not_right_id);
        TextView id_desc = (TextView) idShowView.findViewById(R.id.tv_not_right_desc);
        // The two spans color characters 4 to 10 and 12 to 17, which are the lower and upper age
        // limits in this sentence.
        String allTxt = "暂不支持出生28天以下或65周岁以上的用户加入";
        SpannableStringBuilder builder = new SpannableStringBuilder(allTxt);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(MApp.getInstance(), R.color.common_blue_0056fe));
        ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(MApp.getInstance(), R.color.common_blue_0056fe));
        builder.setSpan(span, 4, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 12, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        accord_desc.setText(builder);
        // The age-restriction section shows the members matched with insurance id -1; the section
        // below shows the name/ID mismatches.
        accord.setText(TextUtils.isEmpty(not_accord)?"--":not_accord);
        accord_desc.setVisibility(TextUtils.isEmpty(not_accord)?View.GONE:View.VISIBLE);
        accord.setVisibility(TextUtils.isEmpty(not_accord)?View.GONE:View.VISIBLE);
        id_card.setVisibility(TextUtils.isEmpty(not_right_id)?View.GONE:View.VISIBLE);
        id_desc.setVisibility(TextUtils.isEmpty(not_right_id)?View.GONE:View.VISIBLE);
        id_desc.setText(TextUtils.isEmpty(not_right_id)?"--":not_right_id);
        // Simple line breaking keeps the name-and-ID lines from being rebalanced.
        if(Build.VERSION.SDK_INT >= 23){
            id_desc.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
            accord_desc.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
            accord.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
        }
        idDialog.setCancelable(true);
        // Both dismiss and show catch BadTokenException so a window that is no longer valid only
        // logs a stack trace.
        idShowView.findViewById(R.id.tv_id_btn).setOnClickListener(v -> {
            ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK,
                    "107272", null);
            try{
                idDialog.dismiss();
            }catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        });
        try{
            idDialog.show();
        }catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
