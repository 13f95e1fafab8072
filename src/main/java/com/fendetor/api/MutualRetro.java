/*
 * Hands out the service interfaces, each bound to its own host through BaseRetro.createService.
 * Every getter passes the same shared interceptor, so each service sends its requests through that
 * interceptor.
 */
package com.fendetor.api;

import com.zenvotia.common.http.base.BaseRetro;
import com.fendetor.api.interceptor.HzBaseInterceptor;

public class MutualRetro extends BaseRetro {
    /**
     * Created once per class load and reused by every getter below.
     */
    private static HzBaseInterceptor baseInterceptor=new HzBaseInterceptor();
    public static final DefaultService getDefService(){
        return createService("https://api.mutual.example",DefaultService.class,baseInterceptor);
    }
    public static final MsgService getMsgService(){
        return createService("https://msg.mutual.example",MsgService.class,baseInterceptor);
    }
    public static final HawkService getHawkEye(){
        return createService("https://ds.mutual.example",HawkService.class,baseInterceptor);
    }
    /**
     * The upload host sits under a different domain from the other hosts here, though it uses the
     * same interceptor.
     */
    public static final UploadImgService getUploadPicService(){
            return createService("https://upload.fundraising.example",UploadImgService.class,baseInterceptor);
    }
    public static final PassPortService getPassPortService(){
        return createService("https://passport.mutual.example",PassPortService.class,baseInterceptor);
    }
    public static final PayService getPayService(){
        return createService("https://pay.mutual.example",PayService.class,baseInterceptor);
    }
}
