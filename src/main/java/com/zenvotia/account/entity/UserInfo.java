/*
 * Holds the account profile and session tokens returned by the login, bind and token endpoints,
 * and carries them between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the fields in exactly the same order and with the same types,
 * or every field after the first mismatch is read wrongly. CREATOR is the entry point Android uses
 * to rebuild instances.
 */
package com.zenvotia.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable{
    /**
     * The presenters treat a null or empty sdToken as a failed login, bind or refresh, so this
     * field decides whether the rest of the object is saved.
     */
    private String sdToken;

    private String refreshToken;

    private String nickname;

    private String headImgUrl;

    private String uniqId;

    private String mobile;

    private long expiresTime;

    private String userId;

    private String cryptoUserId;

    private String bizType;

    private String platform;

    private boolean delete;

    private boolean bindMobile;

    private boolean anonymous;

    /**
     * Builds an empty instance that is then filled field by field through the setters.
     */
    public UserInfo() {
    }

    /**
     * Reads in writeToParcel's order: ten strings with the long between mobile and userId, then
     * three flag bytes. Any nonzero byte reads back as true.
     */
    public UserInfo( Parcel in ) {
        sdToken = in.readString();
        refreshToken = in.readString();
        nickname = in.readString();
        headImgUrl = in.readString();
        uniqId = in.readString();
        mobile = in.readString();
        expiresTime = in.readLong();
        userId = in.readString();
        cryptoUserId = in.readString();
        bizType = in.readString();
        platform = in.readString();
        delete = in.readByte() != 0;
        bindMobile = in.readByte() != 0;
        anonymous = in.readByte() != 0;
    }

    public String getSdToken() {
        return sdToken;
    }

    public void setSdToken(String sdToken) {
        this.sdToken = sdToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getUniqId() {
        return uniqId;
    }

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCryptoUserId() {
        return cryptoUserId;
    }

    public void setCryptoUserId(String cryptoUserId) {
        this.cryptoUserId = cryptoUserId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "sdToken='" + sdToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", uniqId='" + uniqId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", expiresTime=" + expiresTime +
                ", userId='" + userId + '\'' +
                ", cryptoUserId='" + cryptoUserId + '\'' +
                ", bizType='" + bizType + '\'' +
                ", platform='" + platform + '\'' +
                ", delete=" + delete +
                ", bindMobile=" + bindMobile +
                ", anonymous=" + anonymous +
                '}';
    }

    /**
     * Writes each boolean as one byte, 1 for true and 0 for false, to match the constructor's
     * nonzero test. A new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( sdToken );
        dest.writeString( refreshToken );
        dest.writeString( nickname );
        dest.writeString( headImgUrl );
        dest.writeString( uniqId );
        dest.writeString( mobile );
        dest.writeLong( expiresTime );
        dest.writeString( userId );
        dest.writeString( cryptoUserId );
        dest.writeString( bizType );
        dest.writeString( platform );
        dest.writeByte( ( byte ) ( delete ? 1 : 0 ) );
        dest.writeByte( ( byte ) ( bindMobile ? 1 : 0 ) );
        dest.writeByte( ( byte ) ( anonymous ? 1 : 0 ) );
    }

    /**
     * Returns 0 because none of the fields is a file descriptor or another object that would need
     * a content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in ) {
            return new UserInfo( in );
        }

        // Returns an array of nulls of the requested size for the framework to fill.
        @Override
        public UserInfo[] newArray(int size ) {
            return new UserInfo[ size ];
        }
    };
}
