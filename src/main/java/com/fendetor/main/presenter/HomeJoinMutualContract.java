/*
 * Pairs each request a presenter offers with the view callback that receives its result. Each
 * callback gets the parsed data, a success flag and a message. HomeJoinMutualPresenter supplies
 * these: null data on a network failure or server error, and a message from the server or a common
 * network error text where one exists.
 */
package com.fendetor.main.presenter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.http.req.ReqPlaceOrderEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.main.entity.HomeMutualPayInfoEntity;
import com.fendetor.main.entity.JoinMutualQuestionEntity;
import com.fendetor.main.entity.JoinRealCaseEntity;
import com.fendetor.main.entity.RealCaseEntity;

import java.util.HashMap;
import java.util.List;

public interface HomeJoinMutualContract {

    /**
     * In the presenter shown, msg is null on success, and it can also be null on failure when the
     * server answers with a nonzero code.
     */
    interface CallBack extends BaseViewContract {
        /**
         * 请求微信支付金额
         */
        void getRequestWeChatPayAmountData(HashMap<String,String> data, boolean success, String msg);

        /**
         * 请求今日加入用户数
         */
        void getTodayJoinMutualNumData(String num, boolean success, String msg);

        /**
         * 请求阿波罗问题列表
         */
        void getApolloQuestionData(List<JoinMutualQuestionEntity.QuestionsBean> questions, boolean success, String msg);

        /**
         * 请求真实案例数据
         */
        void getRealCaseData(JoinRealCaseEntity data, boolean success, String msg);

        /**
         * 请求阿波罗真实案例列表
         */
        void getApolloRealCaseInfoData(List<RealCaseEntity.RealCaseInfoListBean> realCaseInfoList, List<String> reasonUrlList, HomeMutualPayInfoEntity payInfoEntity, boolean success, String msg);

        /**
         * 月度缴费信息
         */
        void getMonthPayInfo(PPlaceOrderEntity payInfoEntity, boolean success, String msg);
    }

    interface Presenter {
        /**
         * 请求微信支付金额
         */
        void requestWeChatPayAmount();

        /**
         * 请求今日加入用户数
         */
        void requestTodayJoinNum();

        /**
         * 请求阿波罗问题列表
         */
        void requestApolloQuestionData(String ns,String key);

        /**
         * 请求真实案例数据
         */
        void requestJoinRealCaseData();

        /**
         * 请求阿波罗真实案例列表
         */
        void requestApolloRealCaseInfoData(String ns, String key);

        /**
         * 请求月度费用缴费
         */
        void requestMonthPayInfo(ReqPlaceOrderEntity reqPlaceOrderEntity);
    }
}
