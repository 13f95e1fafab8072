/*
 * Shows an error message for a response code as a non-cancelable dialog or as a toast, and reports
 * whether anything was shown. The optional callback runs after the user taps the dialog button, or
 * straight after the toast. The enums and the callback interface are shared with RxCodeCallBack,
 * which picks the prompt style and how an error code is handled.
 */
package com.zenvotia.common.http.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zenvotia.common.utils.SdToast;

/**
 * 错误码的统一提示
 */
public class NetErrorDispose {

    private static final NetErrorDispose instance = new NetErrorDispose();

    public static NetErrorDispose getInstance() {
        return instance;
    }

    /**
     * 按错误码提示
     *
     * @param errorName      提示文字，String或字符串资源id
     * @param type           D 对话框，T toast；对话框需要Activity，否则用toast
     * @param callback       提示后的处理，可为null
     * @param interceptError 为false时不提示
     * @return 是否已提示
     */
    public boolean errorDispose(Context context, int code, Object errorName, ResultCodeType type, String title,
                                final DirectDisposeWayCallback callback, boolean interceptError) {
        // The flag must be true for anything to be shown; a missing context or message returns
        // false, so the caller can fall back to other handling.
        if (!interceptError || context == null || errorName == null) {
            return false;
        }
        // An Integer is treated as a string resource id; any other object becomes text through
        // String.valueOf.
        String msg = errorName instanceof Integer ? context.getString((Integer) errorName) : String.valueOf(errorName);
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        // A dialog needs an Activity context, so type D with an application context falls through
        // to a toast.
        if (type == ResultCodeType.D && context instanceof Activity) {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.specialDispose();
                            }
                        }
                    })
                    .show();
        } else {
            SdToast.showNormal(msg);
            // In the toast path the callback runs at once, not after the toast disappears.
            if (callback != null) {
                callback.specialDispose();
            }
        }
        return true;
    }

    /**
     * 错误码的提示方式
     */
    public enum ResultCodeType {
        //对话框
        D,
        //toast
        T
    }

    /**
     * 收到错误码时的处理方式，见RxCodeCallBack.onPreErrorCode
     */
    public enum DisposeType {
        //当作正常返回，交给onSuccess
        SUCCESS,
        //不做任何处理
        IGNORE
    }

    /**
     * 直接处理方式
     */
    public interface DirectDisposeWayCallback {
        void specialDispose();
    }
}
