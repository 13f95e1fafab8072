/*
 * Runs one download on the calling thread. onStart calls onWork, which deletes any earlier file at
 * the target path and opens an HTTP connection to the MediaFile's URL. It then streams the body
 * into the file and sends a DOWNLOADING message through the shared WatchBigDog each time the
 * whole-number percent changes. A rejected status, an unknown or empty length, an IOException and
 * success each end with one FAIL or SUCC message, followed by removal from the WatchBigDog list,
 * which frees the id for a new enqueue.
 */
package com.common.download;

import com.util.SDLog;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * a download task , the downloader
 */

public class WorkTask implements Downloader {

    /**
     * Collects the id, file and shared monitor; build passes them unchanged to the private
     * constructor, so any field left unset stays 0 or null.
     */
    public static class Builder {
        private long taskId;
        private MediaFile mFile;
        private WatchBigDog mBigDog;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setTaskId(long taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder setFile(MediaFile file) {
            this.mFile = file;
            return this;
        }

        public Builder setBigDog(WatchBigDog bigDog) {
            this.mBigDog = bigDog;
            return this;
        }

        public WorkTask build() {
            return new WorkTask(taskId, mFile, mBigDog);
        }
    }

    private final String TAG = getClass().getSimpleName();

    public final long taskId;
    public final MediaFile file;
    private WatchBigDog bigDog;

    private WorkTask(long taskId, MediaFile mediaFile, WatchBigDog bigDog) {
        this.taskId = taskId;
        this.file = mediaFile;
        this.bigDog = bigDog;
    }

    /**
     * Downloads the file and reports progress to the watchdogs.
     */
    private void onWork() {
        // Declared outside the try so the finally block can close whichever of the three was
        // opened before a failure.
        HttpURLConnection connection = null;
        RandomAccessFile randomAccessFile = null;
        BufferedInputStream bis = null;
        try {
            //create local download file
            File file = new File(filePath(this.file));
            // The writes below start at offset zero, so without this delete a shorter new body
            // would leave trailing bytes of the old file.
            if (file.exists()) {
                //删除已存在的文件
                file.delete();
            }
            URL url = new URL(this.file.downloadUrl);//创建下载的链接
            connection = (HttpURLConnection) url.openConnection();//获取链接

            int responseCode = connection.getResponseCode();

            // A 206 response is accepted like 200, but no Range header is sent and the body is
            // still written from the start of the file.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                //需要下载的文件多大，占多少字节
                float totalSize = connection.getContentLength();
                // getContentLength returns -1 when the server sends no length, so an unknown or
                // zero length ends as FAIL before any local file is opened.
                if (totalSize <= 0) {
                    //下載失敗
                    bigDog.dispatchMsg(taskId,
                            new DogMsg(taskId, DogMsg.State.FAIL, "下载失败:文件内容不可用"));
                    bigDog.removeTask(this);
                    return;
                }

                //打开本地文件用于写入. Only once the response is usable, so a rejected download
                // leaves no empty file that a later visit would open as downloaded.
                randomAccessFile = new RandomAccessFile(file, "rw");
                //下载文件
                InputStream inputStream = connection.getInputStream();
                bis = new BufferedInputStream(inputStream);
                // Reads up to 1024 bytes per pass; len is the count actually read, and only that
                // part of the buffer is written.
                byte[] bytes = new byte[1024];
                int len = 0;

                //记录下载了多少个字节
                int rateOfProgress = 0;
                int downloadPercent = 0;
                while ((len = bis.read(bytes)) != -1) {
                    randomAccessFile.write(bytes, 0, len);//写入到本地
                    rateOfProgress = rateOfProgress + len;

                    // 下载百分比
                    int newDownloadPercent = (int) (rateOfProgress / totalSize * 100);
                    // 更新到UI线程
                    if (downloadPercent != newDownloadPercent) {
                        // A message goes out only when the integer percent changes: for a
                        // 2048-byte body, the first 1024-byte read gives 1024 / 2048.0 * 100 = 50,
                        // and further reads that stay at 50 send nothing.
                        downloadPercent = newDownloadPercent;
                        DogMsg pMsg = new DogMsg(taskId, DogMsg.State.DOWNLOADING, "正在下载中……");
                        pMsg.downloadPercent = downloadPercent;
                        if (this.file != null) {
                            pMsg.showName = this.file.showName;
                            pMsg.showImgIcon = this.file.showImgIcon;
                        }
                        bigDog.dispatchMsg(taskId, pMsg);
                    }

                    SDLog.d(TAG, "[onWork] totalCnt:" + randomAccessFile.length()
                            + " readCnt:" + len
                            + " totalSize:" + totalSize
                            + " download url:" + this.file.downloadUrl);
                }

                // Closed before onComplete so the file is complete on disk when watchers hear of
                // success; the finally block closes them again, which has no effect on closed
                // streams.
                bis.close();
                randomAccessFile.close();

                // The size reported is the Content-Length header value, not the count of bytes
                // written.
                onComplete((int) totalSize);
            } else {
                // Any other status, such as 404, fails with the code appended to the message.
                bigDog.dispatchMsg(taskId,
                        new DogMsg(taskId, DogMsg.State.FAIL, "下载失败:responseCode" + responseCode));
                bigDog.removeTask(this);
            }
        } catch (IOException e) {
            // A broken connection or a file error ends the same way as a bad status: one FAIL
            // message, then removal from the list.
            e.printStackTrace();
            bigDog.dispatchMsg(taskId,
                    new DogMsg(taskId, DogMsg.State.FAIL, "下载失败:" + e.getMessage()));
            bigDog.removeTask(this);
        } finally {
            // Runs on every path, including the early returns, so streams and the connection are
            // released even after a failure.
            closeQuietly(bis);
            closeQuietly(randomAccessFile);
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    /**
     * Close errors are only printed, so cleanup never throws out of finally.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds cacheDir/downloadType/fileName.fileType; for type video, name a and type mp4 the path
     * ends in /video/a.mp4, and getDownloadDir creates the folder when it is missing.
     */
    private String filePath(MediaFile file) {
        return AndroidDownloader.getDownloadDir(file.downloadType) + "/" + file.fileName + "." + file.fileType;
    }

    @Override
    public void onStart() {
        // The whole download runs synchronously, so the worker that took this task stays busy
        // until the task ends.
        onWork();
    }

    @Override
    public void onDownloading() {

    }

    @Override
    public void onComplete(int size) {
        DogMsg pMsg = new DogMsg(taskId, DogMsg.State.SUCC, "下载成功");
        pMsg.fileName = file.fileName;
        pMsg.fileType = file.fileType;
        pMsg.filePath = filePath(file);
        // The success message carries everything a watcher needs to open the result without
        // looking up the task.
        pMsg.size = size;

        pMsg.showName = file.showName;
        pMsg.showImgIcon = file.showImgIcon;
        pMsg.isDownloaded = file.isDownloaded;

        bigDog.dispatchMsg(taskId, pMsg);
        // The message is dispatched before removal, so hasTask still reports this id as busy until
        // the success has been sent.
        bigDog.removeTask(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public String toString() {
        return "WorkTask{" +
                "taskId=" + taskId +
                ", file=" + file +
                '}';
    }
}
