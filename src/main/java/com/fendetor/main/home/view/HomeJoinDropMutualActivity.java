/*
 * Builds the page for joining a mutual-aid plan and starts its checkout. `init` fires five
 * presenter requests, and each `CallBack` method fills one section: header amount, today's join
 * count, questions, real cases, or reason pictures plus pay info. A failed call shows a toast
 * instead. The pay-amount and join-count answers also choose between the scroll content and the
 * default error view, whose refresh button reruns every request. When the selected-people view
 * reports type 4, the listener places an order using `allPayAmount`, which is set only by
 * `getApolloRealCaseInfoData`. `getMonthPayInfo` turns the reply into a cashier URL opened in
 * `PayWebActivity`, and `onActivityResult` reads its outcome. The saved people selection is
 * cleared on `init` and on every `onStop`.
 */
package com.fendetor.main.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.views.SDDefaultView;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.paylib.PayWebActivity;
import com.zenvotia.paylib.entity.SerializableMap;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.BaseActivity;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.http.req.ReqPlaceOrderEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.main.entity.HomeMutualPayInfoEntity;
import com.fendetor.main.entity.JoinMutualQuestionEntity;
import com.fendetor.main.entity.JoinRealCaseEntity;
import com.fendetor.main.entity.RealCaseEntity;
import com.fendetor.main.presenter.HomeJoinMutualContract;
import com.fendetor.main.presenter.HomeJoinMutualPresenter;
import com.fendetor.pay.controller.PayController;
import com.fendetor.pay.entity.PaySrcEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SdToast;
import com.util.UserInfoUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 加入丢钱互助页面页面
 */
public class HomeJoinDropMutualActivity extends BaseActivity<HomeJoinMutualPresenter> implements SDDefaultView.BlankBtnListener, HomeJoinMutualContract.CallBack {

    @BindView(R.id.home_join_mutual_header)
    HomeJoinDropHeaderView homeJoinDropHeaderView;

    @BindView(R.id.layout_reason_view)
    HomeJoinMutualShowReasonView homeJoinLayoutReasonView;

    @BindView(R.id.view_join_mutual_default)
    SDDefaultView SDJoinMutualDefaultView;

    @BindView(R.id.home_join_mutual_problem)
    HomeJoinMutualProblemView homeJoinMutualProblemView;

    /***
     * 选择加入的人
     *
     */
    @BindView(R.id.home_join_choose_people)
    HomeJoinDropHeaderSelectedPeopleView selectedPeopleView;

    @BindView(R.id.mutual_join_scrollview)
    ScrollView mutualJoinScrollview;

    @BindView(R.id.home_join_real_case_view)
    JoinMutualRealCaseView JoinMutualRealCaseView;

    @BindView(R.id.view_call_phone)
    CommonCustomerServiceView commonCustomerServiceView;
    /**
     * Holds the value under key "1" of the pay-amount map; `setKindPlanPay` then overwrites it
     * with that value divided by 100 at two decimals.
     */
    private String amountMoney;//任意计划互助金

    /**
     * Cashier URL prefix; `getMonthPayInfo` appends `payServiceOrderId`, then the signature and
     * `unifiedOrderType` as further query parameters.
     */
    private final String CONCRACT_SIGNING = "https://pay.company.example?biz=sdhuzhu&sdApp=true&payServiceOrderId=";
    /**
     * Copied from `entity.getMaxAmount()` in `getApolloRealCaseInfoData` and sent as the order
     * amount; it stays null until that callback succeeds with an entity.
     */
    private String allPayAmount;//一个月的缴纳金额

    /**
     * Given to `selectedPeopleView` in `init`: type 0 opens the agreement web page, type 4 places
     * the monthly order, and any other type does nothing.
     */
    private IItemListener listener = (data, type) -> {
        if (type == 0) {
            IntentUtils.startWebViewActivity(this, "https://www.company.example/sd/join-rules", "示例会员协议");
        } else if (type == 4) {
            ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107345", null);
            // The payload is cast unchecked to a raw `List`, so a type-4 event must carry a list
            // (or null) or this throws `ClassCastException`.
            List listHashMap = (List) data;
            // This loading dialog stays up until `getMonthPayInfo` closes it, on success or
            // failure.
            LoadingDialogUtil.show(HomeJoinDropMutualActivity.this);
            ReqPlaceOrderEntity reqPlaceOrderEntity = new ReqPlaceOrderEntity();
            reqPlaceOrderEntity.channel = "app_daikou10";
            reqPlaceOrderEntity.dkChannel = "_app_pay_sign_sdhz_daikou";
            reqPlaceOrderEntity.inviteCode = "";
            reqPlaceOrderEntity.platform = 3;
            reqPlaceOrderEntity.payType = 10;
            reqPlaceOrderEntity.userInfoType = 1;
            reqPlaceOrderEntity.insuranceId = "1";
            reqPlaceOrderEntity.proxyPayType = 1;
            reqPlaceOrderEntity.insurancePlanRel = 0;
            // Null here if the real-case-info callback has not yet delivered a pay entity.
            reqPlaceOrderEntity.amount = allPayAmount;
            // A null payload leaves `insuredUserList` at whatever the entity starts with.
            if (listHashMap != null) {
                reqPlaceOrderEntity.insuredUserList = listHashMap;
            }
            presenter.requestMonthPayInfo(reqPlaceOrderEntity);
        }
    };

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107338", null);
        // Registering this activity as the load listener routes the default view's refresh button
        // to `btnRefresh`.
        SDJoinMutualDefaultView.setLoadListener(this);
        SDJoinMutualDefaultView.setDefaultView(false, null);
        requestServiceData();
        if (selectedPeopleView != null) {
            selectedPeopleView.setItemListener(listener);
        }
        commonCustomerServiceView.getContextActivity(this);
        // Starts the page with no saved people selection; `onStop` repeats the same clearing.
        clearSelectedData();
    }

    /**
     * Does nothing when there is no presenter. The single loading dialog shown here is closed by
     * whichever of the pay-amount or real-case-info callbacks runs first.
     */
    private void requestServiceData() {
        if (presenter != null) {
            LoadingDialogUtil.show(this);
            presenter.requestWeChatPayAmount();
            presenter.requestTodayJoinNum();
            // The two string keys name the config entries the presenter fetches and are passed
            // through unchanged, as in `requestApolloRealCaseInfoData` below.
            presenter.requestApolloQuestionData("huzhu-fe-main", "hz_fe_toufang_throwIn_questions");
            presenter.requestJoinRealCaseData();
            presenter.requestApolloRealCaseInfoData("huzhu-fe-app-private", "sd_hz_real_case_info");
        }
    }

    @Override
    public HomeJoinMutualPresenter getPresenter() {
        return new HomeJoinMutualPresenter();
    }

    @Override
    public void getRequestWeChatPayAmountData(HashMap<String, String> amountMap, boolean isSuc, String msg) {
        LoadingDialogUtil.close();
        // Success needs the header view and a non-null map too. Otherwise the error view replaces
        // the scroll content and the toast falls back to a generic message when `msg` is empty.
        if (isSuc && homeJoinDropHeaderView != null && amountMap != null) {
            // Key "1" is the same entry `HomeJoinMutualShowReasonView.setReasonPay` reads as the
            // 18–50 bracket amount.
            amountMoney = amountMap.get("1");
            mutualJoinScrollview.setVisibility(View.VISIBLE);
            SDJoinMutualDefaultView.setVisibility(View.GONE);
            setKindPlanPay(amountMap);
        } else {
            SDJoinMutualDefaultView.setVisibility(View.VISIBLE);
            mutualJoinScrollview.setVisibility(View.GONE);
            SdToast.showNormal(TextUtils.isEmpty(msg) ? "服务异常，稍后再试" : msg);
        }
    }

    @Override
    public void goBackClick() {
        super.goBackClick();
        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107339", null);
    }

    /***
     * 获取今日加入丢钱互助人数的文案
     * @param todayJoinNUM
     * @param isSuc
     * @param msg
     */
    @Override
    public void getTodayJoinMutualNumData(String todayJoinNUM, boolean isSuc, String msg) {
        // A failed count also swaps in the error view, so it hides the page even if the pay-amount
        // call succeeded; question and case failures only toast.
        if (isSuc && todayJoinNUM != null && homeJoinDropHeaderView != null) {
            homeJoinDropHeaderView.setTodayJoinNum(todayJoinNUM);
        } else {
            SDJoinMutualDefaultView.setVisibility(View.VISIBLE);
            mutualJoinScrollview.setVisibility(View.GONE);
            SdToast.showNormal(TextUtils.isEmpty(msg) ? "服务异常，稍后再试" : msg);
        }
    }

    @Override
    public void getApolloQuestionData(List<JoinMutualQuestionEntity.QuestionsBean> questions, boolean isSuc, String msg) {
        if (isSuc && questions != null) {
            if (homeJoinMutualProblemView != null) {
                homeJoinMutualProblemView.setJoinMutualProblemList(questions);
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107347", null);
            }
        } else {
            SdToast.showNormal(TextUtils.isEmpty(msg) ? "服务异常，稍后再试" : msg);
        }
    }

    /**
     * 获取真实案例
     */
    @Override
    public void getApolloRealCaseInfoData(List<RealCaseEntity.RealCaseInfoListBean> realCaseInfoListBeans, List<String> imgStrList, HomeMutualPayInfoEntity entity, boolean isSuc, String msg) {
        // Closes the loading dialog from `requestServiceData` as well, since this may answer
        // before the pay-amount call.
        LoadingDialogUtil.close();
        if (isSuc) {
            // Pictures and pay info are applied only inside this branch, so a null case list also
            // skips them and leaves `allPayAmount` unset.
            if (realCaseInfoListBeans != null && JoinMutualRealCaseView != null) {
                JoinMutualRealCaseView.setRealCaseInfoList(realCaseInfoListBeans);
                if (imgStrList != null && homeJoinLayoutReasonView != null) {
                    homeJoinLayoutReasonView.setChooseDropReasonPictureUrl(imgStrList);
                }
                if (entity != null) {
                    // The only place `allPayAmount` is set; the type-4 order in the listener
                    // depends on it.
                    allPayAmount = entity.getMaxAmount();
                    //设置缴费接口数据
                    if (selectedPeopleView != null) {
                        selectedPeopleView.setPayInfo(entity);
                    }

                }
            }
        } else {
            SdToast.showNormal(TextUtils.isEmpty(msg) ? "服务异常，稍后再试" : msg);
        }
    }


    @Override
    public void getRealCaseData(JoinRealCaseEntity joinRealCaseEntity, boolean isSuc, String msg) {
        if (isSuc) {
            if (JoinMutualRealCaseView != null && joinRealCaseEntity != null) {
                JoinMutualRealCaseView.setRealCaseInfo(joinRealCaseEntity);
            }
        } else {
            SdToast.showNormal(TextUtils.isEmpty(msg) ? "服务异常，稍后再试" : msg);
        }
    }

    /***
     * 缴费获得下单的数据
     * @param placeOrderEntity
     * @param isSuc
     * @param msg
     */
    @Override
    public void getMonthPayInfo(PPlaceOrderEntity placeOrderEntity, boolean isSuc, String msg) {
        // Closes the dialog the type-4 listener branch opened; a reply without `payInfo` then ends
        // silently with no jump.
        LoadingDialogUtil.close();
        if (isSuc) {
            if (placeOrderEntity != null && placeOrderEntity.payInfo != null) {
                String payServiceOrderId = placeOrderEntity.payInfo.payServiceOrderId;
                String signature = placeOrderEntity.payInfo.signature;
                int unifiedOrderType = placeOrderEntity.payInfo.unifiedOrderType;
                //设置数据

                PaySrcEntity paySrcEntity = new PaySrcEntity();
                paySrcEntity.type = 2;
                paySrcEntity.orderIds = placeOrderEntity.orderIds;
                // The pay source, carrying the returned order ids, is registered with
                // `PayController` before the cashier opens.
                PayController.getInstance().addPaySrcEntity(paySrcEntity);

                //收银台路径
                String phonePayParam = CONCRACT_SIGNING + payServiceOrderId + "&signature=" + signature +

                        "&unifiedOrderType=" + unifiedOrderType;
                jumpPaySdk(phonePayParam);
            }
        } else {
            SdToast.showNormal(TextUtils.isEmpty(msg) ? "服务异常，稍后再试" : msg);
        }
    }

    /**
     * Rounding mode 0 is `BigDecimal.ROUND_UP` at scale 2, so "1234" becomes "12.34" and "1.5"
     * becomes "0.02". A non-numeric string throws `NumberFormatException`. A null amount shows as
     * an empty header amount.
     */
    private void setKindPlanPay(HashMap<String, String> payAmount) {
        if (!TextUtils.isEmpty(amountMoney)) {
            amountMoney = new BigDecimal(amountMoney).divide(new BigDecimal("100"), 2, 0).toString();
        }
        homeJoinDropHeaderView.setAmount(amountMoney == null ? "" : amountMoney);
        //设置原因页面数据
        if (homeJoinLayoutReasonView != null) {
            // The full map goes to the reason view, which converts its own three bracket values.
            homeJoinLayoutReasonView.setReasonPay(payAmount);
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.pay_succ_title;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mutual_aggregated_layout;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs whenever the page stops, including while the cashier page covers it, so the
        // selection is empty again on return.
        clearSelectedData();
    }

    private void clearSelectedData() {
        if (selectedPeopleView != null) {
            // Assumes `getSelectPeopleView()` returns a view; only `selectedPeopleView` itself is
            // null-checked.
            selectedPeopleView.getSelectPeopleView().clearSaveData();
        }
    }

    /**
     * 调用访问需要的参数
     */
    private void jumpPaySdk(String url) {
        // The bundle keys are the ones `PayWebActivity` reads: URL, title, cookie domains, cookie
        // map and user agent.
        Bundle bundle = new Bundle();
        bundle.putString("key_jump_url", url);
        bundle.putString("key_title", "收银台");
        String[] domainArr = new String[2];
        domainArr[0] = ".company.example";
        domainArr[1] = ".partner.example";
        bundle.putStringArray("key_cookie_Domain", domainArr);
        // Token, refresh token and the current time in milliseconds go into a `SerializableMap` so
        // the map can travel through `putSerializable`.
        Map<String, String> params = new HashMap<>();
        TokenManager tokenManager = TokenManager.getInstance();
        params.put("token", tokenManager.getToken());
        params.put("refreshToken", tokenManager.getRefreshToken());
        params.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(params);
        bundle.putSerializable("key_cookie_map", myMap);
        bundle.putString("key_ua", UserInfoUtil.getUserAgent());
        // Request code 1 is the one `onActivityResult` checks.
        PayWebActivity.startActivityForResult(this, bundle, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` for request 1 is handled. A missing `res_type` reads as 0. Value 2
        // toasts a payment failure, 3 toasts a cancellation, and every other value shows nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                int pay_code = data.getIntExtra("res_type", 0);
                switch (pay_code) {
                    case 2: {
                        SdToast.showNormal("支付失败，请重试");
                        break;
                    }
                    case 3: {
                        SdToast.showNormal("取消支付");
                        break;
                    }
                    default:
                        break;
                }

            }
        }
    }

    @Override
    public void btnRefresh() {
        // Reruns all five requests, including the loading dialog.
        requestServiceData();
    }
}
