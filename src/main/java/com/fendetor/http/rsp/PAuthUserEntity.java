/*
 * Holds an authenticated user's identity fields and verification results.
 */
package com.fendetor.http.rsp;

import com.fendetor.auth.entity.BAgeEntity;

import java.io.Serializable;

public class PAuthUserEntity implements Serializable {

    public Long id;
    public String name;
    public String cryptoIdCard;
    public String idCard;
    public Integer idcardVerifyStatus;
    public String vKey;
    public String orderId;

    public String vTips;

    public BAgeEntity bAgeEntity;

    public boolean vSucc;


    /**
     * A null status counts as success. Otherwise any value of 0 or above except 2 passes, so 0 and
     * 1 pass while 2 and -1 fail.
     */
    public boolean isAuthSucc() {
        return idcardVerifyStatus == null
                || (idcardVerifyStatus >= 0 && idcardVerifyStatus != 2);
    }

    /**
     * Copies only id, name, cryptoIdCard, idcardVerifyStatus, vKey and orderId; idCard, vTips,
     * bAgeEntity and vSucc stay at their defaults. A null base throws NullPointerException.
     */
    public static final PAuthUserEntity buildEntity(PAuthUserEntity base) {
        PAuthUserEntity entity = new PAuthUserEntity();
        entity.id = base.id;
        entity.name = base.name;
        entity.cryptoIdCard = base.cryptoIdCard;
        entity.idcardVerifyStatus = base.idcardVerifyStatus;
        entity.vKey = base.vKey;
        entity.orderId = base.orderId;

        return entity;
    }

    public boolean isVSucc() {
        return this.vSucc;
    }
}
