package com.zenvotia.account.api;

import com.zenvotia.account.entity.SendCodeInfo;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.common.http.httpmodel.ResEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 账号接口（AccountRetro.HOST），均为表单 POST
 */
public interface AccountService {
    /**
     * 发送短信验证码，参数 mobile、bizType
     */
    @FormUrlEncoded
    @POST("/api/account/v2/sendVerifyCode")
    Observable<ResEntity<SendCodeInfo>> sendVerifyCode(@FieldMap HashMap<String, String> params);

    /**
     * 手机号+验证码登录（未注册则注册），参数 mobile、verifyCode、bizType
     */
    @FormUrlEncoded
    @POST("/api/account/v2/regWithMobile")
    Observable<ResEntity<UserInfo>> registerWithMobile(@FieldMap HashMap<String, String> params);

    /**
     * 微信授权码登录，参数 thirdCode、thirdType、userThirdScope
     */
    @FormUrlEncoded
    @POST("/api/account/v2/regWithWx")
    Observable<ResEntity<UserInfo>> regWithWx(@FieldMap HashMap<String, String> params);

    /**
     * 当前账号绑定微信，参数 thirdCode、thirdType
     */
    @FormUrlEncoded
    @POST("/api/account/v2/bindWx")
    Observable<ResEntity<Object>> bindWX(@FieldMap HashMap<String, String> params);

    /**
     * 是否已绑定微信，参数 userThirdType、AuthorizationV2
     */
    @FormUrlEncoded
    @POST("/api/account/v2/isBindWx")
    Observable<ResEntity<Boolean>> isBindWX(@FieldMap HashMap<String, String> params);

    /**
     * 绑定手机号，参数 mobile、verifyCode、thirdType
     */
    @FormUrlEncoded
    @POST("/api/account/v2/bindMobile")
    Observable<ResEntity<UserInfo>> bindMobile(@FieldMap HashMap<String, String> params);

    /**
     * 更换绑定手机号，参数同 bindMobile
     */
    @FormUrlEncoded
    @POST("/api/account/v2/changeBindMobile")
    Observable<ResEntity<UserInfo>> changeBindMobile(@FieldMap HashMap<String, String> params);

    /**
     * 用 refreshToken 换新的 token
     */
    @FormUrlEncoded
    @POST("/api/account/v2/refreshToken")
    Observable<ResEntity<UserInfo>> refreshToken(@Field("refreshToken") String refreshToken);

    /**
     * 校验 token 是否过期，有效时返回用户信息
     */
    @FormUrlEncoded
    @POST("/api/account/v2/isTokenExpired")
    Observable<ResEntity<UserInfo>> isTokenExpired(@Field("sdToken") String sdToken, @Field("refreshToken") String refreshToken);
}
