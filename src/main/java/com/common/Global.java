/*
 * Holds an application Context plus a background Handler on its own HandlerThread and a Handler on
 * the main looper. init sets all of these and must run first, since every post method and
 * removeRunnable call the handlers directly and showToast uses the stored Context. showToast
 * cancels the toast it showed last before showing a new one.
 */
package com.common;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.rock.R;

public class Global {

    private static final String TAG = "Global";
    private static Context mContext;
    private static Looper mLooper;
    private static HandlerThread mHanderThread;
    private static Handler mHander;
    private static Handler mUIHandler;
    private static Toast mToast;

    public static Context getContext() {
        return mContext;
    }

    public static final void init(Context context) {
        mContext = context;

        // 后台任务统一走这个 HandlerThread
        mHanderThread = new HandlerThread(TAG);
        mHanderThread.start();
        // start() must come before getLooper(), which waits until the thread's looper is ready
        // before the Handler is bound to it.
        mLooper = mHanderThread.getLooper();
        // Runnables posted here run one at a time, in queue order, on the background thread.
        mHander = new Handler(mLooper);
        mUIHandler = new Handler(Looper.getMainLooper());
    }

    public static final void postRunnale(Runnable run) {
        mHander.post(run);
    }

    public static final void postDelay(Runnable run, long delay) {
        mHander.postDelayed(run, delay);
    }

    public static final void post2UI(Runnable run) {
        mUIHandler.post(run);
    }

    public static final void post2UIDelay(Runnable run, long delay) {
        mUIHandler.postDelayed(run, delay);
    }

    /**
     * Toast needs a thread with a Looper, so call this from the UI thread, for example through
     * post2UI.
     */
    public static void showToast(String info) {
        hideToast();
        Context ct = Global.getContext();
        mToast = new Toast(ct);
        LayoutInflater inflater =
                (LayoutInflater) ct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_custom_subscribe, null);
        TextView toastText = layout.findViewById(R.id.toast_text);
        toastText.setText(info);
        mToast.setView(layout);
        mToast.setDuration(Toast.LENGTH_LONG);
        DisplayUtils dp = DisplayUtils.getInstance(Global.getContext());
        int offset = dp.getScreenWidth();
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();

    }

    private static final void hideToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    /**
     * Removes only pending posts of this exact runnable from both queues; a runnable that is
     * already running finishes.
     */
    public static final void removeRunnable(Runnable run) {
        mHander.removeCallbacks(run);
        mUIHandler.removeCallbacks(run);
    }
}
