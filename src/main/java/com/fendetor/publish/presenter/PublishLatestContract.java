/*
 * Declares the requests behind the latest-publish screen and their callbacks. Every callback
 * carries the data, a success flag and a message, but no request tag, so replies are told apart
 * only by which method receives them.
 */
package com.fendetor.publish.presenter;

import com.fendetor.http.rsp.PLatestInfoEntity;
import com.fendetor.http.rsp.PPublishInfoV2Entity;

public interface PublishLatestContract {

    interface Persenter{
        void reqLatestInfo( );
        
        void reqLatestCombineDetail(String groupNo, String insuranceId);
        
        void reqLatestCombineSubInfo(String groupNo, String insuranceId);
        
        void reqPublishInfoV2();
    }

    interface CallBack {
        void onLatestInfoRsp(PLatestInfoEntity data, boolean isSuccess, String msg);
        void onPublishInfoV2(PPublishInfoV2Entity data, boolean isSuccess, String msg);
       
        void onLatestCombineDetail(PLatestInfoEntity data, boolean isSuccess, String msg);
        
        void onLatestCombineSubInfo(PLatestInfoEntity data, boolean isSuccess, String msg);
        
    }
}
