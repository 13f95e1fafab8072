/*
 * Shows health-condition items for a JSON result that a caller passes in through
 * startResultActivity, together with an advertisement banner. handleIntent stores the JSON. init
 * then shows a loading dialog, asks the presenter for an advertisement and, through
 * getUnqualifiedData, sends the health-condition query built from that JSON. The presenter answers
 * through two ResultContract callbacks: getAdvertisementData loads the banner and keeps its target
 * URL for clicks, and getHealthyConditionInfo puts the returned items into a success container and
 * a fail container. Both the back button and the back key go to the main screen and finish this
 * activity.
 */
package com.fendetor.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.views.BlankEmptyView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.BaseActivity;
import com.fendetor.MApp;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.QueryHealthyConditionInfoEntity;
import com.fendetor.other.entity.GotoResultEntity;
import com.fendetor.other.presenter.ResultContract;
import com.fendetor.other.presenter.ResultPresenter;
import com.fendetor.pay.views.ShowHealthyConditionItem;
import com.fendetor.rock.R;
import com.util.GlideRoundTransform;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.SdToast;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身体不符合条件
 */

public class UnHealthyActivity extends BaseActivity<ResultPresenter> implements ResultContract.CallBack {

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.tv_quit_help_plan)
    TextView tvQuitHelpPlan;
    @BindView(R.id.tv_quit_mutual_desc)
    TextView tvQuitMutualDesc;
    @BindView(R.id.ll_show_healthy_fail)
    LinearLayout llShowHealthyFail;
    @BindView(R.id.ll_show_healthy_success)
    LinearLayout llHealthyConditionSuccess;
    @BindView(R.id.tv_healthy_success_disc)
    TextView tvHealthySuccessDisc;
    @BindView(R.id.iv_result_advertisement)
    ImageView ivAdvertisement;
    @BindView(R.id.result_success_emptyview)
    BlankEmptyView blankEmptyView;
    /**
     * Set by setAdvertisement; a banner click does nothing while this is empty or null.
     */
    private String targetUrl;
    /**
     * Raw JSON from the key_data extra. It stays null when the extra is absent, and
     * getUnqualifiedData then sends no query.
     */
    private String resultJson;

    @Override
    protected int getTitleResId() {
        return R.string.success_title_help_auth;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_layout;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    /**
     * The result string travels under key_data, the same key handleIntent reads. requestCode comes
     * back to the caller's onActivityResult together with the code set in onKeyDown.
     */
    public static final void startResultActivity(Activity context, String result, int requestCode) {
        Intent intent = new Intent(context, UnHealthyActivity.class);
        intent.putExtra("key_data", result);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        resultJson = intent.getStringExtra("key_data");
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER,
                "107331", null);
        if (presenter != null) {
            // getHealthyConditionInfo closes this dialog, or getUnqualifiedData when no health
            // query is sent; the advertisement callback leaves it open.
            LoadingDialogUtil.show(this);
            // The placement id goes to the presenter as given, and its answer arrives in
            // getAdvertisementData.
            presenter.requestAdvertisement("posad15748410279803956");
            getUnqualifiedData();
        }

    }

    @Override
    public ResultPresenter getPresenter() {
        return new ResultPresenter();
    }

    @OnClick({R.id.tv_quit_help_plan, R.id.iv_result_advertisement, R.id.tv_goto_sick_friend})
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quit_help_plan:
                OrderListActivity.startOrderListActivity(this, -1);
                break;
            case R.id.iv_result_advertisement:
                // targetUrl comes from the last successful advertisement answer, so a click before
                // that answer, or on an ad with no target, is ignored.
                if (!TextUtils.isEmpty(targetUrl)) {
                    SDLog.d(TAG, "[onViewOnClick] target url:" + targetUrl);
                    IntentUtils.startWebViewActivity(this, targetUrl, "示例应用");
                }
                break;
            case R.id.tv_goto_sick_friend:
                IntentUtils.startMainActivity(this, 0);
                break;
        }
    }

    @Override
    public void getAdvertisementData(AdvertisementEntity data, boolean isSuccess, String msg) {
        // A failed or empty answer hides the banner with INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        if (isSuccess && data != null) {
            setAdvertisement(data);
            ivAdvertisement.setVisibility(View.VISIBLE);
        } else {
            ivAdvertisement.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getHealthyConditionInfo(QueryHealthyConditionInfoEntity healthyConditionEntity, boolean isSuccess, String msg) {
        // Closed before the outcome is checked, so the loading dialog ends on success and failure
        // alike.
        LoadingDialogUtil.close();
        if (isSuccess) {
            // A successful answer with no items returns early and leaves both containers hidden.
            if (healthyConditionEntity.getConfirmResultList() == null || healthyConditionEntity.getConfirmResultList().size() <= 0) {
                return;
            }
            // Status 1 items go to the success container and status 2 items to the fail container;
            // any other status is skipped. For statuses [1, 2, 1], the success container gets two
            // item views and the fail container gets one, and each container is shown once it
            // holds an item.
            for (QueryHealthyConditionInfoEntity.ConfirmResultListBean healthyBean : healthyConditionEntity.getConfirmResultList()) {
                if (healthyBean.getConfirmStatus() == 1) {
                    ShowHealthyConditionItem showHealthyConditionItem = new ShowHealthyConditionItem(this);
                    showHealthyConditionItem.setData(healthyBean);
                    llHealthyConditionSuccess.addView(showHealthyConditionItem);
                    llHealthyConditionSuccess.setVisibility(View.VISIBLE);
                    tvQuitMutualDesc.setVisibility(View.VISIBLE);
                    tvHealthySuccessDisc.setVisibility(View.VISIBLE);
                } else if (healthyBean.getConfirmStatus() == 2) {
                    ShowHealthyConditionItem showHealthyConditionItem = new ShowHealthyConditionItem(this);
                    showHealthyConditionItem.setData(healthyBean);
                    llShowHealthyFail.addView(showHealthyConditionItem);
                    llShowHealthyFail.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Falls back to a fixed message when the server sends none.
            SdToast.showNormal(TextUtils.isEmpty(msg) ? "服务异常，稍后再试" : msg);
        }
    }

    /**
     * Reads an image URL from the insu_pic key of the JSON in materialValue and loads it into the
     * banner with a center crop followed by a rounded transform. A JSON error is only printed. The
     * target URL is stored afterward either way, so the banner can still be clickable without an
     * image.
     */
    private void setAdvertisement(AdvertisementEntity data) {
        String materialValue = data.getMaterialValue();
        if (!TextUtils.isEmpty(materialValue)) {
            try {
                JSONObject advertisementObject = new JSONObject(materialValue);
                String picUrl = advertisementObject.optString("insu_pic");
                if (!TextUtils.isEmpty(picUrl)) {
                    // DiskCacheStrategy.ALL keeps both the original and the transformed image on
                    // disk, and thumbnail(0.5f) shows a half-size copy while the full image loads.
                    Glide.with(MApp.getInstance())
                            .load(picUrl)
                            .transform(new BitmapTransformation[]{new CenterCrop(this), new GlideRoundTransform(this, 16)})
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.5f)
                            .dontAnimate()
                            .crossFade()
                            .into(ivAdvertisement);
                }
                SDLog.d(TAG, "[setAdvertisement] pic url:" + picUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        targetUrl = data.getTargetUrl();
    }


    /**
     * Switches the empty view to its error state with msg as the tip; its refresh button sends the
     * health query again through getUnqualifiedData.
     */
    private void initErrStatus(String msg) {
        blankEmptyView.showErrorState();
        blankEmptyView.setErrorTips(msg);
        blankEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                blankEmptyView.showErrorState();
                getUnqualifiedData();
            }
        });
    }

    /**
     * Sends the order-confirm part of the payload, re-serialised to JSON, along with the test code
     * as a string. No request is made when resultJson or paramsToApp is null. Malformed JSON
     * makes Gson throw JsonSyntaxException, which is not caught here.
     */
    private void getUnqualifiedData() {
        if (resultJson != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<GotoResultEntity>() {
            }.getType();
            GotoResultEntity gotoResultEntity = gson.fromJson(resultJson, type);
            if (gotoResultEntity != null && gotoResultEntity.getParamsToApp() != null) {
                String conformityJson = gson.toJson(gotoResultEntity.getParamsToApp().getOrderConfirmReqJson());
                // Returning here skips the close below, so the dialog stays up until
                // getHealthyConditionInfo answers.
                presenter.conformityHealthyInfo(conformityJson, String.valueOf(gotoResultEntity.getParamsToApp().getTestCode()));
                return;
            }
        }
        // Reached when there is no JSON or it lacks paramsToApp. No request is pending, so the
        // dialog opened in init is closed here.
        LoadingDialogUtil.close();
    }

    /**
     * Back leads to the main screen instead of returning to the previous activity.
     */
    @Override
    public void onBackPressed() {
        IntentUtils.startMainActivity(this, 0);
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 0 is RESULT_CANCELED, which the caller of startResultActivity receives. The key
            // event still goes on to the superclass after finish.
            setResult(0);
            IntentUtils.startMainActivity(this, 0);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
