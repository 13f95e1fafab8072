/*
 * Fills the header of a member view from a PPubMemberEntity: a round avatar loaded by Glide, the
 * name, a subtitle formatted from a string resource, and the nested PubItemTopView and
 * PubMemTimeView. setInfo passes the same entity on to PubMemTimeView, so one call updates both
 * parts. Taps on the mutual record view reach the listener from setItemListener as null with
 * position -1.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.IItemListener;
import com.common.NoConfusion;
import com.zenvotia.common.view.CircleImageView;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.main.views.PubItemTopView;
import com.fendetor.rock.R;

public class PubMemTopView extends RelativeLayout implements NoConfusion{
    @BindView(R.id.pub_member_icon)
    CircleImageView imgIcon;

    @BindView(R.id.pub_member_nick)
    TextView mTxtNickName;

    @BindView(R.id.pub_member_subtitle)
    TextView mTxtSubTitle;

    @BindView(R.id.pub_member_topview)
    PubItemTopView mPubTopView;

    @BindView(R.id.pub_member_timeview)
    PubMemTimeView mPubTimeView;

    private PPubMemberEntity mEntity;
    private IItemListener mListener;

    public PubMemTopView(Context context) {
        super(context);
        init();
    }

    public PubMemTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubMemTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.pub_member_topview_layout,this,true);
        ButterKnife.bind(this);
    }

    /**
     * Does nothing when no listener has been set; otherwise the listener gets no entity and -1 as
     * the position.
     */
    @OnClick(R.id.pub_member_mutual_record)
    public void onRelaItemClick(View view){
        if(mListener != null){
            mListener.onItemClick(null,-1);
        }
    }

    /**
     * entity must not be null, because each of its fields is read below without a check.
     */
    public void setInfo(PPubMemberEntity entity){
        this.mEntity = entity;
        String iconUrl = mEntity.imgUrl;
        Context context = getContext();
        // The placeholder is a plain color drawable, built again on each call from the resource
        // color.
        int placeholderColor = getResources().getColor(R.color.common_f1f1f1);
        // RESULT keeps the decoded, transformed image on disk rather than the source. The placeholder
        // is applied in onLoadStarted and the image in onResourceReady, and this target does nothing
        // on failure, so imgIcon keeps the placeholder.
        Glide.with(context).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(new ColorDrawable(placeholderColor))
                .into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                imgIcon.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // The drawable is set directly and glideAnimation is not applied, so the image
                // appears without a Glide transition.
                imgIcon.setImageDrawable(resource);
            }
        });
        String nickName = mEntity.name;
        mTxtNickName.setText(nickName);
        // Numbers are turned into strings with + "" before formatting, so a joinDays of 30 reaches
        // the resource as the string "30".
        String subTitle = getResources().getString(R.string.pub_member_top_contents,mEntity.joinDays + "",mEntity.totalShareAmount + "");
        mTxtSubTitle.setText(subTitle);
        String eventTitle = mEntity.eventType;
        mPubTopView.setTitle(eventTitle);
        // The three values go to setContentTips as strings in the order help money, joined
        // persons, per-user share.
        String moneyHelp = mEntity.helpMoney + "";
        String joinPerson = mEntity.joinPerson + "";
        String onceHelp = mEntity.userShareAmount + "";
        mPubTopView.setContentTips(moneyHelp,joinPerson,onceHelp);
        // Passes the same object that was just stored in mEntity, so both views show one entity.
        mPubTimeView.setInfo(entity);
    }


    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

}
