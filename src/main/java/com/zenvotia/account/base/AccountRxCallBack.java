/*
 * Base callback for account requests that resolves a response's code through AccountErrorEnum.
 * onPreErrorCode returns the matching dispose type, and onErrorCode forces a logout for two codes
 * and otherwise hands known codes to NetErrorDispose. Both methods are final and cast the result
 * to ResEntity, so T must be a ResEntity type.
 */
package com.zenvotia.account.base;

import android.content.Context;

import com.zenvotia.common.common.CommonOperation;
import com.zenvotia.common.http.base.NetErrorDispose;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.SdToast;

public abstract class AccountRxCallBack<T> extends RxCodeCallBack<T> {

    @Override
    public final NetErrorDispose.DisposeType onPreErrorCode( T result ) {
        ResEntity res = (ResEntity) result;
        AccountErrorEnum errorEnum = AccountErrorEnum.get( res.code );
        if( errorEnum != null )
            return errorEnum.disposeType;
        return null;
    }

    /**
     * Returns false only when no enum constant matches and emptyOparator is true; every other path
     * returns true. The two logout codes return before the enum lookup.
     */
    @Override
    public final boolean onErrorCode( Context context, T result, boolean emptyOparator ) {
        ResEntity res = (ResEntity) result;
        switch( res.code ) {
            //需要重新登录的错误码
            case 20102:
            case 20205:
                CommonOperation.logoutOperate( res.code );
                return true;
        }
        AccountErrorEnum errorEnum = AccountErrorEnum.get( res.code );
        boolean isShowed = false;
        if( errorEnum != null ) {
            isShowed = NetErrorDispose.getInstance( ).errorDispose( context, res.code, errorEnum.errorName, errorEnum.type, errorEnum.title, onErrorCodeDispose( context, res.code ), emptyOparator );
        }
        if( !isShowed && errorEnum == null && emptyOparator )
            return false;
        return true;
    }

    /**
     * Builds a callback whose special handling shows a "not logged in" toast.
     */
    private NetErrorDispose.DirectDisposeWayCallback onDirectErrorCodeDispose( ) {
        return new NetErrorDispose.DirectDisposeWayCallback( ) {

            @Override
            public void specialDispose( ) {
                SdToast.showNormal( "未登录" );
            }
        };
    }
}
