/*
 * Tracks the signed-in user in one lazily created instance, holding the token-bearing UserInfo and
 * a profile entity with nickname, avatar URL, mobile and cryptoUserId. refreshUserInfo asks
 * UserInfoPresenter for the profile. The internal callBack stores the result and forwards every
 * response to the external callback that was last set. loadInfo restores both records from
 * storage, and logOut wipes them together with the home cache, stored home data and web cookies.
 */
package com.fendetor.manager;

import android.content.Context;
import android.text.TextUtils;

import com.common.Global;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.webview.util.CookieUtils;
import com.fendetor.entity.UserInfoV2Entity;
import com.fendetor.file.SharePreHome;
import com.fendetor.file.SharePreLoginV2;
import com.fendetor.http.rsp.PUserInfoEntity;
import com.fendetor.mine.presenter.UserInfoContract;
import com.fendetor.mine.presenter.UserInfoPresenter;
import com.util.SDLog;

public class LoginManager {

    private static LoginManager instance;

    private UserInfo mUserInfo;               //登录信息

    private UserInfoV2Entity mUserInfoV2;     //新的userInfo实体类

    private UserInfoContract.CallBack mUserInfoCallBack;

    private final String TAG = getClass().getSimpleName();

    /**
     * On success the profile fields are copied into a new UserInfoV2Entity and persisted; the
     * external callback is then told of success or failure alike.
     */
    private UserInfoContract.CallBack callBack = new UserInfoContract.CallBack() {
        @Override
        public void onRspUserInfo(PUserInfoEntity entity, boolean isSucc, String msg) {
            if (isSucc) {
                SDLog.d(TAG, "[onRspUserInfo] isSucc:" + isSucc);
                String username = entity.nickname;
                String imgUrl = entity.headImgUrl;
                UserInfoV2Entity entity2 = new UserInfoV2Entity();
                entity2.nickName = username;
                entity2.imgUrl = imgUrl;
                entity2.mobile = entity.mobile;
                entity2.cryptoUserId = entity.cryptoUserId;
                setUserInfoV2(entity2);
            }
            if (mUserInfoCallBack != null) {
                mUserInfoCallBack.onRspUserInfo(entity, isSucc, msg);
            }
        }

        @Override
        public void onUpdateSucc(boolean isSucc, String message) {

        }

        @Override
        public Context getContext() {
            return null;
        }
    };
    private UserInfoPresenter mUserInfoPresenter;

    /**
     * Only one listener is kept; a new one replaces the old, and null stops forwarding.
     */
    public void setUserInfoCallBack(UserInfoContract.CallBack callBack) {
        this.mUserInfoCallBack = callBack;
    }

    private LoginManager() {
        mUserInfoPresenter = new UserInfoPresenter();
        // callBack is a field initializer, so it already exists when it is attached here.
        mUserInfoPresenter.attachView(callBack);
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }

    /**
     * Unlike setUserInfo, this also persists the record through UserInfoUtils.
     */
    public void saveTokenInfo(UserInfo userInfo) {
        UserInfoUtils.savaLocal(userInfo);
        mUserInfo = userInfo;
    }

    public void setUserInfoV2(final UserInfoV2Entity uEntity) {
        this.mUserInfoV2 = uEntity;
        Global.postDelay(() -> new SharePreLoginV2().saveInfo(uEntity), 0);
    }

    public void refreshUserInfo() {
        mUserInfoPresenter.reqUserInfo(Global.getContext());
    }

    public void loadInfo() {
        UserInfo info = UserInfoUtils.getUserInfo();
        // A stored record without a user id does not replace the one in memory.
        if (info != null && !TextUtils.isEmpty(info.getUserId())) {
            mUserInfo = info;
        }
        mUserInfoV2 = new SharePreLoginV2().loadInfo();
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public UserInfoV2Entity getUserInfoV2() {
        return mUserInfoV2;
    }

    public String getUUid() {
        if (mUserInfo != null) return mUserInfo.getUserId();
        return null;
    }

    public boolean isLogin() {
        // Login state is read from the stored UserInfo on each call, not from mUserInfo, and needs
        // a non-empty sdToken.
        UserInfo info = UserInfoUtils.getUserInfo();
        if (info != null && !TextUtils.isEmpty(info.getSdToken())) return true;
        return false;
    }

    public void logOut() {
        mUserInfo = null;
        mUserInfoV2 = null;
        DataManager.getInstance().clearHomeCacheInfo();
        new SharePreLoginV2().clear();

        UserInfoUtils.clear();

        new SharePreHome().clear();

        // Cookie removal comes last and its exceptions are caught, so logOut returns normally even
        // if it fails.
        try {
            CookieUtils.destroyWebCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
