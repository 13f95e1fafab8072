/*
 * Hosts a two-step phone login plus a WX login. The phone fragment's listener checks the number
 * and the agreement, then asks CodePrsenter for a code. verifySuccess then swaps in
 * LoginFragmentCode, whose listener resends codes, logs in through LoginPresenter or opens the KF
 * dialog. Both a phone login (loginSuccess) and a type 0 LoginEvent store the UserInfo in
 * LoginManager and ask UserInfoPresenter for the profile, and onRspUserInfo ends the flow. A
 * loading dialog is shown before each request and closed in the matching callback, and EventBus
 * registration in setupToolbar is paired with unregistration in onDestroy.
 */
package com.fendetor.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.Global;
import com.common.IItemListener;
import com.common.dialog.DialogKF;
import com.zenvotia.account.JiYanModule;
import com.zenvotia.account.contract.CodeContract;
import com.zenvotia.account.contract.LoginContract;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.presenter.CodePrsenter;
import com.zenvotia.account.presenter.LoginPresenter;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.business.weixin.presenter.WXPresenter;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.fendetor.BaseActivity;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.entity.UserInfoV2Entity;
import com.fendetor.http.rsp.PUserInfoEntity;
import com.fendetor.main.entity.BKFEntity;
import com.fendetor.manager.DataManager;
import com.fendetor.manager.LoginManager;
import com.fendetor.mine.presenter.UserInfoContract;
import com.fendetor.mine.presenter.UserInfoPresenter;
import com.fendetor.other.BindMobileActivity;
import com.fendetor.rock.R;
import com.fendetor.rock.wxapi.WXEntryActivity;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.StrUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/loginModule/act/login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements CodeContract.View, LoginContract.View, UserInfoContract.CallBack {

    private final String TAG = getClass().getSimpleName();
    /**
     * Static, so it is shared by every instance; this class only clears it, in onDestroy.
     */
    public static boolean isLock;


    private JiYanModule mJiYanModule;
    /**
     * The KF dialog on screen, or null; showDialogKF and hideDialogKF keep at most one open.
     */
    private DialogKF mDialogKF;
    private IItemListener mPhoneListener;
    /**
     * First step, created in setupToolbar; its getInputPhone also supplies the number shown on the
     * code step.
     */
    private LoginFragmentPhone mFragmentPhone;
    private UserInfoPresenter mUInfoPresenter;


    /**
     * Second step; stays null until the first successful code request, which is why loginFailed
     * and jump2NextLoginPage check for null.
     */
    private LoginFragmentCode mFragmentCode;
    private CodePrsenter mPersenterCode;
    private IItemListener mCodeListener;


    @Override
    public BasePresenter[] addCommonPresenter() {
        // These two presenters are only assigned here, so the listeners and callbacks that use
        // them rely on this having run first.
        mPersenterCode = new CodePrsenter();
        mUInfoPresenter = new UserInfoPresenter();
        return new BasePresenter[]{mPersenterCode, mUInfoPresenter};
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // Both steps are added under the same tag, so the code step later replaces this one in the
        // same place.
        LoginFragmentPhone fragmentPhone = mFragmentPhone = LoginFragmentPhone.newInstance();
        mFragmentPhone.setListener(mPhoneListener);
        replaceFragment(fragmentPhone, "LoginFragment");
        initJiYanModule(this);
        //微信登录
        WXManager.createInstance(new WxInfo("YOUR_WECHAT_APP_ID", "wechat_sdk"));
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // a reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    private void initJiYanModule(Activity activity) {
        mJiYanModule = new JiYanModule();
    }

    public LoginActivity() {
        // Handles the phone step: type 1 asks for a code, type 2 starts WX login, and any other
        // type is ignored.
        mPhoneListener = (item, type) -> {
            if (type == 1) {
                String phone = mFragmentPhone.getInputPhone();
                // Checks run in order and stop at the first failure with its own toast, so an
                // empty number never reaches the format or agreement check.
                if (TextUtils.isEmpty(phone)) {
                    Global.showToast(getResources().getString(R.string.login_phone_empty));
                    return;
                }
                if (!StrUtil.isPhoneLegel(phone)) {
                    Global.showToast(getResources().getString(R.string.login_phone_legel));
                    return;
                }
                //get phone verify code
                if (!mFragmentPhone.isAgree()) {
                    Global.showToast(getResources().getString(R.string.login_protocal_tips));
                    return;
                }
                // The same source value "1" is sent when the code step asks for a resend.
                String src = "1";
                String loading = getResources().getString(R.string.login_verifycode_ing);
                // Closed again by verifySuccess, verifyFail or getJiYan.
                LoadingDialogUtil.show(LoginActivity.this, loading);
                mPersenterCode.getVerifyRequest(src, phone);
            } else if (type == 2) {
                if (!mFragmentPhone.isAgree()) {
                    Global.showToast(getResources().getString(R.string.login_protocal_tips));
                    return;
                }
                //wx login
                WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.LOGIN;
                // Runs after the shared static mode has been set to LOGIN, so the mode is in place
                // before the WX request goes out.
                loginToWx();
            }
        };

        // Handles events from LoginFragmentCode, whose SRC_ constants give the types: 1 resends
        // the code for the phone passed as item, 2 logs in with a BPhoneCodeEntity, 3 opens the KF
        // dialog.
        mCodeListener = new IItemListener() {
            @Override
            public void onItemClick(Object item, int type) {
                if (type == 1) {
                    String phone = (String) item;
                    // An empty phone is dropped silently, with no loading dialog shown.
                    if (!TextUtils.isEmpty(phone)) {
                        String src = "1";
                        String loading = Global.getContext().getResources().getString(R.string.login_loading);
                        LoadingDialogUtil.show(LoginActivity.this, loading);
                        mPersenterCode.getVerifyRequest(src, phone);
                    }
                } else if (type == 2) {
                    // The instanceof check skips anything that is not a phone and code pair
                    // instead of failing on the cast.
                    if (item instanceof LoginFragmentCode.BPhoneCodeEntity) {
                        LoginFragmentCode.BPhoneCodeEntity entity = (LoginFragmentCode.BPhoneCodeEntity) item;
                        // Closed by loginFailed or, once loginSuccess has asked for the profile,
                        // by onRspUserInfo.
                        LoadingDialogUtil.show(LoginActivity.this);
                        VirtualKeyUtils.closeKeyBord(LoginActivity.this);
                        // presenter comes from getPresenter; the outcome arrives in loginSuccess
                        // or loginFailed.
                        presenter.loginWithPhone("SDHZ", entity.phone, entity.code);
                    }
                } else if (type == 3) {
                    showDialogKF();
                }
            }
        };
    }

    private void loginToWx() {
        // If WXManager has no presenter the tap does nothing and no message is shown.
        WXPresenter wxPresenter = WXManager.getWXPresenter();
        if (wxPresenter != null) {
            wxPresenter.loginWX();
        }
    }

    /**
     * Delivered on the main thread because the handler shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        SDLog.d(TAG, "[onLoginEvent] event:" + event.type + " userInfo:" + event.userInfo);
        // Only type 0 is handled, so the type 2 event this class posts in onRspUserInfo is ignored
        // here and does not loop back.
        if (event.type == 0) {
            LoadingDialogUtil.show(LoginActivity.this);
            UserInfo userInfo = event.userInfo;
            LoginManager.getInstance().setUserInfo(userInfo);
            // Same path as loginSuccess: the reply arrives in onRspUserInfo.
            mUInfoPresenter.reqUserInfo(getContext());
        }
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static flag when this screen is destroyed.
        isLock = false;
        EventBus.getDefault().unregister(this);
        // Dismisses a KF dialog that is still open so it is not left attached to a destroyed
        // window.
        hideDialogKF();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back always closes the screen as cancelled; returning true consumes the key, so the
            // base handler never sees it.
            case KeyEvent.KEYCODE_BACK: {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
            return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loginSuccess() {
        //login success, request user info and save
        UserInfo userInfo = UserInfoUtils.getUserInfo();
        // Mirrors the UserInfo from UserInfoUtils into LoginManager before asking for the full
        // profile; onRspUserInfo reads it back from there.
        LoginManager.getInstance().setUserInfo(userInfo);
        mUInfoPresenter.reqUserInfo(getContext());
    }

    @Override
    public void loginFailed(String msg) {
        LoadingDialogUtil.close();
        // A null or empty message falls back to the generic login error text.
        String err = TextUtils.isEmpty(msg) ? getResources().getString(R.string.login_err) : msg;
        Global.showToast(err);
        // Clears the code input so a new code can be typed; while still on the phone step there is
        // nothing to reset.
        if (mFragmentCode != null) {
            mFragmentCode.reset();
        }
    }

    @Override
    public void verifySuccess() {
        LoadingDialogUtil.close();
        SDLog.d(TAG, "[verifySucc]");
        jump2NextLoginPage();
    }

    private void jump2NextLoginPage() {
        // The first success creates the code step with the number typed on the phone step; later
        // successes come from resends on the code step, so only its countdown restarts.
        if (mFragmentCode == null) {
            mFragmentCode = LoginFragmentCode.newInstance(mFragmentPhone.getInputPhone());
            mFragmentCode.setListener(mCodeListener);
            replaceFragment(mFragmentCode, "LoginFragment");
        } else {
            mFragmentCode.resetTimer();
        }
    }

    @Override
    public void getJiYan(String data) {
        // Closes the loading dialog opened before the code request.
        LoadingDialogUtil.close();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cryptoMobile", data);
        params.put("bizType", "1");
        params.put("clientType", "native");
    }

    @Override
    public void verifyFail() {
        LoadingDialogUtil.close();
        SDLog.d(TAG, "[verifyFaild]");
        Global.showToast(getResources().getString(R.string.login_verify_error));
    }

    @Override
    public void onUpdateSucc(boolean b, String msg) {
        //do nothing
    }

    @Override
    public void onRspUserInfo(PUserInfoEntity info, boolean succ, String msg) {
        LoadingDialogUtil.close();
        // A failed request, or a screen already finishing, ends here with the server message and
        // the UserInfo left as stored.
        if (!succ || isFinishing()) {
            Global.showToast(msg);
            return;
        }
        String success = getResources().getString(R.string.login_succ);
        Global.showToast(success);
        // Read back from LoginManager, where loginSuccess or onLoginEvent stored it before the
        // request.
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        if (succ) {
            // Copies the four profile fields into the V2 entity kept by LoginManager.
            UserInfoV2Entity entity = new UserInfoV2Entity();
            entity.imgUrl = info.headImgUrl;
            entity.nickName = info.nickname;
            entity.mobile = info.mobile;
            entity.cryptoUserId = info.cryptoUserId;

            LoginManager.getInstance().setUserInfoV2(entity);
        }
        // Accounts without a bound mobile are sent to BindMobileActivity; this screen still
        // finishes right after.
        if (userInfo != null && !userInfo.isBindMobile()) {
            BindMobileActivity.startBindMobileActivity(LoginActivity.this, info, -1);
        }
        // Posts type 2 so other subscribers learn of the login, then returns RESULT_OK to the
        // caller.
        if (this instanceof LoginActivity) {
            LoginEvent.post(userInfo, 2);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            LoginEvent.post(userInfo, 2);
        }
    }

    private void showDialogKF() {
        // Dismisses any open dialog first so repeated taps never stack two dialogs.
        if (mDialogKF != null) {
            hideDialogKF();
        }
        mDialogKF = new DialogKF(this, R.style.MyDialogBg);
        mDialogKF.show();
        final BKFEntity entity = DataManager.getInstance().buildKFEntity();
        mDialogKF.setInfo(entity);
        // Type 2 dials the phone from the entity when it has one; every type, including 2, then
        // closes the dialog.
        mDialogKF.setItemListener((item, type) -> {
            if (type == 2) {
                String phone = entity.phone;
                if (!TextUtils.isEmpty(phone)) {
                    IntentUtils.startCall(LoginActivity.this, phone);
                }
            }
            hideDialogKF();
        });
    }

    private void hideDialogKF() {
        if (mDialogKF != null) {
            // Nulling the field lets showDialogKF and onDestroy tell that no dialog is open.
            mDialogKF.dismiss();
            mDialogKF = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_layout;
    }

    @Override
    protected int getTitleResId() {
        return R.string.login_title_blank;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every exit, back key or successful login, since both go through finish: there
        // is no enter animation, and this screen leaves with the bottom-out animation.
        overridePendingTransition(0, R.anim.activity_bottom_out);
    }

    @Override
    public int backGetDrawable() {
        return R.drawable.login_activity_img_closed;
    }
}
