/*
 * Declares the request side and the callback side for loading a detail record and its user list.
 * Each callback echoes the requestTag given to the matching request, so one view can tell replies
 * apart.
 */
package com.fendetor.publish.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PPubDetailEntity;
import com.fendetor.http.rsp.PPubDetailUserEntity;

import java.util.List;

public interface PublishDetailContract {


    interface Persenter{
        void reqPubDetailInfo(int requestTag, String noticeGroupNo, String id);

        void reqPubDetailUserInfo(int requestTag, String id);
    }

    interface CallBack extends BaseViewContract {
        void onPubDetailInfo(int requestTag, PPubDetailEntity data, boolean isSuccess, String msg);

        void onPubDetailUserInfo(int requestTag, List<PPubDetailUserEntity> data, boolean isSuccess, String msg);
    }


}
