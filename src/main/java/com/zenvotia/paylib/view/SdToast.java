/*
 * Shows a long, centered toast with a custom layout and the message text. Calls from another
 * thread are posted to the activity's UI thread. The newest toast is kept in sToast.
 */
package com.zenvotia.paylib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.paylib.R;

/**
 * 自己的Toast
 */
public class SdToast {

    private static Toast sToast;

    public static void showNormal(final Activity activity, final String message) {
        // Toasts must be built on the main looper, so calls from another thread go through
        // runOnUiThread; on that path the activity must be non-null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(activity, message);
        } else {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show(activity, message);
                }
            });
        }
    }

    private static void show(Activity activity, String message) {
        // A null or finishing activity shows nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // toast 弹窗
        @SuppressLint("InflateParams") View toastRoot = LayoutInflater.from(activity).inflate(R.layout.view_toast, null);
        toastRoot.setBackgroundResource(R.drawable.bg_toast_black);
        TextView toastText = toastRoot.findViewById(R.id.tv_toast);
        toastText.setText(message);
        // A new Toast is built on every call and replaces sToast; an earlier toast is not
        // cancelled.
        sToast = new Toast(activity);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.setDuration(Toast.LENGTH_LONG);
        sToast.setView(toastRoot);
        sToast.show();
    }
}
