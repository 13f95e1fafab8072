package com.fendetor.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendetor.http.rsp.PHomeInsurRecEntity;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.http.rsp.PHomeUserEntity;

import java.util.List;

/**
 * Row model for another multi-type list: setType stores the row kind that getItemType hands to the
 * adapter, and headInfo, userList, recEntity or mInsureList carry that row's data.
 */
public class BMutualEntity implements MultiItemEntity {
    /**
     * Stays 0 until setType is called, and 0 matches none of the TYPE_ constants.
     */
    private int mType;
    public BMutualHeadEntity headInfo;
    public List<PHomeUserEntity> userList;
    public PHomeInsurRecEntity recEntity;
    public List<PHomeInsureItemEntity> mInsureList;
    public static final int TYPE_HEAD=1;
    public static final int TYPE_INVITATION = 2;
    public static final int TYPE_INSURE = 3;
    public static final int TYPE_USERINFO = 4;
    public static final int TYPE_GUIDE = 5;
    public static final int TYPE_RELIABLE = 6;
    public static final int TYPE_SUPPORT = 7;
    public static final int TYPE_KF = 8;
    public static final int TYPE_INVEST = 9;
    public static final byte TYPE_SUB_INVITATE = 1;
    public static final byte TYPE_SUB_SUPPORT = 2;
    public static final byte TYPE_SUB_SUPPORT_QA = 3;

    public void setType(int type){
        this.mType = type;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    /**
     * The byte TYPE_SUB_ constants widen to int when assigned here.
     */
    public int subType;//1---温情邀请 2----全网获赞 3----全面爱心回答

}
