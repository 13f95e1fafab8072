/*
 * Base for business request callbacks that routes error result codes. Both hooks are final, cast
 * the response to ResEntity and look its code up in BusinessErrorEnum. onPreErrorCode returns the
 * listed entry's DisposeType, or null. onErrorCode sends two codes straight to logout and passes
 * listed codes to NetErrorDispose. T must be a ResEntity type, or the casts throw
 * ClassCastException.
 */
package com.zenvotia.business.base;

import android.content.Context;

import com.zenvotia.common.common.CommonOperation;
import com.zenvotia.common.http.base.NetErrorDispose;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.SdToast;

/**
 * 业务相关回调
 */

public abstract class BusinessRxCallBack<T> extends RxCodeCallBack<T> {

    @Override
    public final NetErrorDispose.DisposeType onPreErrorCode(T o) {
        ResEntity resEntity = (ResEntity) o;
        BusinessErrorEnum more = BusinessErrorEnum.get(resEntity.code);
        if (more != null){
            // A listed code built without a DisposeType also returns null here, the same as an
            // unlisted code.
            return more.disposeType;
        }
        return null;
    }

    @Override
    public final boolean onErrorCode(Context context, T object, boolean interceptError) {
        ResEntity resEntity = (ResEntity) object;
        //这两个code统一走退出登录处理
        if (resEntity.code == 20102
                || resEntity.code == 20205) {

            // This check runs before the enum lookup, so these two codes never reach
            // NetErrorDispose even if they are listed.
            CommonOperation.logoutOperate(resEntity.code);
            return true;
        }


        boolean haveCallBack = false;
        //针对当前页面对于特殊code的处理
        BusinessErrorEnum more = BusinessErrorEnum.get(resEntity.code);
        if (more != null) {
            // The entry's name, type and title go to NetErrorDispose along with the
            // onErrorCodeDispose callback for this code and the caller's interceptError flag.
            boolean networkFlag = NetErrorDispose.getInstance()
                    .errorDispose(context, resEntity.code, more.errorName, more.type, more.title,
                            onErrorCodeDispose(context, resEntity.code), interceptError);

            if (networkFlag) { //可以正常以此方式进行错误提示
                haveCallBack = true;
            }
        }
        if (haveCallBack) {
            return true;
        }
        // Any listed code returns true whether or not errorDispose succeeded. An unlisted code
        // returns the opposite of interceptError, so with interceptError true it returns false.
        if (more != null) { //表示虽然拦截不成功，但是也有相应方式进行提示
            return true;
        } else if (interceptError) { //彻底没有设置方法处理的错误
            return false;
        } else {
            return true;
        }


    }
    /**
     * 未登录时的直接处理方式
     */

    private NetErrorDispose.DirectDisposeWayCallback onDirectErrorCodeDispose() {
        return new NetErrorDispose.DirectDisposeWayCallback() {

            @Override
            public void specialDispose() {
                SdToast.showNormal("未登录");
            }
        };
    }
}
