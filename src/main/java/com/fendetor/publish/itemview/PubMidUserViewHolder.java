/*
 * Shows one recent user's avatar in a circular image view. setInfo passes the entity's imgUrl to
 * ImageLoaderUtil.showImg and logs it. When the URL is empty it then sets the circle_bg drawable.
 * Otherwise it loads the URL with Glide as a center-cropped bitmap and wraps the result in a
 * circular RoundedBitmapDrawable. The constructor's context supplies both Glide's request scope
 * and the resources for that drawable.
 */
package com.fendetor.publish.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotia.common.view.CircleImageView;
import com.fendetor.http.rsp.PLatestUserEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;
import com.util.SDLog;

public class PubMidUserViewHolder extends BaseViewHolder {
    /**
     * The log tag is the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    @BindView(R.id.pub_circle_imageview)
    CircleImageView cirImgView;
    private PLatestUserEntity entity;

    public PubMidUserViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    public void setInfo(PLatestUserEntity entity) {
        this.entity = entity;
        String url = entity.imgUrl;

        // This runs for every URL, including empty ones, before the branch below sets the image
        // again.
        ImageLoaderUtil.showImg(cirImgView, url);

        SDLog.d(TAG, "[setInfo] url:" + url+" imgView:"+cirImgView);
        // TextUtils.isEmpty treats null and "" alike, so both show circle_bg without a Glide
        // request.
        if (TextUtils.isEmpty(url)) {
            cirImgView.setImageResource(R.drawable.circle_bg);
        } else {
            Glide.with(mContext)
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.circle_bg)
                    .into(new BitmapImageViewTarget(cirImgView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // With no context there are no resources to build the drawable, so the
                            // loaded bitmap is dropped and the placeholder stays.
                            if(mContext==null) {
                                return;
                            }
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            // Any background is removed so that only the circular bitmap shows.
                            cirImgView.setBackground(null);
                            cirImgView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }
}
