/*
 * Shows one centered long toast with a custom layout at a time: each new message cancels the
 * previous toast, kept in a static field, before building a fresh one. Calls made off the main
 * thread are first posted to it through the RxAndroid main-thread scheduler.
 */
package com.zenvotia.common.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.common.R;
import com.zenvotia.common.base.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 自己的Toast：居中显示，新消息替换旧消息
 */
public class SdToast {

    /**
     * Last toast shown; it is only touched on the main thread, so no locking is needed.
     */
    private static Toast toast;

    public static void showNormal(final String message) {
        // 非主线程时切到主线程显示
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(message);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> show(message));
        }
    }

    private static void show(String message) {
        // Null or empty messages are dropped and do not cancel the toast already on screen.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Context context = BaseApplication.getInstance().getApplicationContext();
        if (toast != null) {
            toast.cancel();
        }
        View root = LayoutInflater.from(context).inflate(R.layout.toast, null);
        ((TextView) root.findViewById(R.id.message)).setText(message);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(root);
        toast.show();
    }
}
