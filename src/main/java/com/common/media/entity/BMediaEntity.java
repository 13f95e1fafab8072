package com.common.media.entity;

import java.io.Serializable;

/**
 * 存放PDF等数据实体类
 * 可存放视频
 */
public class BMediaEntity implements Serializable {

    /**
     *  资源类型 {@link MediaTypeEnum}
     */
    public int type;
    /**
     *  文件下载URL
     */
    public String url;
    /**
     *  标题
     */
    public String title;
}
