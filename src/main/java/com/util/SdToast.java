/*
 * Shows a centered custom toast from any thread, keeping one current toast in the shared static
 * field. Both public entry points hop to the main thread when called elsewhere, so every read and
 * write of that field happens there. The one-argument path shows a single long toast. The duration
 * path cancels the previous toast, builds a new one from a different layout, and hands it to
 * ToastThread, which re-shows it until the requested milliseconds run out or a newer toast
 * replaces it.
 */
package com.util;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.common.base.BaseApplication;
import com.fendetor.rock.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SdToast {


    private static final long FAST_CLICK_TIME = 1200;

    /**
     * The most recent toast. Each new message cancels it first, and ToastThread compares against
     * it to notice that it has been replaced.
     */
    private static Toast toast;

    public static void showNormal(final String message) {
        // Toast and view inflation need a Looper thread. On the main thread the work runs at once;
        // from any other thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toastProcess(BaseApplication.getInstance().getApplicationContext(), message);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                toastProcess(BaseApplication.getInstance().getApplicationContext(), message);
            });
        }
    }

    private static void toastProcess(Context context, String msg) {
        try {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            // Cancelling the old toast before creating a fresh one keeps a quick second message
            // from queuing behind the first.
            if (toast == null) {
                toast = new Toast(context.getApplicationContext());
            } else {
                toast.cancel();
                toast = new Toast(context.getApplicationContext());
            }

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View root = inflater.inflate(R.layout.toast, null);
            TextView mMsg = root.findViewById(com.zenvotia.common.R.id.message);
            LinearLayout mRoot = root.findViewById(R.id.root);
            // setAlpha takes 0–255, so 200 leaves the background about 78% opaque.
            mRoot.getBackground().setAlpha(200);

            // setBreakStrategy exists only from API 23 on; 0 is Layout.BREAK_STRATEGY_SIMPLE.
            if (Build.VERSION.SDK_INT >= 23) {
                mMsg.setBreakStrategy(0);
            }

            mMsg.setText(msg);

            toast.setView(root);
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showNormal(final String message, final long duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(message, duration);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> show(message, duration));
        }
    }




    private static void show(String message, long duration) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);

        View view = LayoutInflater.from(context).inflate(com.zenvotia.report.R.layout.view_toast, null);
        view.setBackgroundResource(com.zenvotia.report.R.drawable.bg_toast_black);
        ((TextView) view.findViewById(com.zenvotia.report.R.id.tv_toast)).setText(message);
        toast.setView(view);

        // ToastThread copies the static toast in its field initializer. Since it is built after
        // the assignment above, it is bound to this message's toast.
        AndroidSchedulers.mainThread().scheduleDirect(new ToastThread(duration));

    }


    /**
     * 按 3500ms 一段反复显示 toast，直到总时长用完
     */
    private static class ToastThread implements Runnable {

        private long duration;

        /**
         * Set on the final partial show, so the next run cancels instead of showing again.
         */
        private boolean needCancel = false;

        private final Toast mToast = toast;

        public ToastThread(long l) {
            duration = l;
        }

        @Override
        public void run() {
            // A duration of 0 cancels the toast without ever showing it. The runnable stops once
            // a newer toast has replaced the one it was created for.
            if (mToast != toast) {
                return;
            }
            if (duration == 0) {
                toast.cancel();
            } else if (3500L <= duration) {
                duration -= 3500L;
                toast.show();
                // The next run comes 10 ms after LENGTH_LONG's 3500 ms ends. For 8000 ms the toast
                // shows at 0, 3510 and 7020 ms, with 1000 ms left for the last show, and is
                // cancelled at 8020 ms.
                AndroidSchedulers.mainThread().scheduleDirect(this, 3510L, TimeUnit.MILLISECONDS);
            } else {
                if (needCancel) {
                    toast.cancel();
                } else {
                    needCancel = true;
                    toast.show();
                    AndroidSchedulers.mainThread().scheduleDirect(this, duration, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

}
