/*
 * Runs the cashier screen, which takes a CashierEntity from the launching intent, shows its
 * product name and amount, and sends a pay request through CashierPresenter. The presenter answers
 * through payWithType with pay info, or through entrustweb with a signing URL, and both hand off
 * to WXManager's presenter. Unified order types 1 and 2 turn on entrust mode: the manual panel is
 * hidden and the request is sent at once. Any other type waits for a tap on submit. The result
 * comes back later as a PayEvent on EventBus, which is registered in setupToolbar and unregistered
 * in onDestroy; it opens a success or failure page and then closes the screen.
 */
package com.fendetor.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.common.utils.PermissionUtil;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.paylib.entity.PayEvent;
import com.zenvotia.paylib.entity.PayResult;
import com.zenvotia.webview.common.WebViewUtils;
import com.fendetor.BaseActivity;
import com.fendetor.auth.AuthActivity;
import com.fendetor.pay.entity.CashierEntity;
import com.fendetor.rock.R;
import com.fendetor.widget.dialog.CommonDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierActivity extends BaseActivity<CashierPresenter> implements CashierContract.View {


    /**
     * Value of Message.what that MyHandler acts on; its obj must then be a result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Stores the entity under the "entity" key that handleIntent reads back with
     * getParcelableExtra, so CashierEntity has to be Parcelable to arrive.
     */
    public static void startActivity(Activity activity, CashierEntity entity) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.rb_wxPay)
    RadioButton mRbWxPay;
    @BindView(R.id.tv_summit)
    TextView mTvSummit;

    @BindView(R.id.ll_manual)
    View mLlManual;
    @BindView(R.id.ll_entrust)
    View mllEntrust;
    @BindView(R.id.rg)
    RadioGroup mRg;

    /**
     * Page opened by jumpToSucc; when it is empty, AuthActivity opens instead.
     */
    private String mSuccUrl;

    /**
     * Page opened by jumpToFail; when it is empty, the screen just closes.
     */
    private String mFailUrl;
    /**
     * Chooses the request in onSummit and, through mEntrust, the layout mode.
     */
    private int mUnifiedOrderType;

    /**
     * 0. 普通交易，1签约完代扣，2. 签约代扣
     */
    private boolean mEntrust;

    @Nullable
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Without an entity nothing can be paid, so the screen shows a toast and closes before any
        // field is derived from it.
        entity = intent.getParcelableExtra("entity");
        if (entity == null) {
            SdToast.showNormal("支付数据为空，请稍后重试");
            finish();
            return;
        }
        mUnifiedOrderType = entity.getUnifiedOrderType();
        mSuccUrl = entity.getRedirect_url();
        mFailUrl = entity.getFail_url();
        // Only types 1 and 2 set entrust mode: type 2 gives true and a hidden manual panel, while
        // type 0 or 5 gives false.
        mEntrust = mUnifiedOrderType == PAY_AFTER_SIGN || mUnifiedOrderType == PAY_IS_SIGNING;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reapplies the panel mode from the current mEntrust and, in entrust mode, sends a new
        // request.
        enTrust();
    }

    @Override
    public void goBackClick() {
        // The toolbar back button goes through the same confirm dialog as the hardware back key.
        detainment();
    }

    /**
     * Shows either the manual panel or the entrust panel. In entrust mode it forces the pay option
     * on and calls onSummit without verify or a tap.
     */
    private void enTrust() {
        mLlManual.setVisibility(mEntrust ? View.GONE : View.VISIBLE);
        mllEntrust.setVisibility(mEntrust ? View.VISIBLE : View.GONE);
        if (mEntrust) {
            mRbWxPay.setChecked(true);
            onSummit();
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // Registering before enTrust means the subscriber already exists when entrust mode sends
        // its request.
        EventBus.getDefault().register(this);
        enTrust();
        SoutUtil.sout("current_page", "native-source-CashierActivity");
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // With no entity, both labels show "--" placeholders. Otherwise the amount gets a 元
        // suffix, so "12.50" shows as "12.50元".
        if (entity != null) {
            mTvName.setText(StringUtils.isEmptyDef(entity.getProductName(), ""));
            mTvMoney.setText(StringUtils.isEmptyDef(entity.getPayAmount(), "") + "元");
        } else {
            mTvName.setText("--");
            mTvMoney.setText("-- 元");
        }
    }

    /**
     * Asks PermissionUtil for the given permissions; neither callback acts on the outcome.
     */
    private void reqPermission(String... permisssions) {
        PermissionUtil.dynamicAskForPermission(new PermissionUtil.PermissionCallback() {
            @Override
            public void askPermissionFail() {

            }

            @Override
            public void askPermissionSucceed() {

            }
        }, permisssions);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getTitleResId() {
        return R.string.pay_cashier;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier;
    }


    @OnClick({R.id.tv_summit})
    public void onClick(View view) {

        // Ignores a second tap on the same view within 500 ms of the last accepted tap;
        // OnMultiClickUtils holds the timing.
        if (OnMultiClickUtils.isFastClick(view.hashCode()))
            return;

        switch (view.getId()) {
            case R.id.tv_summit:
                // Manual submits must pass verify. Entrust submits from enTrust skip this path.
                if (verify()) {
                    onSummit();
                }
                break;
        }
    }

    private CashierEntity entity;

    /**
     * The single pay option is the only accepted method; if it is unchecked, this shows a toast
     * and returns false.
     */
    public boolean verify() {

        if (!mRbWxPay.isChecked()) {
            SdToast.showNormal("请选择支付方式");
            return false;
        }

        return true;
    }

    /**
     * 组装支付参数，并按统一下单类型发起请求
     */
    private void onSummit() {

        // checkType becomes 1 only here, so payWithType acts only after a submit in which the
        // option was checked or entrust mode was on.
        final HashMap<String, String> map = new HashMap<>();

        if (mRbWxPay.isChecked() || mEntrust) {
            checkType = 1;
            map.put("payType", "1");
        }

        // Relies on entity having been set by handleIntent, which closes the screen when it is
        // missing.
        map.put("payServiceOrderId", entity.getPayServiceOrderId());
        map.put("signature", entity.getSignature());
        map.put("unifiedOrderType", entity.getUnifiedOrderType() + "");
        // Type 1 goes to afterSignPayReq and type 2 to singingPayReq, both with returnApp "3".
        // Type 0 and any other value go to normalPay, so a type 5 entity is sent as a normal
        // payment with unifiedOrderType "5".
        switch (mUnifiedOrderType) {
            case PAY_AFTER_SIGN:
                map.put("returnApp", "3");
                presenter.afterSignPayReq(map);
                break;
            case PAY_IS_SIGNING:
                map.put("returnApp", "3");
                presenter.singingPayReq(map);
                break;
            case 0:
            default:
                presenter.normalPay(map);
                break;
        }
    }

    /**
     * Stays 0 until onSummit sets it to CHECK_WXPAY.
     */
    private int checkType;

    /**
     * CHECK_WXPAY and PAY_AFTER_SIGN share the value 1 but are compared against different fields:
     * checkType and mUnifiedOrderType.
     */
    private static final int CHECK_WXPAY = 1;
    private static final int PAY_AFTER_SIGN = 1;
    private static final int PAY_IS_SIGNING = 2;

    /**
     * Receives pay info from a normal or signing request. If WXManager reports the app installed,
     * payment starts there. If not, entrust mode closes the screen, while manual mode stays open
     * with no message.
     */
    @Override
    public void payWithType(PayInfoEntity.PayInfoBean bean) {

        if (checkType == CHECK_WXPAY) {
            if (WXManager.getWXPresenter().wxInstalled()) {
                WXManager.getWXPresenter().wxPay(bean);
            } else if (mEntrust) {
                finish();
            }
        }
    }

    /**
     * Opens the signing URL from afterSignPayReq through WXManager; if the app is not installed,
     * nothing happens and the screen stays.
     */
    @Override
    public void entrustweb(String url) {
        if (WXManager.getWXPresenter().wxInstalled()) {
            WXManager.getWXPresenter().entrustWeb(url);
        }
    }

    @Override
    public CashierPresenter getPresenter() {
        // Builds a fresh CashierPresenter on each call.
        return new CashierPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here, and the dialog decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            detainment();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a confirm dialog that a tap outside cannot dismiss. The leave button (negative
     * listener) finishes the activity unless it is already finishing. The continue button
     * (positive listener) only closes the dialog.
     */
    public void detainment() {

        final CommonDialog dialog = new CommonDialog(this);
        dialog.setCancelOnTouchOutside(false);
        dialog.setTitleStr("确认要离开收银台？")
                .setContent(getString(R.string.pay_cashier_return))
                .setLeftButton("确认离开")
                .setRightButton("继续支付")
                .setGravity(0)
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!isFinishing()) {
                            finish();
                        }
                    }
                })
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayEvent event) {

        // Type 1 leads to the success path and type 2 to the failure path; any other type is
        // ignored and the screen stays open.
        switch (event.getType()) {
            case 1:
                jumpToSucc();
                break;
            case 2:
                jumpToFail();
                break;
        }
    }

    private void jumpResultUrl(String title, String url) {

        // Opens url in a web view with the given title; an empty url opens nothing.
        if (!StringUtils.isEmpty(url)) {
            WebViewUtils.startWebView(this, url, title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupToolbar.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the success page if there is one, or else AuthActivity. Either way the cashier
     * finishes, so going back from the next screen skips it.
     */
    public void jumpToSucc() {

        if (!StringUtils.isEmpty(mSuccUrl)) {
            jumpResultUrl(getString(R.string.pay_succ), mSuccUrl);
        }else {
            AuthActivity.startAuthActivity(this);
        }
        finish();
    }

    /**
     * Opens the failure page if one is set, then always finishes.
     */
    public void jumpToFail() {

        if (!StringUtils.isEmpty(mFailUrl)) {
            jumpResultUrl(getString(R.string.pay_fail), mFailUrl);
        }
        finish();
    }



    /**
     * Receives SDK_PAY_FLAG messages and turns their result maps into jumpToSucc or jumpToFail.
     */
    MyHandler handler = new MyHandler(this);

    /**
     * Holds the activity only through a WeakReference, so a message handled after the activity has
     * been collected does nothing.
     */
    @SuppressLint("HandlerLeak")
    static class MyHandler extends Handler {
        WeakReference<CashierActivity> activityRef;

        public MyHandler(CashierActivity activity) {

            activityRef = new WeakReference<CashierActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            CashierActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            SdToast.showNormal(activity.getString(R.string.pay_succ));
                            activity.jumpToSucc();
                        } else {
                            // 6001 为用户取消支付，其余按支付失败处理
                            if (TextUtils.equals(resultStatus, "6001")) {
                                // A user cancel and any other failure differ only in the toast;
                                // both leave through jumpToFail.
                                SdToast.showNormal("用户取消支付");
                                activity.jumpToFail();
                            } else {
                                SdToast.showNormal("支付失败");
                                activity.jumpToFail();
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

}
