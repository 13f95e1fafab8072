/*
 * Row model for a multi-type list: getItemType returns mType, the adapter picks a layout by that
 * value, and only the fields that row type uses are expected to be set. The TYPE_ constants are
 * the possible mType values, with two-digit values for sub-rows of the enterprise and user-info
 * sections. Static helpers build banner item lists from plain address strings or from a single
 * placeholder.
 */
package com.fendetor.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendetor.entity.PHomeSysMsgEntity;
import com.fendetor.http.rsp.PHomeBtnBarEntity;
import com.fendetor.http.rsp.PHomeEnterpriseInfoEntity;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.http.rsp.PHomeUInfoPicEntity;
import com.fendetor.http.rsp.PImgCardItemEntity;
import com.fendetor.http.rsp.PMedicalAdviceEntity;
import com.fendetor.http.rsp.PMedicalArticleEntity;
import com.fendetor.http.rsp.PMedicalCourseEntity;
import com.fendetor.http.rsp.PMedicalGuideEntity;

import java.util.ArrayList;
import java.util.List;

public class BMedicalEntity implements MultiItemEntity {
    public int mType;
    public static final int TYPE_HOME_BANNER = 1;
    public static final int TYPE_MUTUAL = 2;
    public static final int TYPE_SYSMSG = 3;
    public static final int TYPE_TODAYREC_PRODUCT = 4;
    public static final int TYPE_INSURE=5;
    public static final int TYPE_ENTERPRISE_INFO=6;
    public static final int TYPE_INVEST = 7;
    public static final int TYPE_KF = 8;
    public static final int TYPE_UINFO_BTN = 9;
    public static final int TYPE_ENTERPRISE_INFO_MORE=61;
    public static final int TYPE_UINFO_TOP = 91;
    public static final int TYPE_UINFO_ITEM = 92;
    public static final int TYPE_UINFO_DEL = 93;

    /**
     * These values describe login and order state and are separate from mType.
     */
    public static final int UTYPE_LOGIN_NOORDER = 1; //已登录，没有订单
    public static final int UTYPE_LOGIN_MULTI = 2; //已登录，存在多张订单
    public static final int UTYPE_NOTLOGIN = 3; //未登录

    public boolean vIsFirst;

    @Override
    public int getItemType() {
        return mType;
    }

    public List<BBanerItemEntity> bannerList;
    public List<PHomeBtnBarEntity> barList;
    public PHomeSysMsgEntity sysMsgEntity;
    public List<PImgCardItemEntity> todayRecList;

    public PHomeInsureItemEntity insureEntity;
    public BInvestEntity investEntity;
    public BKFEntity kfEntity;
    public PMedicalGuideEntity guideEntity;
    public PMedicalArticleEntity articleEntity;
    public List<PMedicalCourseEntity> courseList;
    public PMedicalAdviceEntity adviceEntity;
    //企业信息
    public PHomeEnterpriseInfoEntity enterpriseInfo;

    //用户信息浮层
    public Long guaranteeNum;//自动提升的保障人次数
    /**
     * There are three card slots, one per value of type; typeOneCard and typeThreeCard share the
     * picture card class while typeTwoCard uses PHomeUInfoEntity.
     */
    public PHomeUInfoPicEntity typeOneCard;
    public PHomeUInfoEntity typeTwoCard;
    public PHomeUInfoPicEntity typeThreeCard;
    public Integer type; //1---1)仅有保险，并uType==1 2)存在受助/医保订单，并uType==2 3)未登录，并itemType==3

    /**
     * Null input gives null and empty input gives an empty list; each string becomes the id of a
     * new item with defUrl left null, so ["a","b"] yields two items whose ids are "a" and "b".
     */
    public static List<BBanerItemEntity> buildAdList(List<String> list){
        List<BBanerItemEntity> proList = null;
        if(list!=null){
            proList = new ArrayList<BBanerItemEntity>();
            for(String url:list){
                BBanerItemEntity bBanerItemEntity = new BBanerItemEntity();
                bBanerItemEntity.id=url;
                proList.add(bBanerItemEntity);
            }
        }
        return proList;
    }


    /**
     * Returns a fresh one-item list on each call whose only item has just defUrl set, as a
     * placeholder banner.
     */
    public static final List<BBanerItemEntity> buildEmptyAd(){
        List<BBanerItemEntity> list = new ArrayList<>();
        BBanerItemEntity bBanerItemEntity = new BBanerItemEntity();
        bBanerItemEntity.defUrl = "https://assets.example/app/imgs/home_banner_blank_s.png";
        list.add(bBanerItemEntity);
        return  list;
    }

    /**
     * id carries an address supplied to buildAdList; defUrl carries the placeholder address from
     * buildEmptyAd.
     */
    public static class BBanerItemEntity {
        public String id;
        public String defUrl;
    }
}
