/*
 * Declares the endpoints of the main API host as a Retrofit interface. Each method returns an
 * RxJava Observable of a ResEntity that wraps the typed payload. Most calls are form-encoded POSTs
 * whose HashMap becomes the form fields, and the GETs turn their map into the query string. The
 * free-recharge call instead sends a JSON RequestBody with explicit JSON headers. Callers build
 * the map with ReqParamUtil.buildBaseMap and add their own keys, as AdvertisementPresenter does
 * with adPositionId. Some paths start without a slash: Retrofit resolves those against the base
 * URL's path and slash-led ones against the host root, and the two agree only while the base URL
 * has no path.
 */
package com.fendetor.api;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.OrderRechargeListEntity;
import com.fendetor.http.rsp.PAddOrderEntity;
import com.fendetor.http.rsp.PAuthUserEntity;
import com.fendetor.http.rsp.PAuthUserIdCardEntity;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.http.rsp.PEntranceV2Entity;
import com.fendetor.http.rsp.PFeedBackEntity;
import com.fendetor.http.rsp.PFreeRechargeEntity;
import com.fendetor.http.rsp.PHomeHeadEntity;
import com.fendetor.http.rsp.PHomeInsureEntity;
import com.fendetor.http.rsp.PHomeNumCfgEntity;
import com.fendetor.http.rsp.PIDCardMatchResultEntity;
import com.fendetor.http.rsp.PJoinPlanEntity;
import com.fendetor.http.rsp.PLatestInfoEntity;
import com.fendetor.http.rsp.PMutualHomeEntity;
import com.fendetor.http.rsp.PMyInfoEntity;
import com.fendetor.http.rsp.PMyInfoOrderEntity;
import com.fendetor.http.rsp.PPaySuccEntity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.http.rsp.PPrePayInfoEntity;
import com.fendetor.http.rsp.PPubDetailEntity;
import com.fendetor.http.rsp.PPubDetailUserEntity;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.http.rsp.PPublishHistroyEntity;
import com.fendetor.http.rsp.PPublishInfoV2Entity;
import com.fendetor.http.rsp.PRechargeGradeEntity;
import com.fendetor.http.rsp.PRefundEntity;
import com.fendetor.http.rsp.PShareRecordEntity;
import com.fendetor.http.rsp.PSplashStarEntity;
import com.fendetor.http.rsp.PUpgradeEntity;
import com.fendetor.http.rsp.QueryHealthyConditionInfoEntity;
import com.fendetor.main.entity.JoinRealCaseEntity;
import com.fendetor.pay.entity.AdvanceOrderEntity;
import com.fendetor.pay.entity.UnconfirmedOrderVo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The methods are declarations only. Their annotations alone decide each call's HTTP verb, path
 * and body encoding, so changing an annotation changes the wire request for every caller.
 */
public interface DefaultService {
    /**
     * With FieldMap, Retrofit rejects a null map, a null key or a null value when the call is
     * made. Every entry in the map must therefore be filled, including the device and version
     * values that buildBaseMap reads at runtime. This call returns the whole PMutualHomeEntity.
     */
    @FormUrlEncoded
    @POST("/api/hz/app/index")
    Observable<ResEntity<PMutualHomeEntity>> reqMutualHomeInfo(@FieldMap HashMap<String,String> map);
    /**
     * Fetches one home card rather than the whole page. The payload type is the nested
     * PHomeModelEntity, so the result has the shape of a single model inside the home entity
     * returned by reqMutualHomeInfo.
     */
    @FormUrlEncoded
    @POST("/api/hz/app/index/dispose/card")
    Observable<ResEntity<PMutualHomeEntity.PHomeModelEntity>> reqMutualCardInfo(@FieldMap HashMap<String,String> map);

    /**
     * 免费充值接口
     * @return
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/api/hz/order/recharge/fee/recharge")
    Observable<ResEntity<PFreeRechargeEntity>> reqRechargeFee(@Body RequestBody body );
    /**
     * 个人档案接口
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/myshuidi/v2/my-certificate")
    Observable<ResEntity<PCertifiDetailEntity>> reqCertifyDetailInfo(@FieldMap HashMap<String,String> map);
    /**
     * 我要认证入口
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/myshuidi/v2/home-page")
    Observable<ResEntity<PMyInfoOrderEntity>> reqMyInfoOrderInfo(@FieldMap HashMap<String,String> map);
    /**
     * 查询认证配置信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/hz/order/v3/v2/verifyTogetherPage")
    Observable<ResEntity<Map<String,List<PAuthUserEntity>>>> reqAuthCfgInfo(@FieldMap HashMap<String,String> map);
    /**
     * 我的水滴
     * @param queryParamsMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/hz/order/myshuidi/my-zenvotia-app")
    Observable<ResEntity<PMyInfoEntity>> reqMyInfo(@FieldMap HashMap<String,String> queryParamsMap);
    /**
     * 我的水滴认证的标签
     * @param map
     * @return
     */
    @GET("/api/hz/order/myshuidi/get-tab-list")
    Observable<ResEntity<List<PCertiTabListItemEntity>>> reqCertifyTabInfo(@QueryMap HashMap<String,String> map);
    /**
     * 投诉建议
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/leaving/addMessageInfo")
    Observable<ResEntity<PFeedBackEntity>> reqFeedBackInfo(@FieldMap HashMap<String,String> map);

    /**
     * 校验身份证信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/hz/ins/idcard/validateInsuredUser")
    Observable<ResEntity<Map<String,PIDCardMatchResultEntity>>> reqVerifyIDCard(@FieldMap HashMap<String,String> map);

    /**
     * 获取预下单订单号
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/get-advance-order-id")
    Observable<ResEntity<List<AdvanceOrderEntity>>> requestAdvanceOrderInfo(@FieldMap HashMap<String,String> map);
    /**
     * 更新用户信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/hz/order/updateUserInfo")
    Observable<ResEntity<Object>> reqUpdateUInfoByIdCard(@FieldMap HashMap<String,String> map);
    /**
     * 更新用户信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/hz/order/v2/updateUserInfo")
    Observable<ResEntity<Object>> reqUpdateUinfoByAge(@FieldMap HashMap<String,String> map);
    /**
     * 获取今日活动
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/hz/order/daily/todayActiveList")
    Observable<ResEntity<List<PAuthUserIdCardEntity>>> reqTodayActiInfo(@FieldMap HashMap<String,String> map);
    /**
     * 获取订单列表
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/recharge/list2")
    Observable<ResEntity<OrderRechargeListEntity>> requestOrderListInfo(@FieldMap HashMap<String,String> map);
    /**
     * 删除订单
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/deleteOrder")
    Observable<ResEntity<Object>> reqDelOrderInfo(@FieldMap HashMap<String,String> map);
    /**
     * 退出退款
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/refund/quit")
    Observable<ResEntity> reqRefundInfo(@FieldMap HashMap<String,String> map);
    /**
     * 支付后成功回调
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/hz/pay/paySuccess")
    Observable<ResEntity<PPaySuccEntity>> reqPaySucc(@FieldMap HashMap<String,String> map);
    /**
     * 生成订单号
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/recharge/payInfo")
    Observable<ResEntity<PPrePayInfoEntity>> reqOrderPrePayInfo(@FieldMap HashMap<String,String> map);

    /**
     * 添加用户信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/v3/add")
    Observable<ResEntity<PAddOrderEntity>> reqPayAddOrderInfo(@FieldMap HashMap<String,String> map);

    /**
     * 创建订单
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/v1.0/placeOrder")
    Observable<ResEntity<PPlaceOrderEntity>> reqPayPlaceInfo(@FieldMap HashMap<String,String> map);

    /**
     * 查询更新信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/forum/app/version/get")
    Observable<ResEntity<PUpgradeEntity>> reqUpgardeInfo(@FieldMap HashMap<String,String> map);

    /**
     * 充值并升级
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/recharge/rechargeWithUpgrade")
    Observable<ResEntity<PRechargeGradeEntity>> reqRechargeUpgrade(@FieldMap HashMap<String,String> map);
    /**
     * 重新审核存状态
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/refund/verify2")
    Observable<ResEntity<PRefundEntity>> reqReRefundCfgInfo(@FieldMap HashMap<String,String> map);
    /**
     * 是否绑定微信
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/account/v2/isBindWx")
    Observable<ResEntity<Boolean>> reqIsBindWx(@FieldMap HashMap<String,String> map);
    /**
     * 水滴动态详情
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/hz/notice/v3/notice-detail-by-insurance")
    Observable<ResEntity<List<PPubDetailUserEntity>>> reqPublishDetailV2(@FieldMap HashMap<String,String> map);

    /**
     * 入口信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/hz/order/v3/showEntranceV2")
    Observable<ResEntity<PEntranceV2Entity>> reqEntranceV2(@FieldMap HashMap<String,String> map);

    /**
     * 水滴动态tab
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/notice/v3/notice-tab-v3")
    Observable<ResEntity<PLatestInfoEntity>> publishLatestInfo(@FieldMap HashMap<String,String> map);

    /**
     * 某一险种的合并公示详情
     */
    @FormUrlEncoded
    @POST("/api/hz/notice/v3/notice-combine-detail")
    Observable<ResEntity<PLatestInfoEntity>> publishCombineDetailInfo(@FieldMap HashMap<String,String> map);

    /**
     * 开屏界面星级信息获取
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/app/index/play/stars")
    Observable<ResEntity<PSplashStarEntity>> getSplashStarInfo(@FieldMap HashMap<String,String> map);
    /**
     * 首页保障列表
     * @param queryParamsMap
     * @return
     */
    @GET("/api/hz/index/query-insurance-list")
    Observable<ResEntity<PHomeInsureEntity>> homeInsuranceList(@QueryMap HashMap<String,String> queryParamsMap);
    /**
     * 首页头部banner
     * @param queryParamsMap
     * @return
     */
    @GET("/api/hz/index/load")
    Observable<ResEntity<PHomeHeadEntity>> homeHeadInfo(@QueryMap HashMap<String,String> queryParamsMap);
    /**
     * 首页几种状态排列
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/v3/allocationSummary")
    Observable<ResEntity<PHomeNumCfgEntity>> homeNumCfg(@FieldMap HashMap<String,String> map);
    /**
     * 水滴动态
     * @param queryParamsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/noticeV2/noticeGroupHistory")
    Observable<ResEntity<PPublishHistroyEntity>> publishHistroyInfo(@FieldMap HashMap<String,String> queryParamsMap);
    /**
     * 水滴动态分享记录
     * @param queryParamsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/noticeV2/share-record")
    Observable<ResEntity<PShareRecordEntity>> publishShareRecord(@FieldMap HashMap<String,String> queryParamsMap);
    /**
     * 参加计划的领取配置信息
     * @param queryParamsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/order/v2/query-insurance-plan-rel")
    Observable<ResEntity<List<PJoinPlanEntity>>> getJoinPlanCfg(@FieldMap HashMap<String,String> queryParamsMap);
    /**
     * 投保须知
     * @param queryParamsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/config/center/v1.0/get")
    Observable<ResEntity<String>> getJoinPlanUrl(@FieldMap HashMap<String,Object> queryParamsMap);
    /**
     * 水滴会的成员属性信息
     * @param queryParamsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/noticeV2/userDetailV2")
    Observable<ResEntity<PPubMemberEntity>> publishMemberInfo(@FieldMap HashMap<String,String> queryParamsMap);
    /**
     * 水滴动态详情
     * @param queryParamsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/noticeV2/userListV2")
    Observable<ResEntity<PPubDetailEntity>> publishDetailInfo(@FieldMap HashMap<String,String> queryParamsMap);

    /**
     * 水滴动态列表
     * @param queryParamsMap
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/notice/v3/notice-app-v3")
    Observable<ResEntity<PPublishInfoV2Entity>> publishInfoV2(@FieldMap HashMap<String,String> queryParamsMap);

    /**
     * Push unregistration posts form fields and expects a String payload. It sits under a plain
     * path, while registration below sits under a v2 path.
     */
    @FormUrlEncoded
    @POST("/api/msg/ge-tui/unregister")
    Observable<ResEntity<String>> unRegisterPush(@FieldMap HashMap<String,String> params);

    /**
     * Registration uses the same map type and the same String payload as unregistration; only the
     * path differs between the two.
     */
    @FormUrlEncoded
    @POST("/api/msg/ge-tui/v2/register")
    Observable<ResEntity<String>> registerPush(@FieldMap HashMap<String,String> params);

    /**
     * This is a GET, so the map goes into the URL query string rather than a form body. The
     * payload is a bare Boolean that says whether the notice pop-up applies.
     */
    @GET("/api/hz/notice/v3/is-notice-pop")
    Observable<ResEntity<Boolean>> getNoticePopInfo(@QueryMap HashMap<String,String> params);
    /**
     * 广告位
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/crt/v3/crt-position/get")
    Observable<ResEntity<AdvertisementEntity>> requestAdvertisementInfo(@FieldMap HashMap<String,String> params);
    /**
     * 配置中心获取处理金额列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/hz/config/center/v1.0/get")
    Observable<ResEntity<String>> requestDisposeMoneyList(@FieldMap HashMap<String,String> params);

    /**
     * Shares the config-center path with getJoinPlanUrl and requestDisposeMoneyList, so the
     * requests differ only in the fields of the map. Each of these calls returns the config
     * content as a raw String for the caller to parse. Unlike getJoinPlanUrl, which accepts Object
     * values, this one takes String values.
     */
    @FormUrlEncoded
    @POST("/api/hz/config/center/v1.0/get")
    Observable<ResEntity<String>> requestJoinCommonProblemList(@FieldMap HashMap<String,String> params);

    /**
     * A fourth declaration on the same config-center path, with the same signature as the two
     * above. The method name records the intent, but the keys in the map decide which config comes
     * back.
     */
    @FormUrlEncoded
    @POST("/api/hz/config/center/v1.0/get")
    Observable<ResEntity<String>> requestApolloRealCaseList(@FieldMap HashMap<String,String> params);

    /**
     * A parameterless GET, so none of the buildBaseMap fields are added at this level. The payload
     * is parsed straight into JoinRealCaseEntity.
     */
    @GET("/api/hz/summaries/allocation")
    Observable<ResEntity<JoinRealCaseEntity>> requestJoinRealCaseData();

    /**
     * The day's joined-user count arrives as a String payload rather than a number, so callers
     * must convert it themselves.
     */
    @GET("/api/hz/order/daily/today-join-user-count")
    Observable<ResEntity<String>> requestTodayJoinUserNumData();

    /**
     * Returns the amount table as a String-to-String HashMap, so keys and amounts keep whatever
     * text the server sends.
     */
    @GET("/api/hz/order/entrust/get-entrust-amount-map")
    Observable<ResEntity<HashMap<String,String>>> requestWeChatPayAmountData();

    /**
     * Posts to a certificate path, unlike the two healthy-condition calls after it, which use
     * order paths. It returns a QueryHealthyConditionInfoEntity.
     */
    @FormUrlEncoded
    @POST("/api/hz/certificate/education/batch-order-confirm")
    Observable<ResEntity<QueryHealthyConditionInfoEntity>> requestHealthyConditionData(@FieldMap HashMap<String,String> params);

    /**
     * Returns a list of UnconfirmedOrderVo from the pay entity package rather than a type from
     * http.rsp.
     */
    @FormUrlEncoded
    @POST("/api/hz/order/healthy/condition/unconfirmed-orders")
    Observable<ResEntity<List<UnconfirmedOrderVo>>> requestConditionUnconfirmedOrders(@FieldMap HashMap<String,String> params);

    /**
     * Declared with an Object payload, so only the ResEntity code and message tell the caller the
     * outcome.
     */
    @FormUrlEncoded
    @POST("/api/hz/order/healthy/condition/confirm")
    Observable<ResEntity<Object>> requestOrderHealthyConditionConfirm(@FieldMap HashMap<String,String> params);
}
