/*
 * Row holder for a detail list entry. setInfo shows the entity's avatar, name and case type and
 * picks a row background from the type argument. Clicks on the main layout pass the entity to the
 * IItemListener with position -1. The avatar loads asynchronously through Glide, and the
 * ImageView's tag records the url the row currently wants, so a late result for a recycled row is
 * dropped.
 */
package com.fendetor.publish.itemview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PPubDetailUserEntity;
import com.fendetor.rock.R;

public class PubDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.pub_detail_icon)
    ImageView imgIcon;
    @BindView(R.id.pub_detail_name)
    TextView mTxtName;
    @BindView(R.id.pub_detail_content)
    TextView mTxtContent;

    @BindView(R.id.pub_detail_rela_main)
    RelativeLayout mRelaMain;

    private PPubDetailUserEntity mEntity;
    private int mType;
    private IItemListener mListener;
    private Context mContext;
    /**
     * Placeholder colour shown while a remote avatar loads; it is read once in the constructor.
     */
    private int grayColor;

    Drawable huzhuDrawable;
    Drawable paidDrawable;

    public PubDetailViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
        huzhuDrawable= mContext.getResources().getDrawable(R.drawable.public_detail_cell_huzhu);
        paidDrawable= mContext.getResources().getDrawable(R.drawable.public_detail_paid_icon);
        grayColor= mContext.getResources().getColor(R.color.common_f1f1f1);
    }

    public void setInfo(PPubDetailUserEntity entity, int type) {
        this.mEntity = entity;
        String url= mEntity.imgUrl;
        // The tag is set before either branch, so even the default-avatar path invalidates a load
        // still pending for the previous url.
        imgIcon.setTag(url);
        // A request is made only when the url is non-empty and isShowIcon is non-null and
        // positive. Otherwise the empty-avatar drawable is shown straight away.
        if(!TextUtils.isEmpty(url)&& mEntity.isShowIcon !=null&&mEntity.isShowIcon >0){
            imgIcon.setImageDrawable(new ColorDrawable(grayColor));
            Glide.with(mContext).
                    load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new SimpleTarget<GlideDrawable>() {
                @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // skip if the view has been recycled for another url
                        if(imgIcon.getTag()!=null&&imgIcon.getTag().equals(url)){
                            imgIcon.setImageDrawable(resource);
                        }
                        }
            });
        }else {
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.common_ic_empty_avatar);
            imgIcon.setImageDrawable(drawable);
        }
        String name= mEntity.userName;
        mTxtName.setText(name);

        String content= mEntity.caseType;
        mTxtContent.setText(content);

        // mType starts at 0, so the first bind with 1, 2 or 3 always sets a background: 1 uses the
        // top selector, 2 the bottom and 3 the middle. Any other value that differs from mType
        // sets a null background.
        if(mType!=type){
            Drawable drawable=null;
            if(type==1){
                drawable=mContext.getResources().getDrawable(R.drawable.btn_top_white_selector);
            }else if(type==2){
                drawable=mContext.getResources().getDrawable(R.drawable.btn_bottom_white_selector);
            }else if(type==3){
                drawable=mContext.getResources().getDrawable(R.drawable.btn_middle_white_selector);
            }
            mRelaMain.setBackground(drawable);
        }

        this.mType=type;

    }

    /**
     * Only onRelaItemClick uses this listener; with none set, taps on the row are ignored.
     */
    public void setIItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    @OnClick(R.id.pub_detail_rela_main)
    public void onRelaItemClick(View view) {
        if (mListener != null) {
            mListener.onItemClick(mEntity, -1);
        }
    }
}
