/*
 * Runs the common share flow for each platform presenter bound to ShareActivity. share stores the
 * bean and hands off to the subclass's doShare, which decides whether and when to call
 * loadShareImage. loadShareImage fetches the bean's image URL as a bitmap with Glide, converts it
 * to bytes and passes them to onImageLoaded, where the subclass sends the actual share. The bean
 * field is therefore set before either hook runs.
 */
package com.zenvotia.business.share.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenvotia.business.common.BusinessConstant;
import com.zenvotia.business.share.ShareActivity;
import com.zenvotia.business.share.contract.Function;
import com.zenvotia.business.share.contract.ISharePresenter;
import com.zenvotia.business.share.model.ShareBean;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.GlideUtils;

/**
 * 分享功能控制器基类
 * */
public abstract class BaseSharePresenter extends BasePresenter<ShareActivity>
        implements Function, ISharePresenter {
    /**
     * Set by share before doShare runs and null until then, so loadShareImage must only be called
     * after share.
     */
    protected ShareBean shareBean;

    /**
     * 加载分享用的网络图片，失败时使用默认图片
     */
    protected void loadShareImage() {
        try {
            Glide.with(getView()).load(shareBean.getImgUrl()).asBitmap().into(
                    new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<?
                                super Bitmap> glideAnimation) {
                            byte[] bitmapArray = GlideUtils.bmpToByteArray(resource, true,
                                    BusinessConstant.DEFAULT_IMG_RESOURCE);
                            onImageLoaded(bitmapArray);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // On failure the converter gets a null bitmap plus the default image
                            // resource, so the subclass still receives onImageLoaded and the share
                            // goes on.
                            byte[] bitmapArray = GlideUtils.bmpToByteArray(null, true,
                                    BusinessConstant.DEFAULT_IMG_RESOURCE);
                            onImageLoaded(bitmapArray);
                        }
                    });
        } catch (Exception e) {
            // If the request cannot be started, the error is only printed and onImageLoaded is not
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Final, so every platform keeps the same order: store the bean first, then run doShare.
     */
    @Override
    public final void share(ShareBean shareBean) {
        this.shareBean = shareBean;
        doShare();
    }

    protected abstract void onImageLoaded(byte[] bytes);

    protected abstract void doShare();
}
