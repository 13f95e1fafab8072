/*
 * Serializable holder for a user's nickname, image URL, mobile number and cryptoUserId.
 */
package com.fendetor.entity;

import java.io.Serializable;

public class UserInfoV2Entity implements Serializable {

    public String nickName;
    public String imgUrl;
    public String mobile;
    public String cryptoUserId;

}
