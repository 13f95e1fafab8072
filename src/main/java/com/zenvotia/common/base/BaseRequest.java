/*
 * Schedules a network task on a Scheduler, with a retry limit tracked per request class. request
 * counts attempts in a static map keyed by the concrete class name: the first attempt runs at
 * once, the second after retryDelayTime, and a third call gives up and runs the failure callback.
 * Scheduled work is registered with RxApiManager under runableHashCode so that removeCallback can
 * cancel it. cancelAndReset also clears the attempt count.
 */
package com.zenvotia.common.base;

import android.text.TextUtils;

import com.zenvotia.common.http.manager.RxApiManager;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.Utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class BaseRequest {

    /**
     * Key of the most recently scheduled task; each delayRequest call overwrites it, so
     * removeCallback cancels only that latest task.
     */
    private String runableHashCode;

    public transient long retryDelayTime = 2;
    public transient TimeUnit retryDelayTimeUnit = TimeUnit.SECONDS;

    private Scheduler scheduler = AndroidSchedulers.mainThread();

    private String requestMark;

    /**
     * Static and shared by every instance; request creates it lazily as a ConcurrentHashMap.
     */
    private transient static Map<String, Integer> connectErrorTimes;

    public void cancelAndReset() {
        removeCallback();
        String key = returnKey();
        if (!CollectionUtil.isMapEmpty(connectErrorTimes) && !TextUtils.isEmpty(key)) {
            connectErrorTimes.remove(key);
        }
    }

    final void removeCallback() {
        RxApiManager.get().cancel(runableHashCode);
    }

    public void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void setRequestMark(String requestMark) {
        this.requestMark = requestMark;
    }

    /**
     * Returns false without scheduling anything when runnable, scheduler or key is missing, and
     * true once the task or the failure callback is scheduled.
     */
    public boolean request(final Runnable runnable, final FailedCallback failedRunnable) {
        if (runnable == null) {
            return false;
        }

        if (scheduler == null) {
            return false;
        }

        if (connectErrorTimes == null) {
            connectErrorTimes = new ConcurrentHashMap<>();
        }

        String key = returnKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        // Example: the first call stores 1 and runs at once, the second stores 2 and waits
        // retryDelayTime (2 seconds by default), the third stores 3, removes the entry and
        // schedules failedRunnable.callback instead.
        int times = 0;
        if (connectErrorTimes.containsKey(key)) {
            times = connectErrorTimes.get(key);
        }
        connectErrorTimes.put(key, ++times);
        if (times > 2) {
            connectErrorTimes.remove(key);
            scheduler.scheduleDirect(() -> failedRunnable.callback());
            return true;
        }

        // The wrapper first cancels the tracked RxApiManager entry, then checks connectivity; with
        // no network it schedules the failure callback instead of running the task.
        final Runnable wrapper = () -> {
            removeCallback();

            if (!NetworkInfoUtils.isNetworkConnected()) {
                scheduler.scheduleDirect(() -> failedRunnable.callback());
                return;
            }
            runnable.run();
        };
        // Only a weak reference is passed on, but delayRequest reads it at once into task, which
        // the scheduled lambda holds strongly.
        final WeakReference<Runnable> weakReference = new WeakReference<>(wrapper);

        if (times <= 1) {
            delayRequest(true, weakReference);
        } else {
            delayRequest(false, weakReference);
        }

        return true;
    }

    private void delayRequest(boolean justNow, final Reference<Runnable> weakReference) {
        if (weakReference == null) {
            return;
        }

        final Runnable task = weakReference.get();
        // The key is the reference's identity hash code as a string; it is assigned before
        // RxApiManager stores the Disposable that scheduleDirect returns.
        RxApiManager.get().add(runableHashCode = weakReference.hashCode() + "",
                scheduler.scheduleDirect(() -> {
                    if (weakReference == null) {
                        return;
                    }

                    if (task != null) {
                        task.run();
                    }

                }, justNow ? 0 : retryDelayTime, retryDelayTimeUnit));
    }

    private String returnKey() {
        // When getRealType gives a class, its name overwrites any requestMark set earlier;
        // otherwise requestMark is used as it is.
        Class type = Utils.getRealType(getClass());
        if (type != null) {
            requestMark = type.getName();
        }
        return requestMark;
    }

    /**
     * request ignores the boolean result.
     */
    public interface FailedCallback {
        boolean callback();
    }
}
