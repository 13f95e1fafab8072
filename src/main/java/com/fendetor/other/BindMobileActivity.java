/*
 * Drives a screen that binds a phone number to the account, or replaces a number that is already
 * bound, with a 60-second countdown between verification-code requests. The profile either arrives
 * through the launching Intent or is fetched through the user-info presenter, and updateStatus
 * then shows either the read-only bound number or the phone and code inputs. Tapping the main
 * button on the bound view switches to input mode while isChangeBind stays true, so the next
 * submit calls changeBindMobileReq instead of bindMobileReq. A plain bind success sets bindSucc
 * and fetches the profile again; that callback stores the profile, posts a LoginEvent and finishes
 * with RESULT_OK. A change-bind success instead logs in again with the new number and code, and
 * loginSuccess finishes the screen.
 */
package com.fendetor.other;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.Global;
import com.common.views.BlankEmptyView;
import com.zenvotia.account.JiYanModule;
import com.zenvotia.account.contract.BindPhoneContract;
import com.zenvotia.account.contract.CodeContract;
import com.zenvotia.account.contract.LoginContract;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.presenter.BindPhonePresenter;
import com.zenvotia.account.presenter.CodePrsenter;
import com.zenvotia.account.presenter.LoginPresenter;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.base.BaseActivity;
import com.fendetor.entity.UserInfoV2Entity;
import com.fendetor.http.rsp.PUserInfoEntity;
import com.fendetor.manager.LoginManager;
import com.fendetor.mine.presenter.UserInfoContract;
import com.fendetor.mine.presenter.UserInfoPresenter;
import com.fendetor.rock.R;
import com.fendetor.views.MutualHeader;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.SdToast;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements four callback interfaces so the bind, verify-code, login and user-info presenters all
 * report back to this one activity.
 */
public class BindMobileActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract.View,CodeContract.View ,LoginContract.View, UserInfoContract.CallBack{

    @BindView(R.id.bind_mobile_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.bind_mobile_emptyview)
    BlankEmptyView mEmptyView;
    @BindView(R.id.bind_mobile_header)
    MutualHeader mHeader;
    /**
     * The next three presenters are created in addCommonPresenter.
     */
    private CodePrsenter mPersenterCode;
    private UserInfoPresenter mUserInfoPersenter;
    private LoginPresenter mLoginPresenter;
    /**
     * Profile read by updateStatus: set from the Intent extra in handleIntent2, and replaced on
     * each successful onRspUserInfo. Its mobile field is shown when the number is already bound,
     * so it must be set before updateStatus(true) runs.
     */
    private PUserInfoEntity mUserInfo;
    @BindView(R.id.bind_phone_timerdown)
    TextView mTxtTimerDown;
    @BindView(R.id.edit_txt_phone)
    EditText mEditTxt;
    @BindView(R.id.edit_txt_verifycode)
    EditText mEditVerifyCode;
    private JiYanModule mJiYanModule;
    /**
     * True while a countdown runs; it blocks another code request from the timer view and selects
     * the grey colour in resetTxt.
     */
    private boolean lock=false;
    private final int FLAG_TIMERDOWN=1;
    /**
     * Mirrors isBindMobile of the current profile; the main button sets it to false to open the
     * re-bind inputs.
     */
    private boolean isBind=false;
    @BindView(R.id.bind_mobile_btn)
    TextView mBtnOk;
    @BindView(R.id.bind_rela_mobile)
    RelativeLayout mRelaBindMobile;
    @BindView(R.id.bind_rela_code)
    RelativeLayout mRelaBindCode;
    @BindView(R.id.bind_mobile_rela_already_bind)
    RelativeLayout mRelaBindAlready;
    @BindView(R.id.bind_mobile_txtview_already_phone)
    TextView mTxtPhoneAlreadyBind;
    /**
     * Set whenever updateStatus shows a bound number and never cleared afterwards, so it selects
     * changeBindMobileReq over bindMobileReq and picks the finishing toast.
     */
    private boolean isChangeBind;
    /**
     * Keeps the number and code of the last submit so changeBindSucc can log in again with them.
     */
    private MobileVerifyCode mMobileVerifyCode;
    /**
     * Set when the user leaves the bound view through the main button, so the input view keeps the
     * re-bind labels.
     */
    private boolean isChangeBindSub;
    @BindView(R.id.bind_mobile_linear_kf)
    LinearLayout mLinearKf;
    /**
     * Runs the countdown by re-posting FLAG_TIMERDOWN to itself every second with one second less.
     * A start value of 60 shows 60s, 59s and so on down to 1s; at 0 it clears lock and restores
     * the default label.
     */
    private Handler uiHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Once the activity is finishing, no further tick is queued, which ends the chain.
            if(isFinishing())return;
            switch (what){
                case FLAG_TIMERDOWN:
                    // msg.obj must hold an Integer; both senders put int values.
                    int time= (int) msg.obj;
                    String txtOrg=null;
                    if(time>0){
                        lock=true;
                        Message msgTemp=Message.obtain();
                        msgTemp.what=FLAG_TIMERDOWN;
                        msgTemp.obj=time-1;
                        sendMessageDelayed(msgTemp,1000);
                        txtOrg=time+"s";
                        mTxtTimerDown.setText(txtOrg);
                    }else{
                        lock=false;
                        txtOrg=getResources().getString(R.string.bind_mobile_verifycode_timerdown);
                        mTxtTimerDown.setText(txtOrg);
                    }
                    // Recolours after every tick so the label colour follows lock.
                    resetTxt();
                    break;
            }

        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.bind_mobile_layout;
    }
    /**
     * Starts the screen for a result; if no profile is passed, initData fetches one.
     */
    public static final void startBindMobileActivity(Activity activity, PUserInfoEntity userInfoEntity, int requestCode){
        Intent mIntent=new Intent(activity,BindMobileActivity.class);
        if(userInfoEntity!=null){
            mIntent.putExtra("key_public",userInfoEntity);
        }
        activity.startActivityForResult(mIntent,requestCode);
    }
    @Override
    @Nullable
    protected void handleIntent2(Intent intent) {
        super.handleIntent2(intent);
        // The key must match the one used in startBindMobileActivity.
        if(intent.hasExtra("key_public")){
            mUserInfo= (PUserInfoEntity) intent.getSerializableExtra("key_public");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mHeader.updateType(1);
        String mHeaderTitle=getResources().getString(R.string.bind_mobile_title);
        mHeader.setTitle(mHeaderTitle);
        mHeader.setItemListener((type, pos) -> {
            switch (pos){
                case 1:
                    finish();
                break;
            }
        });
        // Digits only, with the phone capped at 13 characters and the code at 6; the send-code
        // click also requires exactly 11 phone digits.
        mEditTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditTxt.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(13)});
        mEditVerifyCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditVerifyCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});

        initJiYanModule(this);
        // With a profile from the Intent the form shows at once. Otherwise the empty view shows a
        // loading state until onRspUserInfo shows the form or initErr shows the error state.
        if(mUserInfo!=null){
            mScrollView.setVisibility(View.VISIBLE);
            mEmptyView.loadSucc();
            isBind=mUserInfo.isBindMobile;
            updateStatus(isBind);
        }else{
            mScrollView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.showLoadingState();
            mUserInfoPersenter.reqUserInfo(this);
        }

    }
    /**
     * Switches between the read-only bound number and the phone and code inputs, and picks the
     * button and header labels. The bound view uses re-bind labels. The input view uses re-bind
     * labels only after isChangeBindSub is set, and plain bind labels otherwise. The hotline row
     * appears only on the input view.
     */
    private void updateStatus(boolean isBind){
        String btnTxt=null;
        String titleTxt=null;
        if(isBind){

            mRelaBindAlready.setVisibility(View.VISIBLE);
            mRelaBindMobile.setVisibility(View.GONE);
            mRelaBindCode.setVisibility(View.GONE);
            String username=mUserInfo.mobile;
            mTxtPhoneAlreadyBind.setText(username);
            btnTxt=getResources().getString(R.string.bind_mobile_btn_rebind);
            titleTxt=getResources().getString(R.string.bind_mobile_title_rebind);
            mLinearKf.setVisibility(View.GONE);
            isChangeBind=true;
        }else{
            mRelaBindAlready.setVisibility(View.GONE);
            mRelaBindMobile.setVisibility(View.VISIBLE);
            mRelaBindCode.setVisibility(View.VISIBLE);
            if(isChangeBindSub){
                btnTxt=getResources().getString(R.string.bind_mobile_btn_rebind);
                titleTxt=getResources().getString(R.string.bind_mobile_title_rebind);
            }else{
                btnTxt=getResources().getString(R.string.common_bind);
                titleTxt=getResources().getString(R.string.bind_mobile_title);
            }
            mLinearKf.setVisibility(View.VISIBLE);
        }
        mBtnOk.setText(btnTxt);
        mHeader.setTitle(titleTxt);
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        mPersenterCode =new CodePrsenter();
        mUserInfoPersenter =new UserInfoPresenter();
        mLoginPresenter =new LoginPresenter();
        return new BasePresenter[]{mPersenterCode, mUserInfoPersenter, mLoginPresenter};
    }

    private void initJiYanModule(Activity activity){
        mJiYanModule=new JiYanModule();
    }


    @Override
    public BindPhonePresenter getPresenter() {
        return new BindPhonePresenter();
    }
    @OnClick({R.id.bind_mobile_btn,R.id.bind_phone_timerdown,R.id.bind_mobile_kf_phone})
    public void onItemClick(View view){
        switch (view.getId()){
            case R.id.bind_phone_timerdown:

                // Ignores taps while a countdown is running.
                if(lock)return;
                String phone=mEditTxt.getText().toString();
                if(TextUtils.isEmpty(phone)) {
                    String note= getResources().getString(R.string.login_phone_empty);
                    showToast(note);
                    return;
                }
                // Only exactly 11 digits pass; for example, a 10-digit entry shows the
                // bind_mobile_err toast and sends no request.
                if(phone.length()!=11){
                    String note= getResources().getString(R.string.bind_mobile_err);
                    showToast(note);
                    return;
                }
                // The countdown starts before the request answers; verifyFail cancels it and
                // unlocks the label.
                Message msg=Message.obtain();
                msg.what=FLAG_TIMERDOWN;
                msg.obj=60;
                uiHandler.sendMessage(msg);
                showLoadingDialog();
                mPersenterCode.getVerifyRequest("1",phone);
                break;
            case R.id.bind_mobile_btn:
                // On the bound view the button only switches to the input view. isChangeBind stays
                // true, so the following submit becomes a change-bind.
                if(isBind){
                    isChangeBindSub=true;
                    isBind=false;
                    updateStatus(isBind);
                }else{
                    String phoneInput=mEditTxt.getText().toString();
                    String verfiyCode=mEditVerifyCode.getText().toString();
                    if(TextUtils.isEmpty(phoneInput)){
                        showToast(getResources().getString(R.string.login_phone_empty));
                        return;
                    }
                    if(TextUtils.isEmpty(verfiyCode)){
                        showToast(getResources().getString(R.string.common_verifycode_hint));
                        return;
                    }
                    // Kept for changeBindSucc, which reuses the number and code to log in.
                    mMobileVerifyCode=new MobileVerifyCode();
                    mMobileVerifyCode.mobile=phoneInput;
                    mMobileVerifyCode.verifyCode=verfiyCode;
                    showLoadingDialog();
                    if(isChangeBind){
                        presenter.changeBindMobileReq(phoneInput,verfiyCode,"2");
                    }else{
                        presenter.bindMobileReq(phoneInput,verfiyCode,"2");
                    }
                }
                break;
            case R.id.bind_mobile_kf_phone:
                // Requests CALL_PHONE at runtime. If granted, it dials the hotline number from
                // resources; if denied, it shows a fixed toast.
                AndPermission.with(this).runtime().permission(Manifest.permission.CALL_PHONE)
                        .onGranted(permissions -> IntentUtils.startCall(this,
                                this.getResources().getString(R.string.common_kf_number))).onDenied(permissions
                        -> SdToast.showNormal("未取得您的电话使用权限。请前往设置-应用权限-打开电话权限。"))
                        .start();
                break;
        }

    }

    @Override
    public void verifySuccess() {
        SDLog.d(className2,"[verifySucc]");
        showToast(getResources().getString(R.string.login_verify_succ));
        hideLoadDialog();
    }

    @Override
    public void getJiYan(String jiYan) {
        hideLoadDialog();
        final Map<String,String> request=new HashMap<>();
        request.put("cryptoMobile",jiYan);
        request.put("bizType", "1");
        request.put("clientType","native");
    }

    @Override
    public void verifyFail() {
        hideLoadDialog();
        SDLog.d(className2,"[verifyFaild]");
        showToast(getResources().getString(R.string.login_verify_error));
        uiHandler.removeMessages(FLAG_TIMERDOWN);
        lock=false;
        mTxtTimerDown.setText(getResources().getString(R.string.bind_mobile_verifycode_timerdown));
        resetTxt();
    }

    /**
     * Grey while locked, blue otherwise.
     */
    private void resetTxt(){
        int timer_down_color;
        if(lock){
            timer_down_color=getResources().getColor(R.color.common_acadb3);
        }else{
            timer_down_color=getResources().getColor(R.color.common_shuidiblue);
        }
        mTxtTimerDown.setTextColor(timer_down_color);

    }
    /**
     * 绑定成功回调
     */
    @Override
    public void bindSuccess(UserInfo o) {
        if(o!=null){
            LoginManager.getInstance().saveTokenInfo(o);
        }
        bindSucc=true;
        mUserInfoPersenter.reqUserInfo(this);


    }

    @Override
    public void bindFail(String note) {
        hideLoadDialog();
        // A null message falls back to the default bind error text.
        note=note==null?getResources().getString(R.string.bind_mobile_err_tips):note;
        showToast(note);
    }

    @Override
    public void changeBindSucc(UserInfo o) {
        if(o!=null){
            LoginManager.getInstance().setUserInfo(o);
        }
        String mobile= mMobileVerifyCode.mobile;
        String verifyCode = mMobileVerifyCode.verifyCode;
        mLoginPresenter.loginWithPhone("SDHZ", mobile, verifyCode);
    }

    @Override
    public void changeBindFail(String note) {
        hideLoadDialog();
        // A null message falls back to the default change-bind error text.
        note=note==null?getResources().getString(R.string.bind_changebind_err_tips):note;
        showToast(note);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Set only by bindSuccess, so that onRspUserInfo treats the next fetch as the end of a bind
     * and closes the screen.
     */
    private boolean bindSucc=false;
    @Override
    public void onRspUserInfo(PUserInfoEntity mPUserInfoEntity,boolean isSuccess, String message) {
        // On failure, or while finishing, it shows the message and the error view with a retry
        // button instead of the form.
        if(!isSuccess||isFinishing()){
            hideLoadDialog();
            Global.showToast(message);
            initErr(message);
            return;
        }
        mUserInfo=mPUserInfoEntity;
        isBind=mUserInfo.isBindMobile;
        mEmptyView.loadSucc();
        mScrollView.setVisibility(View.VISIBLE);
        updateStatus(isBind);
        // After a bind it copies the refreshed profile into LoginManager, posts a LoginEvent and
        // finishes with RESULT_OK.
        if(bindSucc){
            UserInfoV2Entity mUserInfoV2Entity=new UserInfoV2Entity();
            mUserInfoV2Entity.imgUrl=mPUserInfoEntity.headImgUrl;
            mUserInfoV2Entity.nickName=mPUserInfoEntity.nickname;
            mUserInfoV2Entity.mobile=mPUserInfoEntity.mobile;
            mUserInfoV2Entity.cryptoUserId=mPUserInfoEntity.cryptoUserId;
            LoginManager.getInstance().setUserInfoV2(mUserInfoV2Entity);
            LoginEvent.post(LoginManager.getInstance().getUserInfo(), 2);
            if(!isChangeBind){
                hideLoadDialog();
                Global.showToast(getResources().getString(R.string.bind_changebind_succ));
                setResult(RESULT_OK);
                finish();
            }else{
                Global.showToast(getResources().getString(R.string.bind_mobile_succ));
                setResult(RESULT_OK);
                finish();
            }

        }
    }
    @Override
    public void onUpdateSucc(boolean isSucc, String errMsg) {

    }
    /**
     * The retry button shows the loading state and repeats reqUserInfo, which leads back to
     * onRspUserInfo.
     */
    private void initErr(String mastTxt){

            mEmptyView.showErrorState();
            mEmptyView.setErrorTips(mastTxt);
            mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener(){
                @Override
                public void btnRefresh() {
                    super.btnRefresh();
                    mEmptyView.showLoadingState();
                    mUserInfoPersenter.reqUserInfo(BindMobileActivity.this);
                }
            });

    }

    @Override
    public void loginSuccess() {
        hideLoadDialog();
        if(!isChangeBind){
            hideLoadDialog();
            Global.showToast(getResources().getString(R.string.bind_changebind_succ));
            setResult(RESULT_OK);
            finish();

        }else{
            Global.showToast(getResources().getString(R.string.bind_mobile_succ));
            setResult(RESULT_OK);
            finish();

        }
    }

    @Override
    public void loginFailed(String errMsg) {
        hideLoadDialog();
    }

    @Override
    protected void onNetworkConnected() {

    }

    /**
     * Holds the number and code of one submit.
     */
    public static class MobileVerifyCode{
        public String mobile;
        public String verifyCode;
    }
}
