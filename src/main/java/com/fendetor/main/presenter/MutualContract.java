/*
 * Pairs the callback interface that a home view implements with the presenter interface that
 * starts each request. Every CallBack method receives a payload, a success flag and an error
 * message. onHomeInfo alone takes the whole response entity instead of its data.
 */
package com.fendetor.main.presenter;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.entity.BHomeCfgItemEntity;
import com.fendetor.http.rsp.PHomeHeadEntity;
import com.fendetor.http.rsp.PHomeInsureEntity;
import com.fendetor.http.rsp.PHomeNumCfgEntity;
import com.fendetor.http.rsp.PMutualHomeEntity;

import java.util.List;

public class MutualContract {

    /**
     * On failure the presenter usually passes null data, but some error paths pass data along with
     * isSucc false.
     */
    public interface CallBack {
        void onHomeInfo(ResEntity<PHomeHeadEntity> result, boolean isSucc, String errMsg);

        void onInsureList(PHomeInsureEntity result, boolean isSucc, String errMsg);

        void onHomeNumCfg(PHomeNumCfgEntity data, boolean isSucc, String errMsg);

        void onMutualHomeInfo(PMutualHomeEntity data, boolean isSucc, String errMsg);

        void onCardListInfo(PMutualHomeEntity.PHomeModelEntity data, boolean isSucc, String errMsg);

        void onGlobalCfg(List<BHomeCfgItemEntity> data, boolean isSucc, String errMsg);
    }

    public interface Presenter {
        void reqHomeInfo();

        void reqHomeCardList();

        void reqInsuranceList();

        void reqHomeNumCfg();

        void reqMutualHomeInfo();

        void reqGlobalCfgInfo();

        void reqJoinPlanUrl();

        void reqVipInfoList();
    }
}
