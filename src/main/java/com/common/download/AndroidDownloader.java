package com.common.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * download manager
 */

public class AndroidDownloader {
    public static String TAG = "AndroidDownloaderDog";

    /**
     * Created lazily on the first getInstance call.
     */
    private static volatile AndroidDownloader instance;
    private static Context mContext;
    private WatchBigDog watchBigDog = new WatchBigDog();
    private DownloadManager downloadManager=new DownloadManager(watchBigDog);

    private AndroidDownloader() {

    }

    public static AndroidDownloader getInstance() {
        if (instance == null) {
            instance = new AndroidDownloader();
        }
        return instance;
    }

    /**
     * Must run before any download, because getDownloadDir reads mContext. The first call starts the
     * worker pool; later calls only replace the context.
     */
    public void init(Context context) {
        mContext = context;
        downloadManager.startWorkers();
    }

    /**
     * This watchdog receives messages for every task, on the download thread rather than the main
     * thread.
     */
    public void initWatchdog(WatchDog watchDog) {
        watchBigDog.setWatchDog(watchDog);
    }

    /**
     * @param taskId       model id
     * @param downloadUrl  link
     * @param downloadType folder
     * @param fileName     file name
     * @param fileType     file suffix
     */
    public long setupDownload(long taskId, String downloadUrl, String downloadType, String fileName, String fileType) {
        // No display name or icon, and isDownloaded is reported back as true.
        return downloadManager.enqueueDownload(taskId, downloadUrl, downloadType, fileName, fileType, null, null, true);
    }

    /**
     * @param taskId        model id
     * @param downloadUrl   link
     * @param downloadType  folder
     * @param fileName      file name
     * @param fileType      file suffix
     * @param showName      display name
     * @param showImgIcon   picture
     * @param isDownloaded  download flag passed back with the result
     */
    public long setupDownload(long taskId, String downloadUrl, String downloadType, String fileName, String fileType, String showName, String showImgIcon, boolean isDownloaded) {
        // Returns taskId unchanged. If a task with that id is already tracked, nothing new is
        // queued.
        return downloadManager.enqueueDownload(taskId, downloadUrl, downloadType, fileName, fileType, showName, showImgIcon, isDownloaded);
    }

    /**
     * True from enqueue until the task succeeds or fails, so queued tasks count as well as running
     * ones.
     */
    public boolean isDownloading(long id) {
        return downloadManager.hasDownloadQueue(id);
    }

    /**
     * Same layout as WorkTask.filePath: ("video", "a", "mp4") gives <cache>/video/a.mp4. As a side
     * effect, the folder is created.
     */
    public String getFilePath(String downloadType, String value, String value1) {
        return getDownloadDir(downloadType) + "/" + value + "." + value1;
    }


    /**
     * suspend task
     */
    public void pauseTask(long taskId) {
        downloadManager.pauseTask(taskId);
    }

    /**
     * delete task
     */
    public void deleteTask(long taskId) {
        downloadManager.removeTask(taskId);
    }

    /**
     * add a watchdog
     */
    public void registerWatchDog(long taskId, WatchDog watchDog) {
        watchBigDog.addWatchDog(taskId, watchDog);
    }

    /**
     * remove watchdog
     */
    public void unregisterWatchDog(long taskId, WatchDog watchDog) {
        watchBigDog.removeWatchDog(taskId, watchDog);
    }

    /**
     * Uses the external cache when it exists and storage is mounted or not removable. Otherwise it
     * uses the internal cache.
     */
    static String getDownloadDir(String dirType) {
        String cachePath;
        //判断是否存在外部存储并且是否挂载
        if (mContext.getExternalCacheDir() != null && (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()))
            //获取到的路径为storage/emulated/0/Android/Data/程序包名/cashe
            cachePath = mContext.getExternalCacheDir().getPath();
        else
            //获取到的路径为data/data/程序包名/cashe  系统会自动的创建该文件夹内容
            cachePath = mContext.getCacheDir().getPath();
        //获取文件存储的路径
        File videoFile = new File(cachePath + "/" + dirType);
        if (!videoFile.exists()) {
            //当file路径不存在的时候创建路径
            videoFile.mkdirs();
        }
        return videoFile.getAbsolutePath();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<WorkTask> getWorkListk() {
        return watchBigDog.workTaskList;
    }
}
