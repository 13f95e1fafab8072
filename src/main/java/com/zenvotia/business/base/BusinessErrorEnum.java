/*
 * Maps a numeric server result code to an error-handling entry, looked up by constant name. Each
 * entry holds a display name, a ResultCodeType, an optional DisposeType and an optional title.
 * Constructors without a type default it to ResultCodeType.D, and a field a constructor does not
 * take stays null.
 */
package com.zenvotia.business.base;

import com.zenvotia.common.http.base.NetErrorDispose;

public enum BusinessErrorEnum {

    ;

    public NetErrorDispose.ResultCodeType type;
    public NetErrorDispose.DisposeType disposeType;

    public Object errorName;

    public String title;

    BusinessErrorEnum(Object errorName) {
        this.errorName = errorName;
        //默认以dialog的方式提示错误代码
        type = NetErrorDispose.ResultCodeType.D;
    }

    BusinessErrorEnum(Object errorName, NetErrorDispose.ResultCodeType type) {
        this.errorName = errorName;
        this.type = type;
    }

    BusinessErrorEnum(Object errorName, NetErrorDispose.DisposeType disposeType) {
        this.errorName = errorName;
        this.disposeType = disposeType;
        //默认以dialog的方式提示错误代码
        type = NetErrorDispose.ResultCodeType.D;
    }

    BusinessErrorEnum(Object errorName, NetErrorDispose.ResultCodeType type, NetErrorDispose.DisposeType disposeType) {
        this.errorName = errorName;
        this.disposeType = disposeType;
        this.type = type;
    }

    BusinessErrorEnum(Object errorName, NetErrorDispose.ResultCodeType type, String title) {

        this.errorName = errorName;
        this.type = type;
        this.title = title;
    }

    /**
     * The code becomes a constant name, so 1001 looks up "E1001" and a negative code gets an "F"
     * suffix. A name with no constant returns null instead of throwing.
     */
    public static BusinessErrorEnum get(int key) {
        try {
            if (key >= 0) {
                return valueOf("E" + key);
            } else {
                return valueOf("E" + key + "F");
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

}
