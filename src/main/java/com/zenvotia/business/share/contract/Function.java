/*
 * Single-method contract for sharing the content held in a ShareBean.
 */
package com.zenvotia.business.share.contract;

import com.zenvotia.business.share.model.ShareBean;

/**
 * 分享功能
 */
public interface Function {
    void share(ShareBean shareBean);
}
