/*
 * Receives WeChat payment results and moves the user to the matching page. onCreate creates the
 * API and passes it the launching intent, and onNewIntent does the same for later intents. onResp
 * maps the result code to a page jump, a toast title and a success flag. A success with a pending
 * order from PayController shows a loading dialog and opens a result screen after 1200 ms;
 * otherwise the title is toasted and the activity closes after 1000 ms. Other responses close it
 * at once, and onDestroy dismisses both dialogs.
 */
package com.fendetor.rock.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.common.Global;
import com.common.dialog.CfmDialog;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.paylib.utils.PayJumpUtil;
import com.fendetor.base.BaseActivity;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.entity.HomeRefreshEvent;
import com.fendetor.pay.PaySuccActivity;
import com.fendetor.pay.controller.PayController;
import com.fendetor.pay.entity.PaySrcEntity;
import com.fendetor.pay.entity.VPayResultEntity;
import com.fendetor.rock.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.SdToast;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    private CfmDialog mDialogCfm;

    @Override
    protected int getLayoutId() {
        return R.layout.transparent_half_layout;
    }

    @Override
    protected void onNetworkConnected() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged; unlike responses, they leave the activity open.
        SDLog.d(className2, "[onReq]");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        SDLog.d(className2, "[onResp]");
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String title = "";
            boolean paySucc = false;
            // 0 jumps to the success page, sets the success title and flag and posts a home
            // refresh; -2 jumps to the cancel page with the cancel title; -1 toasts at once and
            // jumps to the fail page, leaving title empty; any other code only sets the error
            // title.
            if (baseResp.errCode == 0) {
                PayJumpUtil.jumpToSucc();
                title = "\u652f\u4ed8\u6210\u529f";
                paySucc = true;
                HomeRefreshEvent.post(1);
            } else if (baseResp.errCode == -2) {
                PayJumpUtil.jumpToCannel();
                title = "\u53d6\u6d88\u652f\u4ed8";
            } else if (baseResp.errCode == -1) {
                SdToast.showNormal("\u652f\u4ed8\u9519\u8bef");
                PayJumpUtil.jumpToFail();
            } else {
                title = "\u652f\u4ed8\u9519\u8bef";
            }

            // Only a successful payment with a recorded last order opens a result page. The
            // order is taken (popped) once here; the loading dialog stays up for 1200 ms.
            PaySrcEntity lastOne = paySucc ? PayController.getInstance().getLastOne() : null;
            // lastOne is captured by the lambda, so the delayed task works on the order read here
            // even if the controller's state changes meanwhile.
            if (lastOne != null) {
                LoadingDialogUtil.show(this);
                Global.post2UIDelay(() -> {
                    VPayResultEntity vPayResultEntity = new VPayResultEntity();
                    vPayResultEntity.amt = lastOne.amt;
                    vPayResultEntity.orderId = lastOne.orderIds;

                    if (lastOne != null) {
                        LoadingDialogUtil.close();
                        // Type 1 opens a web page; types 2 and 3000 open PaySuccActivity with
                        // mType 1 or 3000, the latter also carrying the order list; any other type
                        // opens nothing.
                        switch (lastOne.type) {
                            case 1:
                                vPayResultEntity.mType = 3;
                                IntentUtils.gotoWebViewActivity(this,
                                        "https://www.mutual-aid.example/sd/me/health-notification-confirm?channel=wx_h5_menu",
                                        "\u793a\u4f8b\u5e73\u53f0");
                                break;
                            case 2:
                                vPayResultEntity.mType = 1;
                                PaySuccActivity.startPaySuccActivity(this, vPayResultEntity, -1);
                                break;
                            case 3000:
                                vPayResultEntity.orderList = lastOne.orderList;
                                vPayResultEntity.mType = 3000;
                                PaySuccActivity.startPaySuccActivity(this, vPayResultEntity, -1);
                                break;
                        }
                    }
                    // Runs for every order type, so the activity always closes after the delay.
                    finish();
                }, 1200);

            } else {
                SdToast.showNormal(title);
                Global.post2UIDelay(this::finish, 1000);
            }

        } else {
            finish();
        }
    }

    /**
     * Shows a non-cancellable confirm dialog, replacing any earlier one. The listener ignores
     * which button was pressed. On success it maps order type 1 to mType 1 and type 2 to mType 3
     * before opening PaySuccActivity, and in every case it dismisses the dialog and closes the
     * activity.
     */
    private void showDialogCfm(String message, boolean paySucc) {
        // Dismissing first keeps one dialog at a time; otherwise the old one would lose its only
        // reference while still showing.
        hideDialogCfm();
        mDialogCfm = new CfmDialog(this, R.style.MyDialogBg);
        mDialogCfm.setMCancleAble(false);
        mDialogCfm.show();
        mDialogCfm.setContents(message);
        mDialogCfm.setInfo("\u786e\u8ba4\u6846", "\u53d6\u6d88", "\u786e\u8ba4");
        mDialogCfm.setItemListener((dialog, which) -> {
            if (paySucc) {
                PaySrcEntity lastOne = PayController.getInstance().getLastOne();
                VPayResultEntity vPayResultEntity = new VPayResultEntity();
                vPayResultEntity.amt = lastOne.amt;
                if (lastOne != null) {
                    if (lastOne.type == 1) {
                        vPayResultEntity.mType = 1;
                    } else if (lastOne.type == 2) {
                        vPayResultEntity.mType = 3;
                    }
                }
                PaySuccActivity.startPaySuccActivity(this, vPayResultEntity, -1);
            }
            hideDialogCfm();
            finish();
        });
    }

    private void hideDialogCfm() {
        if (mDialogCfm != null) {
            mDialogCfm.dismiss();
            // Clearing the field makes repeat calls, such as the one from onDestroy, do nothing.
            mDialogCfm = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly and returns true, so the default back handling does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDialogCfm();
        hideLoadDialog();
    }
}
