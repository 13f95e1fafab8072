/*
 * Requests runtime permissions through AndPermission and turns its two outcomes into one callback:
 * askPermissionSucceed when the granted action fires, askPermissionFail when the denied action
 * fires. A null callback is allowed and simply drops the outcome.
 */
package com.zenvotia.common.utils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zenvotia.common.base.BaseApplication;

import java.util.List;

/**
 * 动态权限申请
 */
public class PermissionUtil {

    public interface PermissionCallback {
        void askPermissionFail();

        void askPermissionSucceed();
    }

    /**
     * 申请权限，全部授予回调askPermissionSucceed，否则回调askPermissionFail
     */
    public static void dynamicAskForPermission(final PermissionCallback callback, String... permissions) {
        // The request is built on the application instance rather than an Activity, so callers
        // need no Activity reference.
        AndPermission.with(BaseApplication.getInstance())
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (callback != null) {
                            callback.askPermissionSucceed();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (callback != null) {
                            callback.askPermissionFail();
                        }
                    }
                })
                .start();
    }
}
