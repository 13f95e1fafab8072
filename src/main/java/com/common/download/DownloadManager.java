/*
 * Turns download requests into WorkTasks and feeds them through a blocking queue to a fixed pool
 * of three worker threads. enqueueDownload records a task in the shared WatchBigDog list and
 * queues it only when that id is not already listed. Because of this, one id is downloaded at most
 * once at a time. startWorkers must run before queued tasks are taken; each worker then loops,
 * taking the next task and running its whole download.
 */
package com.common.download;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * download manager
 */
class DownloadManager {
    private final String TAG = getClass().getSimpleName();

    private final int MAX_THREAD = 3;
    private LinkedBlockingDeque<WorkTask> mWorkTaskList = new LinkedBlockingDeque<>();
    private ExecutorService executorService;
    private WatchBigDog mBigDog;

    DownloadManager(WatchBigDog bigDog) {
        this.mBigDog = bigDog;
    }

    /**
     * The first call builds the pool; later calls keep the running one.
     */
    void startWorkers() {
        if (executorService != null) {
            return;
        }
        // Each of the three pool threads runs one endless WordThread, so at most three downloads
        // run at once and the pool is never free for other jobs.
        executorService = Executors.newFixedThreadPool(MAX_THREAD);
        executorService.execute(new WordThread());
        executorService.execute(new WordThread());
        executorService.execute(new WordThread());
    }

    long enqueueDownload(long id, String downloadUrl, String downloadType, String fileName, String fileType, String showName, String showImgIcon, boolean isDownloaded) {
        MediaFile file = MediaFile.generateFile(downloadUrl, downloadType, fileName, fileType);
        file.showName = showName;
        file.showImgIcon = showImgIcon;
        file.isDownloaded = isDownloaded;

        WorkTask workTask = WorkTask.Builder.newBuilder()
                .setTaskId(id)
                .setFile(file)
                .setBigDog(mBigDog)
                .build();
        Log.d(TAG, "setupDownload: " + mBigDog.workTaskList);
        // A task stays listed until its final FAIL or SUCC, so a repeat request for a pending or
        // running id is not queued again; the same id is still returned either way.
        if (!mBigDog.hasTask(workTask.taskId)) {
            mBigDog.addTask(workTask);
            mWorkTaskList.add(workTask);
        }
        return workTask.taskId;
    }

    public boolean hasDownloadQueue(long taskId) {
        return mBigDog.hasTask(taskId);
    }

    void removeTask(long taskId) {

    }

    void pauseTask(long taskId) {

    }

    private class WordThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    // take blocks while the queue is empty; on an interrupt the trace is printed
                    // and the loop waits for the next task.
                    mWorkTaskList.take().onStart();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
