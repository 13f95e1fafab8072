/*
 * Keeps the logged-in user's profile in the "cache_userinfo" preference store through SpUtils,
 * while the access and refresh tokens go to TokenManager. savaLocal and getUserInfo mirror each
 * other: each profile field written under a user_ key is read back under the same key, with "" as
 * the default, or false for the mobile-binding flag. The small get and set helpers use the same
 * store for other keys. clear() removes only the tokens.
 */
package com.zenvotia.account.utils;

import android.text.TextUtils;

import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.SpUtils;

/**
 * 用户信息保存
 */

public class UserInfoUtils {
    public static void savaLocal(UserInfo userInfo) {

        // Null or empty fields are written as "", so a field the server left out reads back the
        // same as one that was never stored.
        SpUtils.getInstance().initSp("cache_userinfo")
                .putData("user_nickname",
                        TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname())
                .putData("user_headImgUrl",
                        TextUtils.isEmpty(userInfo.getHeadImgUrl()) ? "" : userInfo.getHeadImgUrl())
                .putData("user_uniqId",
                        TextUtils.isEmpty(userInfo.getUniqId()) ? "" : userInfo.getUniqId())
                .putData("user_mobile",
                        TextUtils.isEmpty(userInfo.getMobile()) ? "" : userInfo.getMobile())
                .putData("user_userId",
                        TextUtils.isEmpty(userInfo.getUserId()) ? "" : userInfo.getUserId())
                .putData("user_cryptoUserId",
                        TextUtils.isEmpty(userInfo.getCryptoUserId()) ? "" : userInfo.getCryptoUserId())
                .putData("user_bind_mobile", userInfo.isBindMobile());

        // Tokens go to TokenManager and not into the preference store. WXPresenter only calls this
        // method after checking that sdToken is non-empty.
        TokenManager.getInstance().saveToken(userInfo.getSdToken());
        TokenManager.getInstance().saveRefreshToken(userInfo.getRefreshToken());

    }

    public static UserInfo getUserInfo() {
        SpUtils spUtils = SpUtils.getInstance().initSp("cache_userinfo");
        // A new UserInfo is built on each call from the stored values, so changing the returned
        // object does not change the cache.
        UserInfo info = new UserInfo();
        info.setHeadImgUrl(spUtils.getStringData("user_headImgUrl", ""));
        info.setNickname(spUtils.getStringData("user_nickname", ""));
        info.setUniqId(spUtils.getStringData("user_uniqId", ""));
        info.setUserId(spUtils.getStringData("user_userId", ""));
        info.setMobile(spUtils.getStringData("user_mobile", ""));
        info.setCryptoUserId(spUtils.getStringData("user_cryptoUserId", ""));
        info.setBindMobile(spUtils.getBooleanData("user_bind_mobile", false));

        // Token fields come from TokenManager. After clear() the profile fields still hold their
        // old values while the tokens are whatever TokenManager then returns.
        info.setSdToken(TokenManager.getInstance().getToken());
        info.setRefreshToken(TokenManager.getInstance().getRefreshToken());
        return info;
    }

    public static String getStringData(String key) {
        return SpUtils.getInstance().initSp("cache_userinfo").getStringData(key, "");
    }

    public static void setStringData(String key, String value) {
        SpUtils.getInstance().initSp("cache_userinfo").putData(key, value);
    }
    public static void setIntData(String key, int value) {
        SpUtils.getInstance().initSp("cache_userinfo").putData(key, value);
    }
    public static int getIntData(String key) {
        // A missing key reads as 1, not 0.
        return SpUtils.getInstance().initSp("cache_userinfo").getIntData(key, 1);
    }
    public static boolean getBooleanData(String key) {
        return SpUtils.getInstance().initSp("cache_userinfo").getBooleanData(key, false);
    }
    public static void setBooleanData(String key, boolean value) {
        SpUtils.getInstance().initSp("cache_userinfo").putData(key, value);
    }

    /**
     * Only the tokens are cleared. Profile entries and flags such as user_bind_wx stay in the
     * preferences, so getUserInfo still returns the old nickname and ids.
     */
    public static void clear() {
        TokenManager.getInstance().clearToken();
    }
}
