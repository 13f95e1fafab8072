/*
 * Shows the pictures of a banner carousel, one call to displayImage per slide. Each slide's object
 * is read as an ad entry. Its image is loaded with Glide and painted as the ImageView's
 * background, and a tap on the slide opens its link in a web view.
 */
package com.fendetor.main.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.Global;
import com.zenvotia.business.view.banner.loader.ImageLoader;
import com.zenvotia.webview.common.WebViewUtils;
import com.fendetor.http.rsp.PHomeAdEntity;

public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, int position, Object path, ImageView imageView) {
        int color = Global.getContext().getResources().getColor(com.fendetor.rock.R.color.common_f1f1f1);
        // The banner passes back whatever objects it was given, so path must be a PHomeAdEntity;
        // any other type throws ClassCastException here.
        PHomeAdEntity entity = (PHomeAdEntity) path;
        String pic = entity.image;
        Glide.with(context)
                .load(pic)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(new ColorDrawable(color))
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setBackground(placeholder);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imageView.setBackground(resource);
                    }
                });
        imageView.setOnClickListener(v -> {
            String url = entity.url;
            // Only links starting with "http" open a web view, and that prefix also covers
            // "https"; an empty or other link makes the tap do nothing.
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                WebViewUtils.startWebView(v.getContext(), url,
                        v.getContext().getString(com.geetest.sdk.R.string.app_name));
            }
        });
    }
}
