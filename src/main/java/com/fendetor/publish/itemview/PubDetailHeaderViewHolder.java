/*
 * Header holder that fills a PubItemTopView with a title, a member count and two amounts taken
 * from a PPubDetailEntity. setInfo keeps the entity, and onItemClick passes that entity with
 * position -1 to the listener set by setItemListener.
 */
package com.fendetor.publish.itemview;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PPubDetailEntity;
import com.fendetor.main.views.PubItemTopView;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class PubDetailHeaderViewHolder extends BaseViewHolder {
    private Context mContext;

    @BindView(R.id.pub_detail_top)
    PubItemTopView topView;
    private PPubDetailEntity mEntity;
    private IItemListener mListener;

    private View mView;

    public PubDetailHeaderViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        mView=itemView;
        ButterKnife.bind(this, itemView);
    }

    public View getView(){
        return mView;
    }

    /**
     * entity must be non-null. totalMember becomes text through string concatenation, while both
     * amounts go through StrUtil.formateWanSimple with false.
     */
    public void setInfo(PPubDetailEntity entity) {
        mEntity =entity;
        String title=entity.subTitle;
        String people=""+entity.totalMember;
        String socialmoney= StrUtil.formateWanSimple(entity.totalAmount,false);
        String mutual= StrUtil.formateWanSimple(entity.totalHelpProvider,false);
        topView.setTitleInfo(title,people,socialmoney,mutual);

    }

    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    public void onItemClick(View view) {
        if (mListener != null) {
            mListener.onItemClick(mEntity,-1);
        }
    }
}
