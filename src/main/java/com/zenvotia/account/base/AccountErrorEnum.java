/*
 * Maps numeric server error codes to handling settings through enum constants whose names are
 * built from the code. Each constant carries a display value, a result-code type that defaults to
 * D when none is given, an optional dispose type and an optional title.
 */
package com.zenvotia.account.base;

import com.zenvotia.common.http.base.NetErrorDispose;

public enum AccountErrorEnum {

    ;

    public Object errorName;
    public NetErrorDispose.ResultCodeType type;
    public NetErrorDispose.DisposeType disposeType;
    public String title;

    AccountErrorEnum(Object errorName, NetErrorDispose.DisposeType disposeType) {
        this.errorName = errorName;
        this.disposeType = disposeType;
        this.type = NetErrorDispose.ResultCodeType.D;
    }

    AccountErrorEnum(Object errorName, NetErrorDispose.ResultCodeType type, NetErrorDispose.DisposeType disposeType) {
        this.errorName = errorName;
        this.disposeType = disposeType;
        this.type = type;
    }

    AccountErrorEnum(Object errorName) {
        this.errorName = errorName;
        this.type = NetErrorDispose.ResultCodeType.D;
    }

    AccountErrorEnum(Object errorName, NetErrorDispose.ResultCodeType type) {
        this.errorName = errorName;
        this.type = type;
    }

    AccountErrorEnum(Object errorName, NetErrorDispose.ResultCodeType type, String title) {
        this.errorName = errorName;
        this.type = type;
        this.title = title;
    }


    /**
     * Non-negative codes become "E" plus the number, and negative ones also get a trailing "F":
     * 20102 looks up E20102, and -3 looks up E-3F. A code with no such constant returns null
     * instead of letting valueOf's exception escape.
     */
    public static AccountErrorEnum get(int errorCode) {
        try {
            return AccountErrorEnum.valueOf(errorCode >= 0 ? ("E" + errorCode) : ("E" + errorCode + "F"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
