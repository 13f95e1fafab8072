/*
 * Declares member-info and share-record requests keyed by an id. Their callbacks echo the caller's
 * requestTag beside the data, a success flag and a message.
 */
package com.fendetor.publish.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.http.rsp.PShareRecordEntity;

public interface PublishMemContract {

    interface Presenter{
        void reqPublishMemInfo(int requestTag, String id);

        void reqPubShareRecordInfo(int requestTag, String id);
    }

    interface Callback extends BaseViewContract {
        void onPubMemInfo(int requestTag, PPubMemberEntity data, boolean success, String msg);
        void onShareRecordInfo(int requestTag,PShareRecordEntity data, boolean success, String msg);
    }


}
