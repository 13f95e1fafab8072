/*
 * Pairs a presenter interface that requests a message list, an unread count and a mark-all-read
 * action with a view callback interface that has one result method per request, each carrying a
 * success flag and a message.
 */
package com.fendetor.message.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PMsgEntity;

public interface MsgContract {

    interface Persenter {
        void reqMsgList(int initCode, long id, int limit);
        void reqMsgReadCount(int initCode);
        void reqMakeAllListReaded(int initCode, int businessType);
    }

    interface CallBack extends BaseViewContract {
        void onMsgList(int initCode, com.fendetor.http.rsp.PMsgEntity data, boolean success, String message);
        void onMsgUnReadCount(int initCode, Integer count, boolean success, String message);
        void onMakeAllListReaded(int initCode, Object object, boolean success, String message);
    }
}
