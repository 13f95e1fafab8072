/*
 * Wraps Glide to load URLs into ImageViews, with each loader using the global context from Global
 * rather than the view's own. The variants add a light-grey placeholder, a GIF-oriented load that
 * caches source data on disk, a rounded-corner transform of radius 8, or an optional placeholder.
 * getImageZoom appends a resize query to an image URL.
 */
package com.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.Global;
import com.fendetor.rock.R;

public class ImageLoaderUtil {

    /**
     * glide加载图片
     *
     * @param imgUrl 图片地址
     */
    public static void showImg(ImageView imgIV, String imgUrl) {

        Glide.with(Global.getContext())
                .load(imgUrl)
                .placeholder(R.color.common_f1f1f1)
                .into(imgIV);

    }

    /**
     * glide加载图片
     *
     * @param imgUrl 图片地址
     */
    public static void showImgGif(ImageView imgIV, String imgUrl) {
        Glide.with(Global.getContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgIV);

    }

    public static void showImgRound(ImageView imgIV, String imgUrl) {

        Context context = Global.getContext();
        Glide.with(context).load(imgUrl)
                .placeholder(R.color.common_f1f1f1)
                .transform(new GlideRoundTransform(context,8)).into(imgIV);
    }

    /**
     * glide加载图片，needZhanwei 为 true 时显示占位图
     *
     * @param imgUrl 图片地址
     */
    public static void showImg(ImageView imgIV, String imgUrl, boolean needZhanwei) {

        DrawableTypeRequest<String> load = Glide.with(Global.getContext()).load(imgUrl);
        if (needZhanwei) {
            // placeholder sets the option on the same request builder, so the return value need
            // not be reassigned before into.
            load.placeholder(R.color.common_f1f1f1);
        }
        load.into(imgIV);

    }

    /**
     * 图片按比例 压缩 只支持 阿里云返回
     */
    public static String getImageZoom(String url, int size) {
        // The query is appended directly to the URL; size 200 gives
        // url?x-oss-process=image/resize,m_mfit,h_200,h_200.
        return url + "?x-oss-process=image/resize,m_mfit,h_" + size + ",h_" + size;
    }


}
