/*
 * Lists download states, each with a fixed number, and maps a stored number back to its state.
 */
package com.common.download;

/**
 * 下载状态
 */

public enum DownloadState {
    UNKNOWN(0),
    /**
     * 正在下载中
     */
    DOWNLOADING(1),
    /**
     * 暂停
     */
    PAUSE(2),

    /**
     * 完成
     */
    FINISH(3);

    private int mNumber;

    private DownloadState(int number) {
        this.mNumber = number;
    }

    /**
     * Linear search over the values; 2 gives PAUSE, and a number with no match, such as 7, gives
     * UNKNOWN.
     */
    public static DownloadState findStateByNumber(int number) {
        DownloadState[] states = DownloadState.values();
        for (DownloadState downloadState : states) {
            if (downloadState.mNumber == number) {
                return downloadState;
            }
        }
        return UNKNOWN;
    }
}
