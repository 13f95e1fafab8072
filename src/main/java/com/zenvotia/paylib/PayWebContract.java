/*
 * Pairs the payment page view with a presenter that loads its URL and applies cookies per domain.
 */
package com.zenvotia.paylib;

import com.zenvotia.paylib.base.BContract;

import java.util.Map;

public interface PayWebContract {

    interface View extends BContract {

    }

    interface Presenter {

        void loadUrl(String url);

        void setCookieMap(String[] domain, Map<String, String> cookieMap);
    }
}
