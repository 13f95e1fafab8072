/*
 * Builds one page of the image browser. Construction inflates a layout holding a PhotoView and a
 * BlankEmptyView and binds them. setInfo then loads a web URL with Glide while the empty view
 * shows loading, followed by success or error. Empty or rejected URLs leave the page as it was.
 * recyle is what the pager adapter calls when the page is removed, and it does nothing.
 */
package com.common.pic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.views.BlankEmptyView;
import com.fendetor.rock.R;
import com.util.StrUtil;

/**
 * 大图浏览 每个Item
 *
 */
public class PicScanItemView extends RelativeLayout {

    @BindView(R.id.pic_scane_imgview)
    PhotoView mImgView;

    @BindView(R.id.ablum_emptyview)
    BlankEmptyView mEmptyView;


    private String url;
    public PicScanItemView(Context context) {
        super(context);
        init();
    }

    public PicScanItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PicScanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the inflated views inside this RelativeLayout, which is the root
        // that ButterKnife.bind(this) then searches.
        inflater.inflate(R.layout.pic_scan_itemview_layout, this, true);
        ButterKnife.bind(this);
        // Must run after bind, since mImgView is null until binding fills it.
        mImgView.enable();
    }

    public void setInfo(String url) {
        // Rejects empty strings and anything StrUtil.isWebUrlLegal refuses; in that case neither
        // the loading state nor a Glide request is started.
        if(TextUtils.isEmpty(url) || !StrUtil.isWebUrlLegal(url)) {
            return;
        }
        mEmptyView.reSetState();
        mEmptyView.showLoadingState();
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The null checks cover a callback arriving after unbind has cleared these
                        // fields.
                        if(mEmptyView != null && mImgView != null) {
                            mEmptyView.loadSucc();
                            mImgView.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if(mEmptyView != null) {
                            mEmptyView.showErrorState();
                        }
                    }
                });
    }

    public void recyle() {

    }
}
