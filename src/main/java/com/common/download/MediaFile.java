package com.common.download;

/**
 * file info
 */

public class MediaFile {

    public final String downloadUrl;
    public final String downloadType;//文件夹
    public final String fileName;//文件名
    public final String fileType;
    public String showName;
    public String showImgIcon;
    public boolean isDownloaded;

    /**
     * URL, folder, name and type are fixed at creation. The display fields are set afterwards.
     */
    private MediaFile(String downloadUrl, String downloadType, String fileName, String fileType) {
        this.downloadUrl = downloadUrl;
        this.downloadType = downloadType;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    /**
     * 生成文件
     *
     * @param downloadUrl  download url
     * @param downloadType download dir
     * @param fileName     file name
     * @param fileType     file type
     */
    public static MediaFile generateFile(String downloadUrl, String downloadType, String fileName, String fileType) {
        // No checks are made. A null part becomes the text "null" in the built path.
        return new MediaFile(downloadUrl, downloadType, fileName, fileType);
    }
}
