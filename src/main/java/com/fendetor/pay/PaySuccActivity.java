/*
 * Shows the result page after a payment, recharge or quit, chosen by the mType of the
 * VPayResultEntity passed in the intent. handleIntent stores that entity, and setupToolbar shows a
 * loading state and then, for types 1 to 4 and 3000, calls fillInVal, which sets the texts for
 * that type and fires presenter requests. Replies come back through the callbacks: the pay-success
 * reply leads to the entrance request and then to the result card, and the balance reply toggles
 * the action button. Type 3000 also chains advance-order, unconfirmed-order and confirm requests.
 * The ad position id chosen in fillInVal picks the advertisement that is loaded last.
 */
package com.fendetor.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.SeqNoGen;
import com.common.views.BlankEmptyView;
import com.google.gson.Gson;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.BaseActivity;
import com.fendetor.MApp;
import com.fendetor.auth.AuthActivity;
import com.fendetor.certifi.presenter.CertifiContract;
import com.fendetor.certifi.presenter.CertifiPresenter;
import com.fendetor.entity.BWorkInfoEntity;
import com.fendetor.entity.CertificationQuestionListEntity;
import com.fendetor.entity.OrderType;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.OrderRechargeListEntity;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.http.rsp.PEntranceV2Entity;
import com.fendetor.http.rsp.PFreeRechargeEntity;
import com.fendetor.http.rsp.PPaySuccEntity;
import com.fendetor.http.rsp.PRechargeGradeEntity;
import com.fendetor.http.rsp.PRefundEntity;
import com.fendetor.manager.DataManager;
import com.fendetor.pay.entity.AdvanceOrderEntity;
import com.fendetor.pay.entity.OrderConfirmReEntity;
import com.fendetor.pay.entity.OrderPayEntity;
import com.fendetor.pay.entity.UnconfirmedOrderVo;
import com.fendetor.pay.entity.VPayResultEntity;
import com.fendetor.pay.presenter.PaySuccContract;
import com.fendetor.pay.presenter.PaySuccPresenter;
import com.fendetor.pay.presenter.RechargeContract;
import com.fendetor.pay.views.PaySuccCardView;
import com.fendetor.publish.views.PubKFItemView;
import com.fendetor.rock.R;
import com.util.GlideRoundTransform;
import com.util.IntentUtils;
import com.util.SdToast;
import com.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callback contracts so replies from its own PaySuccPresenter and from the
 * certification presenter all land here; several certification and recharge callbacks have empty
 * bodies.
 */
public class PaySuccActivity extends BaseActivity<PaySuccPresenter>
        implements CertifiContract.CallBack, PaySuccContract.CallBack, RechargeContract.CallBack {

    @BindView(R.id.pay_succ_reviewmyinfo)
    TextView mTxtReViewMyInfo;

    @BindView(R.id.pay_succ_title)
    TextView mTxtTitle;

    @BindView(R.id.pay_succ_title_sub)
    TextView mTxtSubTitle;

    @BindView(R.id.pay_succ_medical)
    TextView mTxtMediacal;

    @BindView(R.id.pay_succ_kfview)
    PubKFItemView mItemKF;

    @BindView(R.id.pay_succ_cardview)
    PaySuccCardView mCardViewSucc;

    @BindView(R.id.pay_succ_emptyview)
    BlankEmptyView mEmptyView;

    @BindView(R.id.pay_succ_scrollview)
    ScrollView mScrollView;

    @BindView(R.id.pay_success_authentication)
    TextView paySuccessAuthentication;
    //用户信息
    @BindView(R.id.pay_success_user_info)
    TextView paySuccessUserInfo;

    @BindView(R.id.iv_pay_success_advertisement)
    ImageView ivAdvertisement;

    /**
     * Copy of vEntity.mType taken in handleIntent; getTitleResId reads it to pick the toolbar
     * title.
     */
    private int fromType = 0;
    /**
     * Pay-success reply kept by onUpgradeInfo so that onEntranceV2RRsp, which arrives later, can
     * pass it on to the card-filling fillInVal.
     */
    private PPaySuccEntity mEntity;
    private PEntranceV2Entity eEntity;
    /**
     * Result data from the intent; fillInVal, the click handlers and the retry listener all branch
     * on its mType.
     */
    private VPayResultEntity vEntity;
    private OrderPayEntity orderPayEntity;
    private CertifiPresenter certifiPresenter;

    /**
     * Shared by the type switches in setupToolbar, fillInVal and getTitleResId to mean the quit
     * result page.
     */
    public static final int QUIT_SUCCESS_VIEW = 4;
    /**
     * Button code in the certification detail reply that makes the authentication button and user
     * info visible.
     */
    private static final int SHOW_AUTH_BTN = 3;

    @BindView(R.id.iv_common_success_icon)
    ImageView ivCommonSuccessIcon;

    /**
     * Starts empty and is set per type in fillInVal; whatever value it holds when fillInVal ends
     * is sent to requestAdvertisement, so an unhandled type sends the earlier or empty id.
     */
    private String adPositionId = "";
    /**
     * Click target for the advertisement image, stored by setAdvertisement even when the image
     * itself fails to parse.
     */
    private String targetUrl;

    /**
     * Puts the result entity under "key_data", the same key handleIntent reads, and starts this
     * page for a result so that the caller gets RESULT_OK or RESULT_CANCELED back.
     */
    public static final void startPaySuccActivity(Activity activity, VPayResultEntity vEntity, int requestCode) {
        Intent intent = new Intent(activity, PaySuccActivity.class);
        intent.putExtra("key_data", vEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Order ids carried by the result entity; only type 3000 uses them, to request advance order
     * ids.
     */
    private List<Long> orderList;

    @Override
    protected void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        // The "key_data" extra is expected to hold the VPayResultEntity put there by
        // startPaySuccActivity.
        vEntity = (VPayResultEntity) intent.getSerializableExtra("key_data");
        fromType = vEntity.mType;
        orderList = vEntity.orderList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves with RESULT_CANCELED and sends the user to the main screen instead of the
        // previous one; the event is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            IntentUtils.startMainActivity(this, 0);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Redraws from the stored vEntity field; the new intent's extras are not read in this
        // method.
        fillInVal(vEntity);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The page-enter report is sent once here; fillInVal sends a second, type-specific report.
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107305", null);
        // The view is attached before any request is fired below, so the replies can reach this
        // activity.
        presenter.attachView(this);
        // Starts in the loading state; only the listed types switch to content here, so any other
        // type keeps the loading view until a callback changes it.
        mScrollView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoadingState();
        if (vEntity != null) {
            switch (vEntity.mType) {
                // Types 1 to 4 and 3000 all reveal content at once and let fillInVal decide texts
                // and requests; type 3000 keeps its own case but does the same steps.
                case 1:
                case 2:
                case 3:
                case QUIT_SUCCESS_VIEW:
                    mScrollView.setVisibility(View.VISIBLE);
                    mEmptyView.loadSucc();
                    fillInVal(vEntity);
                    break;
                case 3000:
                    mScrollView.setVisibility(View.VISIBLE);
                    mEmptyView.loadSucc();
                    fillInVal(vEntity);

                    break;
                default:
                    break;
            }
        }
        // The result card is hidden here, although the three-argument fillInVal later fills its
        // texts and click listener.
        mCardViewSucc.setVisibility(View.GONE);
        // The customer-service item opens a fixed help page in a web view titled with the online
        // service string.
        mItemKF.setIItemListener((view, position) ->
                IntentUtils.startWebViewActivity(this, "https://www.helpapp.example/cs/client?channel=hz_h5", getResources().getString(R.string.common_kf_online)));
    }

    @Override
    public void goBackClick() {
        // The toolbar back button goes to the main screen like the hardware back key, but sets no
        // result code.
        IntentUtils.startMainActivity(this, 0);
        finish();
    }

    /**
     * Sets the texts for one result type and starts that type's requests, then always asks for the
     * advertisement of the chosen position; it is called again from onNewIntent.
     */
    private void fillInVal(VPayResultEntity vEntity) {
        switch (vEntity.mType) {
            case 1:
                // Type 1 is a plain payment: setPaySuccessView sends reqPaySucc, whose reply
                // continues in onUpgradeInfo.
                setPaySuccessView();
                break;
            case 2:
                adPositionId = "posad15743924218835456";
                // The balance reply arrives in getAccountRechargeInfo, which shows the button only
                // when some order is short of balance.
                presenter.queryAccountBalance(1, 1);
                String authSuccText = getResources().getString(R.string.pay_succ_auth_succ);
                String rechargeSuccText = getResources().getString(R.string.pay_succ_submit_succ);
                mTxtTitle.setText(rechargeSuccText);
                ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107333", null);
                paySuccessUserInfo.setVisibility(View.VISIBLE);
                paySuccessUserInfo.setText(authSuccText);
                // For type 2 the authentication button is relabelled as a recharge action,
                // matching the branch in onViewOnClick that opens the recharge page.
                paySuccessAuthentication.setText("充值延长互助权益");
                break;
            case 3:

                adPositionId = "posad15746707624716323";
                mTxtSubTitle.setText("感谢您的支持与信任");
                mTxtSubTitle.setVisibility(View.VISIBLE);
                String rechargeSucText = getResources().getString(R.string.pay_succ_recharge_succ);
                ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107333", null);
                mTxtTitle.setText(rechargeSucText);
                paySuccessUserInfo.setVisibility(View.GONE);
                // A recharge result hides both the user info and the action button, so no
                // follow-up step is offered.
                paySuccessAuthentication.setVisibility(View.GONE);
                break;
            case QUIT_SUCCESS_VIEW:
                mTxtTitle.setText("成功退出");
                adPositionId = "posad15749957122327413";
                ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107330", null);
                paySuccessUserInfo.setVisibility(View.VISIBLE);
                paySuccessAuthentication.setVisibility(View.GONE);
                // Falls back to an empty work-info object so that a missing record gives the
                // default phone rather than a crash.
                BWorkInfoEntity info = DataManager.getInstance().getWorkInfo();
                if (info == null) {
                    info = new BWorkInfoEntity();
                }
                // An empty or missing workPhone uses the default number, for example
                // info.workPhone "" gives "400-555-0100" in the refund message.
                String workPhone = TextUtils.isEmpty(info.workPhone) ? "400-555-0100" : info.workPhone;
                paySuccessUserInfo.setText("感谢您的理解，已充值金额将原路返回您的付款路径，有疑问可咨询客服：" + workPhone);
                break;
            case 3000:
                // Type 3000 is shown like a normal payment, then starts the confirm chain only
                // when the entity carries at least one order id.
                setPaySuccessView();
                if (orderList != null && orderList.size() > 0) {
                    presenter.requestAdvanceOrderId(orderList);
                }
                break;
            default:
                break;
        }
        presenter.requestAdvertisement(adPositionId); //请求广告
    }

    @Override
    protected int getTitleResId() {
        // Types 2 and 4 share the auth title; type 3000 and unknown types fall through to the
        // generic result title.
        switch (fromType) {
            case 1:
                return R.string.success_title_add_help;
            case 3:
                return R.string.success_title_help_recharge;
            case QUIT_SUCCESS_VIEW:
            case 2:
                return R.string.success_title_help_auth;

            default:
                break;
        }
        return R.string.result_view;
    }

    @Override
    public PaySuccPresenter getPresenter() {
        // Called by the base class to create this page's main presenter; the field presenter used
        // throughout is assumed to be that instance.
        return new PaySuccPresenter();
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        // The certification presenter is kept in a field and returned so that the base class can
        // manage it along with the main presenter.
        certifiPresenter = new CertifiPresenter();
        return new BasePresenter[]{certifiPresenter};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_succ_layout;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 设置支付成功页面
     */
    private void setPaySuccessView() {
        // Sets the same ad position as type 2, overriding any earlier value before fillInVal
        // requests the ad.
        adPositionId = "posad15743924218835456";
        // A fresh sequence number tags the pay-success request; onUpgradeInfo receives it back as
        // seqNo.
        int seqSucc = SeqNoGen.getSeqNo();
        paySuccessAuthentication.setText("立即实名认证");
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107306", null);
        presenter.reqPaySucc(seqSucc, vEntity.orderId);

        // The amount is formatted from fen to yuan; with a null amount the generic success
        // sentence is used, though the subtitle is hidden just below.
        String succ = vEntity.amt != null ? "您已成功支付" + StrUtil.formateFen2Yuan(vEntity.amt) +
                "元" : "您已支付成功";
        mTxtSubTitle.setText(succ);
        mTxtSubTitle.setVisibility(View.GONE);
        paySuccessUserInfo.setText("为保证会员身份真实有效，请补全身份信息");
        String succ2 = getResources().getString(R.string.pay_succ_submit_succ);
        mTxtTitle.setText(succ2);
    }

    @OnClick({R.id.pay_succ_reviewmyinfo, R.id.pay_success_authentication})
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.pay_succ_reviewmyinfo:
                // RESULT_OK is set only on this path; the back key sets RESULT_CANCELED and the
                // toolbar back sets no result.
                setResult(RESULT_OK);
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107308", null);
                IntentUtils.startMainActivity(this, 0);
                finish();
                break;
            case R.id.pay_success_authentication:
                // The same button means recharge on the type 2 page (its label is changed in
                // fillInVal) and identity verification on every other page.
                if (2 == vEntity.mType) {
                    String title = getResources().getString(R.string.common_recharge);
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107334", null);
                    IntentUtils.startWebViewActivity(this, "https://www.helpapp.example/pay/recharge/batch?channel=app", title);
                } else {
                    AuthActivity.startAuthActivity(this, -1);
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107307", null);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCertifiQuiteCfg(int seqNo, PRefundEntity pRefundEntity, boolean success, String msg) {
    }

    @Override
    public void onCertifiTabInfo(int seqNo, List<PCertiTabListItemEntity> list, boolean success, String msg) {

    }

    @Override
    public void onUpgradeInfo(int seqNo, PPaySuccEntity data, boolean success, String msg) {
        // A failed reply switches the empty view to the error state with a retry; the page stops
        // here and no entrance request is sent.
        if (!success) {
            initErrStatus(msg);
            return;
        }
        mEntity = data;
        // The authentication button shows only when the reply counts at least one member with a
        // missing ID card.
        paySuccessAuthentication.setVisibility(data.countIdCardIsNull > 0 ? View.VISIBLE : View.GONE);
        // The order is looked up locally by the id from the intent; the entrance request needs its
        // pay source key, so without an order, source type or key no entrance request is made.
        OrderPayEntity entity = PayManager.getInstance().getOrderById(vEntity.orderId);
        int seqNo_v2 = SeqNoGen.getSeqNo();
        if (entity != null && entity.paySourceType != null && (entity.paySourceType.getKey() != null)) {
            presenter.reqEntranceV2Info(seqNo_v2, entity.paySourceType.getKey());
        }
    }

    @Override
    public void onCertifiDetail(int seqNo, PCertifiDetailEntity pCertifiDetailEntity, boolean success, String msg) {
        if (success) {
            // Only a button whose code equals SHOW_AUTH_BTN shows the authentication prompt; a
            // null detail, null button or other code hides both views.
            if (pCertifiDetailEntity != null && pCertifiDetailEntity.button != null && pCertifiDetailEntity.button.code == SHOW_AUTH_BTN) {
                paySuccessAuthentication.setVisibility(View.VISIBLE);
                paySuccessUserInfo.setVisibility(View.VISIBLE);
            } else {
                paySuccessAuthentication.setVisibility(View.GONE);
                paySuccessUserInfo.setVisibility(View.GONE);
            }

        } else {
            // Failures only show a toast and leave both views as they were; an empty message is
            // replaced by a generic service error text.
            SdToast.showNormal(TextUtils.isEmpty(msg) ? "服务异常，稍后再试" : msg);
        }
    }

    @Override
    public void onQuitCertiInfo(int seqNo, boolean success, String msg) {

    }

    @Override
    public void onEntranceV2RRsp(int seqNo, PEntranceV2Entity eEntity, boolean success, String msg) {
        if (!success) {
            initErrStatus(msg);
            return;
        }
        // Content is revealed here as well because the type 1 flow can reach this point after an
        // error state.
        mEmptyView.loadSucc();
        mScrollView.setVisibility(View.VISIBLE);
        // The flag from the reply picks the order type that decides titles and card texts in the
        // three-argument fillInVal.
        OrderType type = OrderType.getOrderTypeByFlag(eEntity.flag);
        this.eEntity = eEntity;
        fillInVal(mEntity, eEntity, type);
    }

    @Override
    public void getAdvertisementData(AdvertisementEntity advertisementEntity, boolean success, String msg) {
        // A failed or empty advertisement reply simply hides the image, with no error shown.
        if (!success || advertisementEntity == null) {
            ivAdvertisement.setVisibility(View.GONE);
            return;
        }
        setAdvertisement(advertisementEntity);
        ivAdvertisement.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRspRechargeUpgarde(int seqNo, PRechargeGradeEntity rechargeGradeEntity, boolean success, String msg) {

    }

    @Override
    public void onRspRechargeFee(int seqNo, PFreeRechargeEntity entity, boolean success, String msg) {

    }

    @Override
    public void getCertificationQuestionData(int seqNo, List<CertificationQuestionListEntity> list, boolean success, String msg) {

    }

    @Override
    public void getAccountRechargeInfo(List<OrderRechargeListEntity.OrderListBean> list, boolean success, String msg) {
        if (success) {
            // The action button follows the balance check: visible when any order lacks balance,
            // hidden otherwise, including an empty list.
            boolean show = setOrderBalanceStatus(list);
            paySuccessAuthentication.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            // On failure the button keeps its current visibility and only a toast is shown.
            SdToast.showNormal(TextUtils.isEmpty(msg) ? "服务异常，稍后再试" : msg);
        }
    }

    /**
     * Advance orders saved between the advance-order reply and the unconfirmed-order reply, which
     * needs them for matching; cleared on failure and on destroy.
     */
    private List<AdvanceOrderEntity> advanceOrderList;

    @Override
    public void getAdvanceOrderId(List<AdvanceOrderEntity> list, boolean success, String msg) {
        if (success) {
            // The list is saved before the next request so that getConditionUnconfirmedOrders can
            // match against it.
            advanceOrderList = list;
            presenter.requestConditionUnconfirmedOrders();
        } else {
            advanceOrderList = null;
        }
    }

    @Override
    public void getConditionUnconfirmedOrders(List<UnconfirmedOrderVo> list, boolean success, String msg) {
        List<OrderConfirmReEntity> confirmEntitys = new ArrayList<>();
        // Needs both lists non-empty; otherwise nothing is confirmed and no request is sent.
        if (success && list != null && list.size() > 0 && advanceOrderList != null && advanceOrderList.size() > 0) {
            // Each unconfirmed order is compared with each advance order, and every pair with
            // equal ids adds one confirm entry; for example unconfirmed 11 and 12 against advance
            // 12 gives one entry for 12 with status 1, while a repeated id in the advance list
            // adds it twice.
            for (UnconfirmedOrderVo unconfirmedOrderVo : list) {
                for (AdvanceOrderEntity advanceOrderEntity : advanceOrderList) {
                    if (unconfirmedOrderVo.getOrderId() == advanceOrderEntity.getAdvanceOrderId()) {
                        OrderConfirmReEntity confirmReEntity = new OrderConfirmReEntity();
                        confirmReEntity.setConfirmStatus(1);
                        confirmReEntity.setOrderId(unconfirmedOrderVo.getOrderId());
                        confirmEntitys.add(confirmReEntity);
                    }
                }
            }
            // The matches are sent as one JSON array made by Gson, and only when at least one
            // order matched.
            if (confirmEntitys.size()>0){
                String confirmData = new Gson().toJson(confirmEntitys);
                presenter.requestOrderHealthyConditionConfirm(confirmData);
            }

        }
    }

    @Override
    public void getOrderHealthyConditionConfirm(boolean success, String msg) {

    }

    /**
     * Returns true as soon as any order reports not enough balance; a null or empty list returns
     * false.
     */
    private boolean setOrderBalanceStatus(List<OrderRechargeListEntity.OrderListBean> list) {
        if (list != null && list.size() > 0) {
            boolean isNotEnough = false;
            for (OrderRechargeListEntity.OrderListBean orderListBean : list) {
                if (orderListBean.isIsNotEnough()) {
                    isNotEnough = true;
                    break;
                }
            }
            return isNotEnough;
        }
        return false;
    }

    /**
     * Fills titles, subtitle, member text and card texts from the pay-success and entrance
     * replies; both must be non-null, since their fields are read directly.
     */
    private void fillInVal(PPaySuccEntity mData, PEntranceV2Entity data, OrderType type) {
        String title = getTitleBySrc(type);
        mTxtTitle.setText(title);
        String subTitle = getSubTitleBySrc(type, mData);
        mTxtSubTitle.setText(subTitle);
        mCardViewSucc.setItemListener((view, position) -> {
            // Recharge and upgrade cards do nothing on click; every other order type opens the
            // invite-friends page.
            if (type != OrderType.RECHARGE && type != OrderType.UPGRADE) {
                IntentUtils.startWebViewActivity(this, "https://www.helpapp.example/sd/inviteFriend", getResources().getString(R.string.common_invitation));
            }
        });

        String name = null;
        if (data.orderList != null && data.orderList.size() > 0) {
            // The member name is taken from the first order only, and stays null when the entrance
            // reply has no orders.
            name = data.orderList.get(0).userName;
        }
        String medStr = getResources().getString(R.string.pay_succ_medical, name);
        mTxtMediacal.setText(medStr);

        String bgTxt;
        String helpTxt;
        String configTxt;
        // Each order type picks a background line, a button label and a config line for the card;
        // types other than recharge and upgrade get the invite texts.
        if (type == OrderType.RECHARGE) {
            String people = name;
            if (data.orderList != null && data.orderList.size() > 0) {
                people = name + "等" + data.orderList.size() + "人";
            }
            bgTxt = "现在充值，保障未来的自己";
            helpTxt = "立即为每单充值6元";
            configTxt = "余额不足请充值";
        } else if (type == OrderType.UPGRADE) {
            bgTxt = "感谢您的善举，" + name + "获互助升级礼";
            helpTxt = "立即升级";
            configTxt = "150万抗癌互助金";
        } else {
            bgTxt = "感谢加入示例平台，您还可以去邀请好友哦";
            helpTxt = "点击邀请";
            configTxt = "邀请好友赢5元奖励";
        }
        mCardViewSucc.setInfo(bgTxt, configTxt, null, helpTxt);
    }

    private String getSubTitleBySrc(OrderType type, PPaySuccEntity mData) {
        String subTitle;
        // A null count means the reply gave no ID-card information, so the paid amount is shown
        // instead; a count above zero asks for identity details, and zero shows the joined
        // message.
        if (mData.countIdCardIsNull == null) {
            subTitle = "您已成功支付" + mData.payAmount + "元";
        } else {
            subTitle = mData.countIdCardIsNull > 0 ? "为保证会员身份真实有效，请补全身份信息" : "恭喜您成功加入互助计划，已获得互助保障\n约10分钟后完成实名认证";
        }
        return subTitle;
    }

    private String getTitleBySrc(OrderType type) {
        // Only a recharge gets its own title; every other type, including upgrade, reads as
        // submitted.
        if (type == OrderType.RECHARGE) {
            return "充值成功";
        }
        return "提交成功";
    }

    /**
     * Shows the error state with the server message and installs a retry listener on the empty
     * view.
     */
    private void initErrStatus(String msg) {
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(msg);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showErrorState();
                int seqSucc = SeqNoGen.getSeqNo();
                // Retry only re-sends the pay-success request for type 1; for other types the
                // error state simply stays.
                if (vEntity.mType == 1) {
                    presenter.reqPaySucc(seqSucc, vEntity.orderId);
                }
            }
        });
    }

    private void setAdvertisement(AdvertisementEntity advertisementEntity) {
        // The material value is a JSON string; the picture URL is its "insu_pic" field.
        String picurl = advertisementEntity.getMaterialValue();
        if (!TextUtils.isEmpty(picurl)) {
            try {
                JSONObject jsonObject = new JSONObject(picurl);
                // optString yields an empty string when the key is missing, so no image load is
                // started in that case.
                picurl = jsonObject.optString("insu_pic");
                if (!TextUtils.isEmpty(picurl)) {
                    // Loads through the application context with centre crop and a rounded-corner
                    // transform of 40, a half-size thumbnail first and the default ad picture as
                    // placeholder.
                    Glide.with(MApp.getInstance())
                            .load(picurl)
                            .transform(new CenterCrop(this), new GlideRoundTransform(this, 40))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.5f)
                            .placeholder(R.drawable.iv_hz_adv_default)
                            .dontAnimate()
                            .crossFade()
                            .into(ivAdvertisement);
                }

            } catch (JSONException e) {
                // A material value that is not valid JSON only skips the image; the target URL
                // below is still stored.
                e.printStackTrace();
            }
        }
        targetUrl = advertisementEntity.getTargetUrl();
    }


    @OnClick(R.id.iv_pay_success_advertisement)
    void onClickIvAdvertisement(View view) {
        // A tap does nothing until an advertisement with a non-empty target URL has been set.
        if (!TextUtils.isEmpty(targetUrl)) {
            IntentUtils.startWebViewActivity(this, targetUrl, "示例平台");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the saved advance orders when the page is destroyed, so a late unconfirmed-order
        // reply matches nothing and sends no confirm request.
        advanceOrderList = null;
    }
}
