/*
 * Pairs a view callback for the personal page with a presenter that requests profile info, order
 * info and order deletion. Each request carries a taskid that is echoed back.
 */
package com.fendetor.mine.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PMyInfoEntity;
import com.fendetor.http.rsp.PMyInfoOrderEntity;

public interface MineContract {
    public interface CallBack extends BaseViewContract {
        /**
         * isTrue reports success, and msg holds the server or network error text on failure.
         */
        void onMyInfo(int taskId, PMyInfoEntity entity, boolean isTrue, String msg);
        void onOrderInfo(int taskId, PMyInfoOrderEntity entity, boolean isTrue, String msg);
        void onRspDelOrderInfo(int taskid, boolean isTrue, String msg);
    }
    public interface Persenter{
        void reqMyInfo(int taskid);
        void reqOrderInfo(int taskid);
        void reqDelOrderInfo(int taskid, String orderNo);
    }
}
