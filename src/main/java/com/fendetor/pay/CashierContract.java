/*
 * Declares both sides of the cashier screen. The presenter sends three order requests built from a
 * parameter map, and the view receives either pay info or a signing URL.
 */
package com.fendetor.pay;

import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.common.base.BaseViewContract;

import java.util.HashMap;

public interface CashierContract {

    interface View extends BaseViewContract {
        void payWithType(PayInfoEntity.PayInfoBean payInfoBean);

        void entrustweb(String url);
    }

    interface Presenter {

        void afterSignPayReq(HashMap<String, String> map);
        void singingPayReq(HashMap<String, String> map);
        void normalPay(HashMap<String, String> map);
    }
}
