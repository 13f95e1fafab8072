/*
 * Marks a fragment as a media viewer and lets it report its kind as PDF, audio or video.
 */
package com.common.media.fragment;

public interface BaseMediaFragment {

    enum MediaFragmentType {
        PDF, // PDF
        AUDIO, // 音频
        VIDEO; // 视频
    }

    //获取Fragment类型
    public MediaFragmentType getFragmentType();

}
