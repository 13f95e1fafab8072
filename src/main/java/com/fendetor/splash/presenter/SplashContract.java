/*
 * Contract for the splash screen: the presenter requests splash info, and the view receives the
 * entity, a success flag and a message.
 */
package com.fendetor.splash.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PSplashStarEntity;

public interface SplashContract {
    interface Persenter{
        public void reqSplashInfo(int id);
    }

    interface CallBack extends BaseViewContract {
        public void onSplashInfo(PSplashStarEntity pSplashStarEntity, boolean suc, String tips);
    }
}
