/*
 * Pairs a request asking whether the account is bound to WX with the view callback that answers
 * it, matched by requestId.
 */
package com.fendetor.other.presenter;

import com.zenvotia.common.base.BaseViewContract;

public interface IsBindWxContract {
    interface Persenter {
        void reqIsBindWx(int requestId);
    }

    interface CallBack extends BaseViewContract {
        void onRspIsBindWx(int requestId, Boolean isBind, boolean isSuccess, String errorDesc);
    }
}
