/*
 * Fills one latest-user row from a PLatestUserEntity: the user name, a line combining case type
 * and money description, and a round avatar loaded with Glide, or a default image when no URL is
 * set. A tap on the row's main layout goes to the listener with the stored entity and code 1. A
 * tap before setInfo passes a null entity.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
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
import com.zenvotia.common.view.CircleImageView;
import com.fendetor.http.rsp.PLatestUserEntity;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class PubLatestViewHolder extends BaseViewHolder {

    private Context mContext;
    /**
     * The same view handed to the superclass, kept for getView.
     */
    private View mView;
    private IItemListener mListener;

    private PLatestUserEntity mEntity;

    @BindView(R.id.pub_latest_txt_title)
    TextView mTxtName;

    @BindView(R.id.pub_latest_txt_content)
    TextView mTxtContent;

    @BindView(R.id.pub_latest_circle_imgview)
    CircleImageView circleImageView;


    public PubLatestViewHolder(Context context, View view) {
        super(view);
        this.mContext = context;
        mView = view;
        ButterKnife.bind(this, mView);

    }

    public View getView() {
        return mView;
    }

    public void setInfo(PLatestUserEntity item) {
        this.mEntity = item;
        String name = mEntity.userName;
        mTxtName.setText(name);

        String type = mEntity.caseType;
        // Example: caseType "A" and a moneyDesc that StrUtil.formateStr turns into "500" give "A |
        // 500互助金"; a null caseType is concatenated as the text "null".
        String condition = type + " | " + StrUtil.formateStr(mEntity.moneyDesc) + "互助金";
        mTxtContent.setText(condition);
        String imgUrl = mEntity.imgUrl;
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the default avatar.
        if (!TextUtils.isEmpty(imgUrl)) {
            int defPlaceholder = mContext.getResources().getColor(R.color.common_f1f1f1);
            // The placeholder is a flat colour drawable. RESULT disk caching stores the decoded,
            // transformed image rather than the source data.
            Glide
                    .with(mContext)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(new ColorDrawable(defPlaceholder))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            circleImageView.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            circleImageView.setImageDrawable(resource);
                        }
                    });
        } else {
            Drawable defaultDrawable = mContext.getResources().getDrawable(R.drawable.common_ic_empty_avatar);
            circleImageView.setImageDrawable(defaultDrawable);
        }

    }




    @OnClick(R.id.pub_latest_rl_main)
    public void onItemClick(View v) {
        // With no listener the tap is ignored.
        if (mListener != null) {
            mListener.onItemClick(mEntity, 1);
        }
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }
}
