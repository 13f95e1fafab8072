/*
 * Builds the account API service against HOST, attaching interceptors registered earlier through
 * addAccountInterceptor. Registration only adds to a static list, so an interceptor must be added
 * before getDefService runs to be in the array passed to createService.
 */
package com.zenvotia.account.base;

import com.zenvotia.account.api.AccountService;
import com.zenvotia.common.http.base.BaseRetro;
import com.zenvotia.common.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class AccountRetro extends BaseRetro {

    /**
     * Read on every getDefService call, so reassigning it changes the host for services built
     * afterwards.
     */
    public static String HOST = "https://api.mutualaid.example";

    private static List<Interceptor> accountInterceptors;

    /**
     * Copies the registered interceptors into an array in insertion order; a null or empty list
     * yields an empty array, not null.
     */
    public static final AccountService getDefService( ) {
        Interceptor[] arr;
        if( CollectionUtil.isCollectionEmpty(
                                        accountInterceptors ) )
            arr = new Interceptor[ 0 ];
        else {
            arr = new Interceptor[ accountInterceptors.size( ) ];
            Object[] obj = accountInterceptors.toArray( );
            if( !CollectionUtil.isArrayEmpty( obj ) )
                for( int i = 0; i < obj.length; i++ )
                    arr[ i ] = (Interceptor) obj[ i ];
        }
        return createService(HOST, AccountService.class, null, arr);
    }

    /**
     * Creates the list on first use and appends only interceptors the list does not already
     * contain by equals. The same interceptor passed twice in one call is added twice, since only
     * the existing list is checked.
     */
    public static final void addAccountInterceptor( Interceptor ...interceptors ) {
        List<Interceptor> tempList = new ArrayList<>( );
        if( accountInterceptors == null )
            accountInterceptors = new ArrayList<>( );
        if( !CollectionUtil.isArrayEmpty( interceptors ) )
            for( Interceptor inc : interceptors ) {
                if( accountInterceptors.contains(
                                              inc ) )
                    continue;
                tempList.add( inc );
            }
        if( !tempList.isEmpty( ) )
            accountInterceptors.addAll( tempList );
    }

}
