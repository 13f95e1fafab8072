/*
 * Message handed to watchers: the id, state and log text are fixed, and the other fields are
 * filled by WorkTask depending on the state before dispatch.
 */
package com.common.download;

public class DogMsg {

    public DogMsg(long itemId, State state, String log) {
        this.itemId = itemId;
        this.state = state;
        this.log = log;
    }

    /**
     * Each state keeps a fixed number that getNumber returns, for example 2 for FAIL.
     */
    public enum State {
        UNKNOWN(0),
        SUCC(1),
        FAIL(2),
        DOWNLOADING(3);

        private int number;

        private State(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    public final long itemId;
    public final State state;
    public final String log;
    /**
     * Filled only on SUCC, along with fileName, fileType, size and isDownloaded; DOWNLOADING
     * messages carry downloadPercent, showName and showImgIcon, and FAIL messages carry only the
     * log text.
     */
    public String filePath;  // 本地文件路径
    public String failMsg;  //失败信息
    public int downloadPercent;  //下载百分比
    public int size;  // 资源总大小

    public String showName;
    public String showImgIcon;
    public String fileName;
    public String fileType;
    public boolean isDownloaded;

    @Override
    public String toString() {
        return "DogMsg{" +
                "state=" + state +
                ", log='" + log + '\'' +
                ", filePath='" + filePath + '\'' +
                ", failMsg='" + failMsg + '\'' +
                ", downloadPercent=" + downloadPercent +
                ", showName=" + showName +
                ", showImgIcon=" + showImgIcon +
                ", isDownloaded=" + isDownloaded +
                '}';
    }
}
