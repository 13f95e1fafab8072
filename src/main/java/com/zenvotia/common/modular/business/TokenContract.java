/*
 * Declares the view and presenter sides of token refresh and expiry checks; ITokenProvider extends
 * the presenter side.
 */
package com.zenvotia.common.modular.business;

import com.zenvotia.common.base.BaseViewContract;

/**
 * token校验与刷新
 */
public interface TokenContract {

    interface View extends BaseViewContract {
        void refreshSucceed();

        void refreshFailed();

        void isTokenExpired(boolean isTokenExpired);
    }

    interface Presenter {
        void refreshToken();

        void isTokenExpired();
    }
}
