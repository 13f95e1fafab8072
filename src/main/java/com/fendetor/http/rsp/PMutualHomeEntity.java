/*
 * Serializable home page layout: a list of PHomeModelEntity blocks plus work hours and phone, with
 * MODEL_TYPE_ constants numbered 1 to 7 naming block kinds.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PMutualHomeEntity implements Serializable {
    // 广告
    public static final int MODEL_TYPE_AD = 1;
    // 个人信息
    public static final int MODEL_TYPE_MYINFO = 2;
    // 按钮
    public static final int MODEL_TYPE_BUTTONLIST = 3;
    // 系统消息
    public static final int MODEL_TYPE_SYSMSG = 4;
    // 今日推荐
    public static final int MODEL_TYPE_TODAYREC = 5;
    // 保险列表
    public static final int MODEL_TYPE_INSURE = 6;
    // 企业信息
    public static final int MODEL_TYPE_ENTERPRISE_INFO = 7;

    public List<PHomeModelEntity> modelList;
    public String workHour;
    public String workPhone;

    /**
     * One home block with fields for ads, info cards, enterprise info, insurance, photos and
     * buttons; type and modelType are separate boxed Integers that may each be null, so comparing
     * either with the int MODEL_TYPE_ constants throws NullPointerException when it is null.
     */
    public static class PHomeModelEntity {
        public Integer type;
        public List<String> adsList;
        public PHomeUInfoEntity typeTwoCard;
        public PHomeEnterpriseInfoEntity enterpriseInfo;

        public Integer modelType;
        public PHomeUInfoPicEntity typeOneCard;

        public PHomeUInfoPicEntity typeThreeCard;
        public PMutualHomeInsureEntity joinZenvotiaVo;
        public List<PImgCardItemEntity> photoList;
        public Long guaranteeNum;
        public String jumpUrl;
        public List<PHomeBtnBarEntity> buttonList;
    }
}
