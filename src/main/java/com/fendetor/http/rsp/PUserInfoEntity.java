/*
 * Serializable user profile: mobile, nickname, head image URL, binding flag and cryptoUserId.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PUserInfoEntity implements Serializable {
    public String mobile;
    public String nickname;
    public String headImgUrl;
    public Boolean isBindMobile;
    public String cryptoUserId;
}
