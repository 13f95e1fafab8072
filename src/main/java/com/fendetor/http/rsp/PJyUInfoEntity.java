/*
 * Serializable login result with tokens, social ids and profile data, which buildUInfo converts
 * into the account module's UserInfo.
 */
package com.fendetor.http.rsp;

import androidx.annotation.NonNull;

import com.zenvotia.account.entity.UserInfo;

import java.io.Serializable;

public class PJyUInfoEntity implements Serializable {
    public String sdToken;
    public String refreshToken;
    public long expiresTime;

    public String unionId;
    public String openId;
    public String weiboId;
    public String nickname;
    public String headImgUrl;
    public String mobile;
    public boolean bindMobile;
    public long userId;
    public String cryptoUserId;

    /**
     * Copies tokens, nickname, avatar, mobile and the bind flag into a new UserInfo; userId
     * becomes its decimal string, so an unset 0 yields "0", while expiresTime, unionId, openId,
     * weiboId and cryptoUserId are not carried over.
     */
    public UserInfo buildUInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setSdToken(sdToken);
        userInfo.setRefreshToken(refreshToken);
        userInfo.setNickname(nickname);
        userInfo.setHeadImgUrl(headImgUrl);
        userInfo.setMobile(mobile);
        userInfo.setUserId("" + userId);
        userInfo.setBindMobile(bindMobile);
        return userInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return "sdToken:" + sdToken + " refreshToken:" + refreshToken + " nickName:" + nickname;
    }
}
