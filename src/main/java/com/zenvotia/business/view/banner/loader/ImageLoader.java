package com.zenvotia.business.view.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner 图片加载器，由使用方决定如何把每一项显示到 ImageView
 */
public abstract class ImageLoader {
    /**
     * @param position 第几张
     * @param path     setImages 传入的那一项
     */
    public abstract void displayImage(Context context, int position, Object path, ImageView imageView);
}
