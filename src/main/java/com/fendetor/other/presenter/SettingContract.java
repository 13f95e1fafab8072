/*
 * Declares the settings screen's three server calls (upgrade lookup, push registration after login
 * and push unbinding on logout) and the view callbacks that report each result; only the upgrade
 * pair carries a requestId.
 */
package com.fendetor.other.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PUpgradeEntity;

public interface SettingContract {
    interface Persenter {
        void reqUpgradeInfo(int requestId, String channel, String appVersion);
        /**
         * The implementation sends operationSystem under the businessType key.
         */
        void loginSuccessRegisterPush(String clientId,String appId,String appUniqueId,String deviceId,String operationSystem);
        void loginOutUnBingPush(String clientId,String appId,String appUniqueId);
    }

    interface CallBack extends BaseViewContract {
        void onUpgradeInfo(int requestId, PUpgradeEntity upgradeEntity, boolean isSuccess, String errorDesc);
        void registerPush(boolean isSuccess, String errorDesc);
        void unBindPush(boolean isSuccess, String errorDesc);
    }
}
