/*
 * Turns callbacks from the WeChat SDK into app actions inside a transparent activity. initLast
 * creates and registers the API and passes it the launching intent. onNewIntent passes later
 * intents to that same API, so initLast must run first. The SDK then calls onReq or onResp. A
 * successful auth response yields a code that login sends to the presenter, as a login or a bind
 * depending on the static LoginType, while share and mini-program responses end with a toast or by
 * closing.
 */
package com.fendetor.rock.wxapi;

import android.content.Intent;

import com.common.Global;
import com.google.gson.Gson;
import com.zenvotia.account.contract.WXContract;
import com.zenvotia.account.presenter.WXPresenter;
import com.zenvotia.paylib.utils.PayJumpUtil;
import com.fendetor.base.BaseActivity;
import com.fendetor.rock.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.SDLog;

public class WXEntryActivity extends BaseActivity<WXPresenter> implements WXContract.View, IWXAPIEventHandler {
    public final static String TAG = "WXEntryActivity";
    /**
     * Static, so one value is shared by every instance and kept until reassigned; it starts as
     * LOGIN and is read only when an auth response succeeds.
     */
    public static LoginEnum LoginType = LoginEnum.LOGIN;

    private IWXAPI api;

    public enum LoginEnum {
        LOGIN,
        BIND//绑定
    }

    @Override
    protected int getLayoutId() {
        return R.layout.transparent_layout;
    }

    @Override
    public void destroyView() {
        finish();
    }

    @Override
    protected void onNetworkConnected() {

    }

    @Override
    protected void initLast() {
        super.initLast();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // handleIntent reads the SDK data carried by the intent and dispatches it to onReq or
        // onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest delivery when this activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public WXPresenter getPresenter() {
        return new WXPresenter();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // A message pushed from WeChat opens the payment success page; every request, of any type,
        // then closes the activity.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            PayJumpUtil.jumpToSucc();
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        SDLog.d(TAG, "[onResp] wechat call back:" + baseResp.getType());
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only denied and cancelled auth close the activity here; on success it stays open
            // while login runs, and any other error code matches no case and leaves it open.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Global.showToast("\u6388\u6743\u5931\u8d25");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Global.showToast("\u53d6\u6d88\u6388\u6743\u767b\u5f55");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //微信授权成功
                    login(baseResp);
                    break;
            }
        }

        // A separate chain checked after the auth block; an auth response matches none of these
        // types, so it is not handled twice.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            int errCode = baseResp.errCode;
            finish();
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            SDLog.d(TAG, "[onResp] wechat pay \u652f\u4ed8\u56de\u8c03");
            if (baseResp.errCode == 0) {
                SDLog.d(TAG, "[onResp] paySucc");
            } else {
                SDLog.d(TAG, "[onResp] payError");
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            if (baseResp instanceof WXLaunchMiniProgram.Resp) {
                SDLog.d(TAG, "[onResp] \u6253\u5f00\u5c0f\u7a0b\u5e8f"+ "extraData:" + ((WXLaunchMiniProgram.Resp) baseResp).extMsg +
                        " errCode:" + baseResp.errCode + " errStr:" + baseResp.errStr);
                // ERR_OK keeps the activity open; the three listed errors toast the SDK's error
                // text and close; any other code does nothing.
                switch (baseResp.errCode){
                    case BaseResp.ErrCode.ERR_OK://成功
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://点击返回
                    case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝授权
                    case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败
                        showToast(baseResp.errStr);
                        finish();
                        break;
                }
            }
        }

    }

    /**
     * Gets the auth code by serializing the runtime response with Gson and reading it back as
     * WXBaseRespEntity, whose getCode returns the code field. Any exception is printed and
     * swallowed, so neither presenter call happens and the activity stays open.
     */
    private void login(BaseResp baseResp){

        try {
            String str = new Gson().toJson(baseResp);
            WXBaseRespEntity weChatLoginSuccess = new Gson().fromJson(str, WXBaseRespEntity.class);
            String code = weChatLoginSuccess.getCode();

            switch (LoginType) {
                case LOGIN:
                    presenter.loginWithWX(code, "2");
                    break;
                //绑定微信
                case BIND:
                    presenter.bindWithWX(code, "2");
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void inBindResult(boolean result) {

    }

    @Override
    public void bindWxResult(boolean result) {

    }

}
