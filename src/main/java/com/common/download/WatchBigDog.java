/*
 * Holds the state that all downloads share: the list of queued or running WorkTasks, which decides
 * whether an id is busy, and per-id lists of weakly held WatchDog listeners. WorkTasks call
 * dispatchMsg from worker threads. It posts delivery to the per-id listeners onto the main thread
 * and calls the single global watchdog directly on the calling thread. Because the references are
 * weak, registering a listener does not keep it alive, and cleared entries are pruned during
 * delivery and removal.
 */
package com.common.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 任务监控
 */

class WatchBigDog {
    private final String TAG = getClass().getSimpleName();

    /**
     * Package-visible so DownloadManager can read and log it; an entry stays from enqueue until
     * the task's final FAIL or SUCC message.
     */
    List<WorkTask> workTaskList = new ArrayList<>();
    /**
     * Keyed by task id, so one id can have several listeners; adding the same listener twice gives
     * two deliveries per message.
     */
    private HashMap<Long, List<WeakReference<WatchDog>>> watchDogMap = new HashMap<>();
    private WatchDog watchDog;

    boolean hasTask(long taskId) {
        for (WorkTask task : workTaskList) {
            if (task.taskId == taskId) {
                return true;
            }
        }
        return false;
    }

    void addTask(WorkTask wordTask) {
        workTaskList.add(wordTask);
    }

    void removeTask(WorkTask workTask) {
        Log.d(TAG, "work list size :" + workTaskList.size());
        workTaskList.remove(workTask);
    }

    // add a watchDog , and some will be notify received
    void addWatchDog(long taskId, WatchDog listener) {
        List<WeakReference<WatchDog>> watchDogs = watchDogMap.get(taskId);
        if (watchDogs == null) {
            watchDogs = new ArrayList<>();
            watchDogMap.put(taskId, watchDogs);
        }
        watchDogs.add(new WeakReference<>(listener));
    }

    void dispatchMsg(final long taskId, final DogMsg msg) {
        // A new Handler on the main Looper is made for each message; runnables posted to one
        // Looper run in order, so listeners see a task's messages in dispatch order.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<WeakReference<WatchDog>> watchDogs = watchDogMap.get(taskId);
                if (watchDogs != null) {
                    for (Iterator iterator = watchDogs.iterator(); iterator.hasNext(); ) {
                        WeakReference<WatchDog> weakReference = (WeakReference<WatchDog>) iterator.next();
                        WatchDog watchDog = weakReference.get();
                        if (watchDog != null) {
                            watchDog.onWangWang(msg);
                        } else {
                            //清除已经回收的watchDog
                            iterator.remove();
                            Log.d(TAG, "run: 清除已经回收的数据");
                        }
                    }
                    // Once every listener of an id has been cleared, the map entry is dropped; a
                    // later addWatchDog creates it again.
                    if (watchDogs.size() == 0) {
                        watchDogMap.remove(taskId);
                    }
                }
            }
        });
        // The global watchdog is held strongly and runs at once on the dispatching thread, which
        // for WorkTask messages is a download worker, not the main thread.
        if (watchDog != null) {
            watchDog.onWangWang(msg);
        }
    }

    void removeWatchDog(long taskId, WatchDog listener) {
        List<WeakReference<WatchDog>> watchDogs = watchDogMap.get(taskId);
        if (watchDogs != null) {
            for (Iterator<WeakReference<WatchDog>> iterator = watchDogs.iterator(); iterator.hasNext(); ) {
                WatchDog watchDog = iterator.next().get();
                // Matches by reference identity, and also drops any cleared references it passes
                // on the way.
                if (watchDog == null || watchDog == listener) {
                    iterator.remove();
                }
            }
        }
    }

    void setWatchDog(WatchDog watchDog) {
        this.watchDog = watchDog;
    }
}
