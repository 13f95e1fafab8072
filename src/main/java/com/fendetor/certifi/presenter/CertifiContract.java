/*
 * Declares the request side and the result side of the certification screen's presenter–view pair.
 * Each Persenter request takes a reqId that the implementation hands back unchanged in the
 * matching CallBack method, together with isSuc and a message, so a view running several requests
 * can tell the replies apart.
 */
package com.fendetor.certifi.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.entity.CertificationQuestionListEntity;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.http.rsp.PRefundEntity;

import java.util.List;

public interface CertifiContract {
    interface CallBack extends BaseViewContract {
        void onCertifiDetail(int reqId, PCertifiDetailEntity eneity, boolean isSuc, String msg);
        void onCertifiTabInfo(int reqId,List<PCertiTabListItemEntity> data, boolean isSuc, String msg);
        void onCertifiQuiteCfg(int reqId, PRefundEntity data, boolean isSuc, String msg);
        void onQuitCertiInfo(int reqId, boolean isSuc, String msg);
        void getCertificationQuestionData(int requestId,  List<CertificationQuestionListEntity> entity,boolean isSuc,String msg);
    }


    interface Persenter {
        void reqCertifiDetail(int reqId, String orderId);
        void reqCertifiTabInfo(int reqId);
        void reqCertifiCfg(int reqId, String orderId);
        /**
         * All four strings go out as request parameters.
         */
        void reqRefundCertifi(int reqId, String orderId, String quitReason, String otherReason, String source);
        void requestCertificationQuestionList(int requestId,String key,String md5);
    }
}
