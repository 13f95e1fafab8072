/*
 * Turns a bitmap into JPEG bytes for a share thumbnail, and falls back to a drawable resource when
 * no bitmap is given.
 */
package com.zenvotia.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenvotia.common.base.BaseApplication;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class GlideUtils {

    /**
     * 分享缩略图边长(px)
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 图片转byte[]：bmp为空时用defaultRes；先缩成缩略图再压缩，needRecycle为true时回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle, int defaultRes) {
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), defaultRes);
            // The decoded default bitmap is owned here, so it is recycled after scaling.
            needRecycle = true;
            if (bmp == null) {
                return null;
            }
        }
        // Scaled to 150x150 regardless of aspect ratio; createScaledBitmap can return the source
        // itself when it is already that size, which is why the thumb != bmp checks exist.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        if (needRecycle && thumb != bmp) {
            bmp.recycle();
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG at quality 85; any transparency is lost.
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, output);
        if (thumb != bmp || needRecycle) {
            thumb.recycle();
        }
        return output.toByteArray();
    }
}
