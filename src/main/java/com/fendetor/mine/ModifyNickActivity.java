/*
 * Screen that edits the signed-in user's nickname and hands RESULT_OK back to its caller once the
 * new name is saved and the profile re-fetched. initData fills the edit box from LoginManager's
 * cached user info, and a text watcher keeps the OK button enabled only while the box is
 * non-empty. Pressing OK sends the nickname through the presenter. A successful update then
 * triggers a profile request, and its response replaces the cached user info before the activity
 * finishes. The back image simply finishes without setting a result.
 */
package com.fendetor.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetor.base.BaseActivity;
import com.fendetor.entity.UserInfoV2Entity;
import com.fendetor.http.rsp.PUserInfoEntity;
import com.fendetor.manager.LoginManager;
import com.fendetor.mine.presenter.UserInfoContract;
import com.fendetor.mine.presenter.UserInfoPresenter;
import com.fendetor.rock.R;
import com.util.SdToast;

public class ModifyNickActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.CallBack{
    /**
     * Started for result, so the caller's onActivityResult receives reqCode and, after a
     * successful save, RESULT_OK.
     */
    public static final void startModifyNickActivity(Activity context,int reqCode){
        Intent intent = new Intent(context,ModifyNickActivity.class);
        context.startActivityForResult(intent,reqCode);
    }
    @BindView(R.id.modify_nick_edittxt)
    EditText mEditTxt;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.myinfo_modifynick_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        String txt = getResources().getString(R.string.myinfo_modify_nickname);
        mTxtTitle.setText(txt);
        // The button starts disabled. The watcher is attached before setText, so a non-empty
        // cached nick fires afterTextChanged and re-enables it at once. A null user info or empty
        // nick leaves it disabled.
        mBtnOk.setEnabled(false);
        mEditTxt.addTextChangedListener(txtWatcher);
        UserInfoV2Entity userInfo = LoginManager.getInstance().getUserInfoV2();
        if(userInfo != null){
            String nick = userInfo.nickName;
            if(TextUtils.isEmpty(nick) == false){
                mNickOld = nick;
                mEditTxt.setText(nick);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher added in initData; the null checks guard against either reference
        // being null at destroy time.
        if(mEditTxt != null && txtWatcher != null){
            mEditTxt.removeTextChangedListener(txtWatcher);
        }
    }

    private String mNickOld;
    private TextWatcher txtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            if(TextUtils.isEmpty(content)){
                mBtnOk.setEnabled(false);
            }
            else{
                mBtnOk.setEnabled(true);
            }
        }
    };

    @Override
    protected void onNetworkConnected() {

    }


    @Override
    public UserInfoPresenter getPresenter() {
        return new UserInfoPresenter();
    }

    @OnClick({R.id.btn_ok,R.id.img_left})
    public void onItemClick(View v){
        int id = v.getId();
        if(id == R.id.btn_ok){
            String nickNew = mEditTxt.getText().toString();
            // Rechecked on click so an empty name never reaches the presenter; a toast is shown
            // instead.
            if(TextUtils.isEmpty(nickNew)){
                SdToast.showNormal(getResources().getString(R.string.myinfo_modifynick_empty));
                return;
            }

            showLoadingDialog();
            // The second argument is null here, while MyInfoActivity passes a picture URL in that
            // slot for avatar changes; the outcome arrives through onUpdateSucc.
            presenter.updateMyInfo(this,nickNew,null);
        }
        else if(id == R.id.img_left){
            finish();
        }

    }

    @Override
    public void onUpdateSucc(boolean success, String msg) {
        hideLoadDialog();
        if(success){
            //reset user info
            presenter.reqUserInfo(this);
        }
        else{
            SdToast.showNormal(msg);
        }
    }
    @Override
    public void onRspUserInfo(PUserInfoEntity entity, boolean result, String rspMsg) {
        // A fresh entity holding only nickname, avatar URL and crypto user id replaces the cached
        // one, so other fields of the previous cached object are not carried over. RESULT_OK is
        // set only after the cache is updated, so a caller re-reading it sees the new name.
        if(result){
            //reset
            String nick = entity.nickname;
            String icoUrl = entity.headImgUrl;
            UserInfoV2Entity userInfo = new UserInfoV2Entity();
            userInfo.nickName = nick;
            userInfo.imgUrl = icoUrl;
            userInfo.cryptoUserId = entity.cryptoUserId;
            userInfo.nickName = entity.nickname;
            LoginManager.getInstance().setUserInfoV2(userInfo);
            setResult(Activity.RESULT_OK);
            finish();
        }else{
            SdToast.showNormal(rspMsg);
        }
    }
}
