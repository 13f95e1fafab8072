package com.zenvotia.business.common;

import com.zenvotia.business.R;

/**
 * 业务模块常量
 */
public class BusinessConstant {
    /**
     * 分享时没有图片地址用的默认网络图片
     */
    public static final String SHARE_DEFAULT_IMG = "https://www.mutual-aid.example/static/img/share_default.png";

    /**
     * 网络图片加载失败时用的本地默认图
     */
    public static final int DEFAULT_IMG_RESOURCE = R.drawable.business_share_default;
}
