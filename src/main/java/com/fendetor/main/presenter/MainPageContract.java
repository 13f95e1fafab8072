/*
 * Declares the main page's popup requests and the callbacks that receive their results with a flag
 * and an error message.
 */
package com.fendetor.main.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.http.rsp.PMainPagePopDataEntity;

public class MainPageContract {

    public interface CallBack extends BaseViewContract {

        void onPopData(PMainPagePopDataEntity response, boolean net, String errMsg);
        void onPopNoticeInfo(ResEntity<Boolean> response, boolean net, String errMsg);
    }

    public interface Presenter {

        void reqPopInfo(String versionCode, String sdcid);
        void reqPopNoticeInfo();
    }
}
