/*
 * Declares both sides of the join-plan screen: the presenter requests that load plan configuration
 * or a list of charge entries, and the view callbacks that receive each result with a success flag
 * and a message.
 */
package com.fendetor.joinplan.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.rsp.PJoinPlanEntity;
import com.fendetor.joinplan.entity.BReChargeEntity;

import java.util.List;

public interface JoinPlanContract {

    public static interface Persenter {
        public void reqJoinPlanCfg(int flag, String insuranceId);
        public void requestDisposeJoinHelpMoney(String businessId, String pageId);
    }

    public static interface CallBack extends BaseViewContract {
        public void onJoinPlanCfg(int flag, List<PJoinPlanEntity> entities, boolean success, String msg);
        public void getDisposeMoneyData(List<BReChargeEntity> reChargeEntities, boolean success, String msg);
    }
}
