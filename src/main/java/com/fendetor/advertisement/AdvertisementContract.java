package com.fendetor.advertisement;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.AdvertisementEntity;

/**
 * Callers and the presenter share the position value, so one view can serve several ad slots and
 * tell their results apart.
 */
public interface AdvertisementContract {
    interface CallBack extends BaseViewContract {
        /**
         * 获取广告位状态接口及数据返回
         * @param position
         * @param entity
         * @param isSuccess 请求结果code为0时为true
         * @param tips 错误提示，可为null
         */
        void getAdvertisementData(int position,AdvertisementEntity entity, boolean isSuccess, String tips);
    }
    interface Presenter {
        /**
         * 根据广告位Id获取广告位信息
         * @param position  做特殊处理时区分
         * @param adPositionId
         */
        void requestAdvertisementData(int position,String adPositionId);
    }
}
