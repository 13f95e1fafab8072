/*
 * Declares the result screen's two server calls, an advertisement lookup and a healthy-condition
 * query, with the view callbacks that receive each entity.
 */
package com.fendetor.other.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.QueryHealthyConditionInfoEntity;

public interface ResultContract {

    interface Persenter {

        void requestAdvertisement(String adPositionId);

        /**
         * The implementation sends the first argument under the OrderConfirmReqJson key and the
         * second as testCode.
         */
        void conformityHealthyInfo(String flag, String testCode);
    }

    interface CallBack extends BaseViewContract {

        /**
         * b tells whether the request succeeded; info holds an error text or null.
         */
        void getAdvertisementData(AdvertisementEntity advertisementEntity, boolean b, String info);

        void getHealthyConditionInfo(QueryHealthyConditionInfoEntity queryHealthyConditionInfoEntity, boolean b,String info);
    }

}
