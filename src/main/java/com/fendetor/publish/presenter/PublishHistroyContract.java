/*
 * Declares a paged history request and a callback that returns that page's items together with a
 * page number.
 */
package com.fendetor.publish.presenter;

import com.fendetor.http.rsp.PPublishHisItemEntity;

import java.util.List;

public interface PublishHistroyContract {

    interface Persenter{
        void reqHistroyInfo(int pageNo);


    }

    interface CallBack {
        void onHistroyInfo(List<PPublishHisItemEntity> data, int pageNo, boolean isSuccess, String msg);

    }


}
