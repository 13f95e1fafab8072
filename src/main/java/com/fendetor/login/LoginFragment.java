/*
 * Offers phone-and-code login and WX login on one screen. The code field's request button checks
 * the number and starts its countdown before asking CodePrsenter for a code. The OK button checks
 * agreement, number and code, then calls LoginPresenter. After loginSuccess or a type 0
 * LoginEvent, the UserInfo goes into LoginManager and UserInfoPresenter is asked for the profile.
 * onRspUserInfo stores that profile, posts a type 2 LoginEvent and, when hosted by LoginActivity,
 * finishes it with RESULT_OK; EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.fendetor.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.views.InputItemView;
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
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.entity.UserInfoV2Entity;
import com.fendetor.http.rsp.PUserInfoEntity;
import com.fendetor.login.views.LoginProtocalView;
import com.fendetor.manager.LoginManager;
import com.fendetor.mine.presenter.UserInfoContract;
import com.fendetor.mine.presenter.UserInfoPresenter;
import com.fendetor.other.BindMobileActivity;
import com.fendetor.rock.R;
import com.fendetor.rock.wxapi.WXEntryActivity;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.SdToast;
import com.util.StrUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment<LoginPresenter> implements View.OnClickListener, CodeContract.View, LoginContract.View, UserInfoContract.CallBack {

    private final String TAG = getClass().getSimpleName();

    /**
     * Bound by ButterKnife from login_fragment_layout and used in initView and the listeners.
     */
    @BindView(R.id.login_item_phone)
    InputItemView itemPhone;
    @BindView(R.id.login_item_verify_code)
    InputItemView itemVerifyCode;
    @BindView(R.id.login_btn_ok)
    Button btnOk;
    @BindView(R.id.login_img_wechat)
    ImageView imgWeChat;

    @BindView(R.id.login_proto_view)
    LoginProtocalView mProtocalView;
    @BindView(R.id.login_kf_phone)
    TextView mTxtKFPhone;

    /**
     * Assigned only in addCommonPresenter, like mUInfoPresenter.
     */
    private CodePrsenter mPersenterCode;
    private JiYanModule mJiYanModule;

    private UserInfoPresenter mUInfoPresenter;
    /**
     * Both listeners are built in the constructor and handed to their views in initView.
     */
    private IItemListener mProtoListener;
    private IItemListener mItemListener;

    @Override
    public BasePresenter[] addCommonPresenter() {
        mUInfoPresenter = new UserInfoPresenter();
        mPersenterCode = new CodePrsenter();

        return new BasePresenter[] {
                mPersenterCode, mUInfoPresenter
        };
    }

    /**
     * Attaches an empty argument bundle; no keys are read from it here.
     */
    public static LoginFragment newInstance() {
        LoginFragment f = new LoginFragment();
        f.setArguments(new Bundle());

        return f;
    }

    public LoginFragment() {
        // Opens an agreement page in a web view, with type 1 and type 2 each selecting their own
        // title and URL.
        mProtoListener = (item, type) -> {
            String title =  null;
            String url = null;
            switch (type) {
                case 1:
                    title = getResources().getString(R.string.login_proto_vip);
                    url = "https://www.mutual-aid.example/agreement/convention?channel=app_settings";
                    break;
                case 2:
                    title = getResources().getString(R.string.login_proto_private);
                    url = "https://www.mutual-aid.example/agreement/concealV2?channel=app_settings";
                    break;
                default:
                    break;
            }
            IntentUtils.startWebViewActivity(getActivity(), url, title);
        };

        mItemListener = (item, type) -> {
            // Type 2 is the code field's request button; other types are ignored.
            if (type == 2) {
                // Does nothing while detached, since getResources needs the fragment to be
                // attached.
                if (getActivity() == null) {
                    return ;
                }
                String phone = itemPhone.getTextStr();
                if (TextUtils.isEmpty(phone)) {
                    SdToast.showNormal(getResources().getString(R.string.login_phone_empty));
                    // resetLock on each failure lets the request button be used again, because the
                    // countdown has not started yet.
                    itemVerifyCode.resetLock();
                    return ;
                }
                if (!StrUtil.isPhoneLegel(phone)) {
                    SdToast.showNormal(getResources().getString(R.string.login_phone_legel));
                    itemVerifyCode.resetLock();
                    return ;
                }
                // The countdown starts before the request returns; verifyFail resets the field if
                // the request fails.
                itemVerifyCode.startTimer();
                mPersenterCode.getVerifyRequest("1", phone);
            }
        };
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {
        // Types 1 and 2 configure the phone and code inputs inside InputItemView.
        itemPhone.updateInputType(1);
        itemVerifyCode.updateInputType(2);

        mTxtKFPhone.setOnClickListener(this);
        imgWeChat.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        itemVerifyCode.setItemListener(mItemListener);
        //login success
        EventBus.getDefault().register(this);
        mProtocalView.setItemListener(mProtoListener);
        WXManager.createInstance(new WxInfo("YOUR_WECHAT_APP_ID", "wechat_sdk"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView, so the bus drops this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        SDLog.d(TAG, "[onLoginEvent] event:" + event.type + " userInfo:" + event.userInfo);
        // Only type 0 is handled, so the type 2 event posted by onRspUserInfo does not trigger
        // this again.
        if (event.type == 0) {
            UserInfo userInfo = event.userInfo;
            //login success
            LoginManager.getInstance().setUserInfo(userInfo);
            FragmentActivity activity = getActivity();
            // The loading dialog is shown only when the host is LoginActivity.
            if (activity instanceof LoginActivity) {
                LoadingDialogUtil.show(activity);
            }
            mUInfoPresenter.reqUserInfo(getContext());
        }
    }

    @Override
    public void init() {
        super.init();
        initJiYanModule(getActivity());
    }

    private void initJiYanModule(Activity activity) {
        mJiYanModule = new JiYanModule();
    }

    @Override
    public void onClick(View v) {
        if (v == mTxtKFPhone) {
            // The number comes from a string resource; nothing is dialled while detached.
            String phone = getContext().getResources().getString(R.string.login_kf_phone);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                IntentUtils.startCall(activity, phone);
            }
        } else if (v == btnOk) {
            if (getActivity() == null) {
                return ;
            }
            // do/while(false) lets each check break to the end. The order is agreement, phone,
            // then code, and only the first failure shows a toast: with no agreement and an empty
            // phone, only the agreement text appears.
            do {
                if (!mProtocalView.isAgree()) {
                    showToast(getResources().getString(R.string.login_agree_protocal));
                    break;
                }
                String phone = itemPhone.getTextStr();
                if (TextUtils.isEmpty(phone)) {
                    SdToast.showNormal(getResources().getString(R.string.login_phone_empty));
                    break;
                }
                String verifyCode = itemVerifyCode.getTextStr();
                if (TextUtils.isEmpty(verifyCode)) {
                    SdToast.showNormal(getResources().getString(R.string.login_phone_verify));
                    break;
                }
                //phone login
                VirtualKeyUtils.closeKeyBord(getActivity());
                // The outcome arrives in loginSuccess or loginFailed.
                presenter.loginWithPhone("SDHZ", phone, verifyCode);
            } while (false);
        } else if (v == imgWeChat) {
            // Sets the shared static mode to LOGIN before the WX request.
            WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.LOGIN;
            loginToWx();
        }
    }

    private void loginToWx() {
        getActivity();
        // No WX presenter means the tap does nothing.
        WXPresenter wxPresenter = WXManager.getWXPresenter();
        if (wxPresenter != null) {
            wxPresenter.loginWX();
        }
    }

    @Override
    public void verifySuccess() {
        SDLog.d(TAG, "[verifySucc]");
        // Only confirms by toast; the countdown was already started by the request button.
        showToast(getResources().getString(R.string.login_verify_succ));
    }

    @Override
    public void getJiYan(String data) {
        SDLog.d(TAG, "[getJiYan] code:" + data);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cryptoMobile", data);
        params.put("bizType", "1");
        params.put("clientType", "native");
    }

    @Override
    public void verifyFail() {
        SDLog.d(TAG, "[verifyFaild]");
        showToast(getResources().getString(R.string.login_verify_error));
        // Resets the code field so a new code can be requested.
        itemVerifyCode.reset();
    }

    @Override
    public void loginSuccess() {
        //login success, request user info and save
        UserInfo userInfo = UserInfoUtils.getUserInfo();
        // onRspUserInfo reads this back from LoginManager.
        LoginManager.getInstance().setUserInfo(userInfo);
        mUInfoPresenter.reqUserInfo(getContext());
    }

    @Override
    public void loginFailed(String msg) {
        // A null or empty message falls back to the generic error text.
        String err = TextUtils.isEmpty(msg) ? getResources().getString(R.string.login_err) : msg;
        showToast(err);
    }

    private void showToast(String msg) {
        // Toasts are skipped while the fragment is detached.
        if (getActivity() != null) {
            SdToast.showNormal(msg);
        }
    }

    @Override
    public void onRspUserInfo(PUserInfoEntity info, boolean succ, String msg) {
        // The success toast and the type 2 event do not depend on succ; only the V2 entity update
        // does.
        String success = getResources().getString(R.string.login_succ);
        showToast(success);
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        if (succ) {
            UserInfoV2Entity entity = new UserInfoV2Entity();
            // Copies the four profile fields into the V2 entity kept by LoginManager.
            entity.imgUrl = info.headImgUrl;
            entity.nickName = info.nickname;
            entity.mobile = info.mobile;
            entity.cryptoUserId = info.cryptoUserId;

            LoginManager.getInstance().setUserInfoV2(entity);
        }
        // Accounts without a bound mobile are sent to BindMobileActivity before the host is
        // finished.
        if (userInfo != null && !userInfo.isBindMobile()) {
            BindMobileActivity.startBindMobileActivity(getActivity(), info, -1);
        }
        Activity activity = getActivity();
        // Only a LoginActivity host gets RESULT_OK and is finished; any other host just receives
        // the event.
        if (activity != null && activity instanceof LoginActivity) {
            LoginEvent.post(userInfo, 2);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            LoginEvent.post(userInfo, 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment_layout;
    }

    @Override
    public void onUpdateSucc(boolean succ, String reason) {

    }
}
