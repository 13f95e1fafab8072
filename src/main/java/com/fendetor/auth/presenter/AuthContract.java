/*
 * Declares the presenter/view pair for the auth screens. The view calls a Persenter request method
 * with a request code and later gets the outcome through the matching CallBack method. That
 * callback carries the same code back, together with the payload, a success flag and an error
 * message.
 */
package com.fendetor.auth.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PAuthUserEntity;
import com.fendetor.http.rsp.PAuthUserIdCardEntity;

import java.util.List;
import java.util.Map;

public interface AuthContract {
    interface Persenter {

        void reqAuthCfgInfo(int rcode);
        void reqRecentAuthInfo(int rcode);

        void reqUpdateUInfoByAge(int rCode, Object userinfo, String veryfyname, String selfOrderId, String age, String relation, String orderId, boolean needSelf);
        void reqUpdateUInfoByIdCard(int rCode, String addr, String veryfyid, String orderId, boolean needSelf);

        void signOutWaterDropHelp(String orderId, String type, String quitReason, String quitReason2);
    }

    interface CallBack extends BaseViewContract {
        void onAuthCfgInfo(int rcode, Map<String, List<PAuthUserEntity>> authusers, boolean isSuccess, String errStr);
        void onRecentAuthInfo(int rcode, List<PAuthUserIdCardEntity> list, boolean isSuccess, String errStr);

        void onUpdateUInfoByAge(int rcode, Object data, boolean isSuccess, String errStr);
        void onUpdateUInfoByIdCard(int rcode, Object data, boolean isSuccess, String errStr);

        /**
         * Only this callback has no request code; it reports just a success flag and a message
         * string.
         */
        void signOutHelp(boolean isSuccess, String aa);
    }
}
