/*
 * Lifecycle callbacks for one download; WorkTask implements them and does all its work in onStart.
 */
package com.common.download;

/**
 * download interface
 */

interface Downloader {
    void onStart();

    void onDownloading();

    void onComplete(int totalCnt);

    void onPause();

}
