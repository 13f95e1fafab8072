/*
 * Declares the callback a view implements to receive a user-info lookup result, and the presenter
 * method that starts that lookup.
 */
package com.fendetor.jianyan.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PJyUInfoEntity;

public interface JianYanContract {
    interface CallBack extends BaseViewContract {
        void onRspUserInfo(int requestinfo, PJyUInfoEntity entity, boolean isSucc, String errorMsg);
    }

    interface Persenter {
        void reqUInfoByJianYan(int requestCode, String jyParams);
    }
}
