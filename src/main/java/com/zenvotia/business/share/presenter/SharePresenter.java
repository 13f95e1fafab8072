package com.zenvotia.business.share.presenter;

import com.zenvotia.business.share.ShareActivity;
import com.zenvotia.common.base.BasePresenter;

/**
 * 分享页的主 Presenter，各平台的分享由 ShareManager 里的公用 Presenter 完成
 */
public class SharePresenter extends BasePresenter<ShareActivity> {
}
