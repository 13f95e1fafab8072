/*
 * Shows one certificate's details, a pay button, a list of common questions and a quit-plan flow
 * for a single order. Data comes either as a PCertifiDetailEntity in the launching intent or, when
 * that extra is absent, from the presenter's tab list. In that case the entry whose orderId
 * matches the intent's key_id is picked and that order's detail is then requested. Either way
 * setCertificationData fills the header views and sends the question-list request, whose callback
 * picks the list to show. Quitting goes confirm dialog, reason-config request, reason dialog,
 * refund request, and ends by finishing the activity.
 */
package com.fendetor.certifi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.Global;
import com.common.IItemListener;
import com.common.MConfiger;
import com.common.SeqNoGen;
import com.common.dialog.DropAlertDialog;
import com.common.dialog.SDAlertDialog;
import com.common.entity.ButtonEnum;
import com.common.entity.ChannelEnum;
import com.common.entity.InsuranceEnum;
import com.common.entity.SourceEnum;
import com.common.views.CustomDialog;
import com.common.views.SDDefaultView;
import com.fendetor.BaseActivity;
import com.fendetor.certifi.dialog.CertiDialogQuit;
import com.fendetor.certifi.entity.OrderListRefreshEvent;
import com.fendetor.certifi.presenter.CertifiContract;
import com.fendetor.certifi.presenter.CertifiPresenter;
import com.fendetor.certifi.views.CertificationHeaderCardView;
import com.fendetor.certifi.views.CertificationHeaderView;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.entity.CertificationQuestionListEntity;
import com.fendetor.http.rsp.DiseaseItemEntity;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.http.rsp.PQuiteResonItemEntity;
import com.fendetor.http.rsp.PRefundEntity;
import com.fendetor.main.adapter.HomeJoinMutualCommonProblemAdapter;
import com.fendetor.main.home.view.CommonCustomerServiceView;
import com.fendetor.manager.DataManager;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SdToast;

import java.util.List;

/**
 * Presenter results come back through the CertifiContract.CallBack methods, and
 * SDDefaultView.BlankBtnListener lets the error placeholder retry the load.
 */
public class CertificationDetailActivity extends BaseActivity<CertifiPresenter> implements SDDefaultView.BlankBtnListener, CertifiContract.CallBack {
    @BindView(R.id.view_scrollview)
    ScrollView viewScrollview;
    @BindView(R.id.rl_certi_cardivew)
    CertificationHeaderView certificationHeaderView;
    @BindView(R.id.view_certification_default)
    SDDefaultView certificationDefaultView;
    @BindView(R.id.recycleView_common_problem)
    RecyclerView recycleViewCommonProblem;
    @BindView(R.id.rl_header_card_view)
    CertificationHeaderCardView certificationHeaderCardView;
    @BindView(R.id.view_call_phone)
    CommonCustomerServiceView commonCustomerServiceView;
    @BindView(R.id.tv_pay_management_expense)
    TextView tvPayManagementExpense;
    private HomeJoinMutualCommonProblemAdapter mutualProblemAdapter;
    /**
     * Detail for the shown order. It is null until the intent supplies it or onCertifiDetail
     * succeeds, which is why most handlers check it before use.
     */
    private PCertifiDetailEntity mRspEntity;
    /**
     * Order status handed to the header view. It is 0 when the intent has none and is replaced by
     * the matched tab item's status on the request path.
     */
    private int mOrderStatus;
    /**
     * Order id used by the pay jump and by the tab-list match. It is read from key_id on the
     * request path and overwritten from certificateVo.orderId once detail is set.
     */
    private String orderId;
    private CertiDialogQuit mDialogQuite;
    /**
     * Free-text quit reason, cleared and refilled by compareSubmitQuit on each submit and sent
     * with the refund request.
     */
    private String contents="";
    /**
     * Copied from the detail's button and certificateVo; both stay 0 until setCertificationData
     * runs.
     */
    private int buttonCode,insurType;
    /**
     * Derived from insurType in setCertificationData and used by the header listener to build
     * protocol page addresses; null before detail is loaded.
     */
    private InsuranceEnum insuranceEnum;
    private ChannelEnum channelEnum;

    /**
     * Starts this screen for a result with the detail already loaded, so init skips the network
     * path. The extra keys here must match those read in init and requestCertificationData.
     */
    public static void startCertifiDetailActivity(Activity activity, PCertifiDetailEntity rspEntity, int orderStatus, String orderId, int requestCode){
        Intent intent = new Intent(activity, CertificationDetailActivity.class);
        intent.putExtra("key_public", rspEntity);
        intent.putExtra("key_id", orderId);
        intent.putExtra("key_order_status", orderStatus);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Wires the shared header listener and the question list, then either shows the detail passed
     * in the intent or starts the network load.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        certificationHeaderView.setItemListener(listener);
        certificationHeaderCardView.setItemListener(listener);
        commonCustomerServiceView.getContextActivity(this);
        mutualProblemAdapter = new HomeJoinMutualCommonProblemAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list sits inside the ScrollView, so nested scrolling is off and the outer view does
        // all the scrolling.
        recycleViewCommonProblem.setNestedScrollingEnabled(false);
        recycleViewCommonProblem.setHasFixedSize(true);
        recycleViewCommonProblem.setLayoutManager(new LinearLayoutManager(this));
        recycleViewCommonProblem.setAdapter(mutualProblemAdapter);
        certificationDefaultView.setLoadListener(this);
        viewScrollview.setVisibility(View.VISIBLE);
        // The content scroll view starts visible and the default view blank. A failed tab-list
        // request swaps them; a successful one swaps them back.
        certificationDefaultView.setDefaultView(false,null);
        if (getIntent() != null){
            mRspEntity = (PCertifiDetailEntity)getIntent().getSerializableExtra("key_public");
            mOrderStatus = getIntent().getIntExtra("key_order_status", 0);
        }
        // A passed-in detail is shown at once; without it the detail is fetched through the tab
        // list first.
        if (mRspEntity != null){
            setCertificationData();
        }else {
            requestCertificationData();
        }
    }

    /**
     * Shows the loading dialog, which onCertifiTabInfo closes, and asks for the tab list. orderId
     * is read from the intent here because the tab-list response is matched against it.
     */
    private void requestCertificationData(){
        LoadingDialogUtil.show(this);
        int certifi_detail = SeqNoGen.getSeqNo();
        orderId = getIntent().getStringExtra("key_id");
        presenter.reqCertifiTabInfo(certifi_detail);
    }

    /**
     * Fills each header only when its part of the response is present, so a missing certificateVo
     * leaves insurType, the enums and orderId unchanged. The question-list request is sent on
     * every call, whatever the response held. Its callback reads insurType and advanceStatus,
     * which are set before it.
     */
    private void setCertificationData(){
        if (mRspEntity.certificateCard != null){
            certificationHeaderCardView.setInfo(mRspEntity,this);
        }
        if (mRspEntity.certificateVo != null){
            certificationHeaderView.setInfo(mRspEntity, mOrderStatus);
            insurType = mRspEntity.certificateVo.insuranceType;
            insuranceEnum = InsuranceEnum.getInsuranceByType(insurType);
            channelEnum = ChannelEnum.getChannelByType(insurType);
            orderId = mRspEntity.certificateVo.orderId;
        }
        if (mRspEntity.button != null){
            buttonCode = mRspEntity.button.code;
            // Only NO_CLICK gets the disabled background. The label falls back to three dashes
            // when the server sends no message.
            if (buttonCode == ButtonEnum.NO_CLICK.getCode()){
                tvPayManagementExpense.setBackground(ContextCompat.getDrawable(this, R.drawable.vipcenter_btn_disable));
            }
            tvPayManagementExpense.setText(TextUtils.isEmpty(mRspEntity.button.msg)?"---":mRspEntity.button.msg);
            setPayManagementVisible();
        }
        int certifi_question_id = SeqNoGen.getSeqNo();
        presenter.requestCertificationQuestionList(certifi_question_id,"huzhu-fe-app-private","sd_hz_certification_question_info");
    }

    /**
     * BLANK, HIDDEN and BIND_ENTRUST hide the pay button; any other code, NO_CLICK included,
     * leaves it visible.
     */
    private void setPayManagementVisible() {
        if (buttonCode == ButtonEnum.BLANK.getCode() ||
            buttonCode == ButtonEnum.HIDDEN.getCode() ||
                    buttonCode == ButtonEnum.BIND_ENTRUST.getCode()){
            tvPayManagementExpense.setVisibility(View.GONE);
        }else {
            tvPayManagementExpense.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_detail_layout;
    }

    @Override
    public CertifiPresenter getPresenter() {
        return new CertifiPresenter();
    }

    /**
     * The pay button jumps only after compareJumpByButton passes, and the quit button starts the
     * quit flow.
     */
    @OnClick({R.id.tv_certification_quit_plan,R.id.tv_pay_management_expense})
    public void onItemClick(View view){
        switch (view.getId()){
            case R.id.tv_pay_management_expense:
                if (compareJumpByButton()){
                    // insurType is passed as a string, and buttonCode decides where the jump goes.
                    IntentUtils.jumpByJudgeForBtnCode(this,buttonCode,orderId,insurType+"",-1);
                }
                break;
            case R.id.tv_certification_quit_plan:
                quitByOrderHint();
                break;
            default:

                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.certifi_detail_title;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    /**
     * Blocks the jump for button codes 0 and 10 and when no order id is known. For example, code
     * 10 with any order id returns false, and code 3 with an empty orderId also returns false.
     */
    private boolean compareJumpByButton(){
        if (buttonCode == 0 || buttonCode == 10){
            return false;
        }
        if (TextUtils.isEmpty(orderId)){
            return false;
        }
        return true;
    }

    /**
     * Needs certificateVo for the order id, otherwise only a toast is shown. With advanceStatus 1
     * the dialog offers a call to customer service instead of quitting. Any other value shows the
     * exit-plan confirmation, and the sequence number taken here becomes the version passed to
     * reqCertifiCfg.
     */
    private void quitByOrderHint(){
        int certi_detail_seq = SeqNoGen.getSeqNo();
        if (mRspEntity == null || mRspEntity.certificateVo == null){
            SdToast.showNormal("该凭证暂无订单");
            return;
        }
        // Uses the detail's own order id rather than the field, which on the request path came
        // from the intent.
        String orderId = mRspEntity.certificateVo.orderId;
        if (mRspEntity.advanceStatus == 1){
            showDialogCfm(DataManager.getInstance().buildCertiDialogContent(),getResources().getString(R.string.setting_contact_kf),getResources().getString(R.string.certifi_dialog_cfm_txtright));
        }else {
            showSubmitExitPlanDialog(certi_detail_seq, orderId);
        }
    }

    /**
     * Reached only after onCertifiTabInfo found a matching order. It closes the loading dialog
     * opened there and, on success, replaces mRspEntity and refills the page.
     */
    @Override
    public void onCertifiDetail(int seqNo, PCertifiDetailEntity result, boolean ret, String errorMsg) {
        LoadingDialogUtil.close();
        if (ret){
            mRspEntity = result;
            setCertificationData();
        }else {
            SdToast.showNormal(TextUtils.isEmpty(errorMsg)?"服务异常，稍后再试":errorMsg);
        }
    }

    /**
     * Swaps placeholder and content on success or failure. The first item whose orderId equals the
     * intent's id sets mOrderStatus and triggers the detail request, reusing this seqNo. If the
     * list is null or empty, or nothing matches (a null orderId included), a non-cancelable dialog
     * takes the user off the screen.
     */
    @Override
    public void onCertifiTabInfo(int seqNo, List<PCertiTabListItemEntity> result, boolean ret, String errorMsg) {
        LoadingDialogUtil.close();
        if (ret){
            viewScrollview.setVisibility(View.VISIBLE);
            certificationDefaultView.setVisibility(View.GONE);
            PCertiTabListItemEntity itemMatchEntity = null;
            List<PCertiTabListItemEntity> list = result;
            if (list != null && list.size() > 0){
                for (PCertiTabListItemEntity item : list) {
                    if (orderId != null && !TextUtils.isEmpty(item.orderId) && orderId.equals(item.orderId)){
                        itemMatchEntity = item;
                        mOrderStatus = itemMatchEntity.orderStatus;
                        // The loading dialog closed above is reopened for the detail request and
                        // closed again in onCertifiDetail.
                        LoadingDialogUtil.show(this);
                        presenter.reqCertifiDetail(seqNo,orderId);
                        break;
                    }
                }
            }
            if (itemMatchEntity == null)
                showDialogCfgExit("订单异常", "取消", "退出");
        }else {
            certificationDefaultView.setVisibility(View.VISIBLE);
            viewScrollview.setVisibility(View.GONE);
            SdToast.showNormal(TextUtils.isEmpty(errorMsg)?"服务异常，稍后再试":errorMsg);
        }
    }

    /**
     * On success the server's quit reasons fill the reason dialog; on failure the error message is
     * toasted as is.
     */
    @Override
    public void onCertifiQuiteCfg(int seqNo, PRefundEntity result, boolean ret, String errorMsg) {
        LoadingDialogUtil.close();
        if (ret){
            showDialogQuite(this, result.reasons);
        }else {
            SdToast.showNormal(errorMsg);
        }
    }

    /**
     * Any open reason dialog is dismissed first, so only one exists at a time. The listener's pos
     * selects the action, and type carries the clicked reason for pos 3.
     */
    private void showDialogQuite(FragmentActivity activity, List<PQuiteResonItemEntity> itemEntities) {
        hideDialogQuite();
        mDialogQuite = new CertiDialogQuit(activity, R.style.MyDialogBg);
        // 1: cancel, 2: submit, 3: reason item clicked
        mDialogQuite.setListener((type,pos)->{
            switch (pos){
                case 2:
                    // Submit goes ahead only when a reason is chosen and, for reason key 7, text
                    // is entered. contents is set by that check and sent along with the selected
                    // keys.
                    if (compareSubmitQuit()){
                        int certi_quit = SeqNoGen.getSeqNo();
                        String otherReason = mDialogQuite.getSelectedKeys();
                        if (mRspEntity == null || mRspEntity.certificateVo == null){
                            SdToast.showNormal("该凭证暂无订单");
                            return;
                        }
                        String orderId = mRspEntity.certificateVo.orderId;
                        LoadingDialogUtil.show(this);
                        presenter.reqRefundCertifi(certi_quit, orderId, otherReason, contents, SourceEnum.DETAIL.getVal());
                    }
                    break;
                case 1:
                    hideDialogQuite();
                    break;
                case 3:
                    if (type instanceof PQuiteResonItemEntity){
                        PQuiteResonItemEntity entity = (PQuiteResonItemEntity)type;
                        // Redraws the reason list so the new selection shows.
                        mDialogQuite.notifyAdapter();
                    }
                    break;
                default:
                    break;
            }
        });
        mDialogQuite.show();
        mDialogQuite.setInfo(itemEntities);
    }

    /**
     * On success the reason dialog is closed, the order-list refresh event is posted and the
     * activity finishes. Otherwise the error is toasted and the dialog stays open for another try.
     */
    @Override
    public void onQuitCertiInfo(int seqNo, boolean ret, String errorMsg) {
        LoadingDialogUtil.close();
        if (ret){
            hideDialogQuite();
            OrderListRefreshEvent.post();
            SdToast.showNormal("退出成功");
            finish();
        }else {
            SdToast.showNormal(errorMsg);
        }
    }

    /**
     * Failures and null lists are ignored without any message. Certificates with advanceStatus 1
     * use question type 20, others use insurType, so a certificate of insurance type 2 shows the
     * entry whose type is 2.
     */
    @Override
    public void getCertificationQuestionData(int seqNo, List<CertificationQuestionListEntity> result, boolean ret, String errorMsg) {
        if (!ret || result == null){
            return;
        }
        // advance-status certificates use question list type 20
        if (mRspEntity != null && mRspEntity.advanceStatus == 1){
            getCertificationQuestions(result, 20);
        }else {
            getCertificationQuestions(result, insurType);
        }

    }

    /**
     * Shows the questions of the first entry whose type equals endWith; if none matches, the
     * adapter keeps its current data.
     */
    private void getCertificationQuestions(List<CertificationQuestionListEntity> result, int endWith) {
        for (CertificationQuestionListEntity entity : result){
            if (entity.getType() == endWith){
                mutualProblemAdapter.setData(entity.getQuestions());
                break;
            }
        }
    }

    // Opens the web page for the clicked header item, or the disease dialog
    private IItemListener listener = (data,itemType)->{
        String title = null;
        String url = null;
        switch (itemType) {
            case 7:
                url = MConfiger.getMemberConvention(channelEnum);
                title = getResources().getString(R.string.certifi_detail_convention);
                break;
            case 8:
                url = MConfiger.getCertificationProtoHealthURL(insuranceEnum,channelEnum);
                title = getResources().getString(R.string.certifi_detail_health_txt);
                break;
            case 9:
                if (mRspEntity != null && mRspEntity.certificateVo != null && mRspEntity.certificateVo.insuranceType != null &&
                        (mRspEntity.certificateVo.insuranceType == 1 ||
                        mRspEntity.certificateVo.insuranceType == 2 ||
                        mRspEntity.certificateVo.insuranceType == 3)){
                    url = MConfiger.getCertificationProtoPlanURL(insuranceEnum,false,channelEnum);
                }
                title = getResources().getString(R.string.certifi_detail_basic_clause);
                break;
            case 10:
                url = MConfiger.getProtocalUpgrade(insuranceEnum);
                title = "升级条款";
                break;
            case 14:
                title = getResources().getString(R.string.certifi_detail_healthy_upgrade_title);
                url = MConfiger.getProtoHealthUpgrade(insuranceEnum);
                break;
            case 12:
                url = MConfiger.getCertificationProtoPlanURL(insuranceEnum,false,channelEnum);
                title = getResources().getString(R.string.certifi_detail_plan);
                break;
            case 11:
                url = "https://www.fendetor.com/apply/landing?channel=hz_app_lvyue";
                title = getResources().getString(R.string.apply_mutual_money);
                break;
            case 13:
                showSickDialog();
                break;
        }
        // A null url means nothing to open: type 13 (its dialog was shown instead), type 9 outside
        // insurance types 1 to 3, and any type not listed.
        if (url != null)IntentUtils.startWebViewActivity(CertificationDetailActivity.this, url, title);
    };

    /**
     * The left button dials the customer-service number from resources, and the right button only
     * closes the dialog.
     */
    private void showDialogCfm(String content,String textLeft,String textRight){
        new SDAlertDialog.Builder(this)
                .setTitle(R.string.common_alert)
                .setMessage(content)
                .setNegativeButton(textLeft, (dialog, which) -> {
                    IntentUtils.startCall(CertificationDetailActivity.this,getResources().getString(R.string.common_kf_number));
                })
                .setPositiveButton(textRight,(dialog, which) -> {

                }).create()
                .show();
    }

    /**
     * Not cancelable, and both buttons finish the activity, so the user can only leave. It is used
     * when the order is not in the tab list.
     */
    private void showDialogCfgExit(String cfgContent, String negativeButton, String positiveButton){
         new SDAlertDialog.Builder(this)
                .setTitle(R.string.common_alert)
                .setMessage(cfgContent)
                .setNegativeButton(negativeButton,(dialog, which) -> finish())
                .setCancelable(false)
                .setPositiveButton(positiveButton,(dialog, which) -> finish()).create()
                .show();
    }

    /**
     * Nulling the field lets the next showDialogQuite start fresh and marks that no reason dialog
     * is open.
     */
    private void hideDialogQuite() {
        if (mDialogQuite != null) {
            mDialogQuite.dismiss();
            mDialogQuite = null;
        }
    }

    /**
     * Returns true when no reason dialog exists. Otherwise at least one reason must be selected.
     * contents is cleared first so text from an earlier submit is not sent again.
     */
    private boolean compareSubmitQuit() {
        if (mDialogQuite != null){
            List<String> listCode = mDialogQuite.getSelectedList();
            if (listCode.size() == 0){
                SdToast.showNormal(getResources().getString(R.string.selected_quit_reason));
                return false;
            }
            // reason key 7 requires free-text input
            contents = "";
            boolean checkContains = mDialogQuite.getSelectKey(7);
            if (checkContains){
                contents = mDialogQuite.getInputContent();
                if (TextUtils.isEmpty(contents)){
                    SdToast.showNormal(Global.getContext().getResources().getString(R.string.certifi_dialog_hint));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds a three-point warning that includes the joined days, 0 when joinDays is missing.
     * Confirming asks the presenter for the quit-reason config, and the answer arrives in
     * onCertifiQuiteCfg.
     */
    private void showSubmitExitPlanDialog(int version, String orderId) {
        int days = 0;
        if (mRspEntity != null && mRspEntity.certificateVo != null && mRspEntity.certificateVo.joinDays != null){
            days = mRspEntity.certificateVo.joinDays;
        }
        String content = "1.您已加入"+days+"天，退出后您将失去互助保障。\n" +
                "2.退出后会返还余额，但已经分摊的金额和邀请好友奖励金不可退。\n" +
                "3.退出成功后，操作不可恢复，若重新加入，等待期将重新计算。";
        SpannableString spanStr = new SpannableString(content);
        // The span starts after the six-character prefix before the number and covers its digits:
        // with days = 15 it runs from 6 to 8, colouring only "15".
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6E11")),6,6+String.valueOf(days).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        new DropAlertDialog.Builder(this)
                .setTitle(R.string.common_alert)
                .setMessage(spanStr)
                .setNegativeButton(R.string.certifi_go_on, (dialog, which) -> {

                })
                .setPositiveButton(R.string.certifi_submit_quit, (dialog, which) -> {
            LoadingDialogUtil.show(CertificationDetailActivity.this);
            presenter.reqCertifiCfg(version, orderId);
        }).create().show();
    }
    private CustomDialog sickShowDialog;
    private View sickShowView;
    /**
     * Builds a new dialog on each call and fills its disease and symptom lists from the current
     * detail.
     */
    private void showSickDialog(){
        sickShowView = View.inflate(this,R.layout.dialog_sick_show_layout,null);
        sickShowDialog = new CustomDialog(this,sickShowView,R.style.MyDialog);
        TextView tvKind,tvSymptom;
        tvKind = sickShowView.findViewById(R.id.tv_sick_kind);
        tvSymptom = sickShowView.findViewById(R.id.tv_symptom);
        setSickNameAndSymptom(tvKind,tvSymptom);
        sickShowDialog.setCancelable(true);
        sickShowView.findViewById(R.id.tv_goto_member_quit).setOnClickListener(v -> {
            // BadTokenException is caught because showing or dismissing a dialog throws it when
            // the activity's window is no longer valid.
            try {
                sickShowDialog.dismiss();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }

        });

        try {
            sickShowDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    private CustomDialog quitMemberDialog;
    private View quitMemberView;
    private void showMemberQuitDialog(){
        quitMemberView = View.inflate(this,R.layout.dialog_quit_member_layout,null);
        quitMemberDialog = new CustomDialog(this,quitMemberView,R.style.MyDialog);
        TextView tvContent = sickShowView.findViewById(R.id.tv_content);
        ImageView ivClosed = sickShowView.findViewById(R.id.iv_closed);
        tvContent.setText(getResources().getString(R.string.quit_plan_success_with_un_healthy));
        quitMemberDialog.setCancelable(false);
        // Both the confirm button and the close icon dismiss the dialog, toast success and finish
        // the activity.
        quitMemberView.findViewById(R.id.tv_quit_member_quit_ok).setOnClickListener(v -> {
            try {
                quitMemberDialog.dismiss();
                SdToast.showNormal("退出成功");
                finish();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        });
        quitMemberView.findViewById(R.id.iv_closed).setOnClickListener(v -> {
            try {
                quitMemberDialog.dismiss();
                SdToast.showNormal("退出成功");
                finish();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        });

        try {
            quitMemberDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each list becomes one name per line with a trailing newline; names A and B give "A\nB\n". A
     * null list hides its view, while an empty one leaves the view visible with its layout text.
     * With no detail, certificateVo or diseaseItem, both views are hidden.
     */
    private void setSickNameAndSymptom(TextView tvKind, TextView tvSymptom) {
        if (mRspEntity != null && mRspEntity.certificateVo != null &&mRspEntity.certificateVo.diseaseItem != null){
            if (mRspEntity.certificateVo.diseaseItem.getDiseaseList() != null){
                List<DiseaseItemEntity.DiseaseListBean> list = mRspEntity.certificateVo.diseaseItem.getDiseaseList();
                StringBuilder llStr = new StringBuilder();
                if (list != null && list.size() > 0){
                    for (DiseaseItemEntity.DiseaseListBean diseaseListBean : list) {
                        llStr.append(diseaseListBean.getName()).append("\n");
                    }
                    tvKind.setText(llStr);
                }
            }else {
                tvKind.setVisibility(View.GONE);
            }

            if (mRspEntity.certificateVo.diseaseItem.getSymptomList() != null){
                List<DiseaseItemEntity.SymptomListBean> list = mRspEntity.certificateVo.diseaseItem.getSymptomList();
                StringBuilder llStr = new StringBuilder();
                if (list.size() >0){
                    for (DiseaseItemEntity.SymptomListBean symptomListBean : list) {
                        llStr.append(symptomListBean.getName()).append("\n");
                    }
                    tvSymptom.setText(llStr);
                }
            }else {
                tvSymptom.setVisibility(View.GONE);
            }
        }else {
            tvKind.setVisibility(View.GONE);
            tvSymptom.setVisibility(View.GONE);
        }
    }


    /**
     * Retry from the error placeholder reruns the tab-list path, even if a detail had been passed
     * in.
     */
    @Override
    public void btnRefresh() {
        requestCertificationData();
    }
}
