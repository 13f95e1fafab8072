/*
 * Pairs a feedback submission, keyed by an id and its content, with the callback that returns the
 * result and the caller's requestTag.
 */
package com.fendetor.publish.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PFeedBackEntity;

public interface PublishFeedBackContract {


    interface Persenter {
        void reqFeedBackInfo(int requestTag, String id, String content);
    }

    interface CallBack extends BaseViewContract {
        void onFeedBackRsp(int requestTag, PFeedBackEntity mData, boolean isSuccess, String msg);
    }

}
