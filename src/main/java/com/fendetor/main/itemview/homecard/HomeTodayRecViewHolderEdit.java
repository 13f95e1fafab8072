/*
 * Shows one card entity in a card layout and reports a tap on the card to a listener. The
 * constructor resolves the child views through ButterKnife, makes the root layout the click target
 * and reads one margin dimension. setInfo then fills each image and text from the entity and
 * stores the entity and listener, which onClick reads later. A tap has no effect until setInfo has
 * stored a listener, because onClick returns while the listener is null.
 */
package com.fendetor.main.itemview.homecard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.fendetor.http.rsp.PImgCardItemEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class HomeTodayRecViewHolderEdit extends BaseHomeCardViewHolder implements View.OnClickListener {

    private Context mContext;
    private IItemListener mListener;
    private PImgCardItemEntity mEntity;
    /**
     * Pixel size of the dp_18 dimension, read once in the constructor and used only as the right
     * margin of the last card.
     */
    private int rightMargin;

    @BindView(R.id.rela_item)RelativeLayout mRelaMain;
    @BindView(R.id.home_todayrec_imgview)ImageView imgBg;
    @BindView(R.id.img_icon_tips)ImageView imgIconTips;
    @BindView(R.id.txt_tips)TextView mTxtTips;
    @BindView(R.id.txt_title)TextView mTxtTitle;
    @BindView(R.id.txt_content)TextView mTxtContent;
    @BindView(R.id.txt_btn)TextView mTxtBtn;
    @BindView(R.id.img_right_icon)ImageView mImgIcon;

    public HomeTodayRecViewHolderEdit( Context context,View rootView) {
        super(rootView);
        mContext =context;
        // Binding has to come before the next line, because mRelaMain stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this,rootView);
        mRelaMain.setOnClickListener(this);
        rightMargin=(int) context.getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_18);
    }

    @Override
    public void setInfo(PImgCardItemEntity entity, IItemListener listener, int index, int count) {
        super.setInfo(entity,listener,index,count);
        // The entity and listener are stored before the null check, so after a null entity a tap
        // passes null to onItemClick.
        mListener=listener;
        mEntity=entity;
        if (entity ==null)return;

        String urlImg =entity.picture;
        if (!TextUtils.isEmpty(urlImg)) {
            imgBg.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showImg(imgBg,urlImg);
        } else {
            // INVISIBLE keeps the background image's space in the layout, while the right icon
            // below uses GONE and gives up its space.
            imgBg.setVisibility(View.INVISIBLE);
        }
        String logoPicture =entity.logoPicture;
        if (!TextUtils.isEmpty(logoPicture)) {
            imgIconTips.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showImg(imgIconTips,logoPicture);
        } else {
            imgIconTips.setVisibility(View.INVISIBLE);
        }
        String cardTitle =entity.cardTitle;
        if (!TextUtils.isEmpty(cardTitle)) {
            mTxtTips.setText(cardTitle);
        } else {
            // Each text is set to empty rather than left as it was, so a reused holder does not
            // keep the text of the card it showed before.
            mTxtTips.setText("");
        }
        String title=entity.title;
        if (!TextUtils.isEmpty(title)) {
            mTxtTitle.setText(title);
        } else {
            mTxtTitle.setText("");
        }
        String content=entity.content;
        if (!TextUtils.isEmpty(content)) {
            mTxtContent.setText(content);
        } else {
            mTxtContent.setText("");
        }
        String button=entity.button;
        if(!TextUtils.isEmpty(button)) {
            mTxtBtn.setText(button);
        } else {
            mTxtBtn.setText("");
        }

        String contentPicture=entity.contentPicture;
        if(!TextUtils.isEmpty(contentPicture)) {
            mImgIcon.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showImg(mImgIcon,contentPicture);
        } else {
           mImgIcon.setVisibility(View.GONE);
        }

        // only the last card (when it is not the first) gets a right margin
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)mRelaMain.getLayoutParams();
        // Worked example with count 3: index 0 gets 0, index 1 gets 0 because 1 < 2, and index 2
        // meets index >= count-1 and gets rightMargin. With count 1 the only card is index 0 and
        // gets 0.
        if (index <= 0) {
            params.rightMargin =0;
        } else {
            if (index>=(count-1)) {
                params.rightMargin = rightMargin;
            } else {
                params.rightMargin =0;
            }
        }
        // The params are set back on the view so that the changed margin takes effect at the next
        // layout.
        mRelaMain.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null)return;
        if (v == mRelaMain) {
            // Passes the stored entity together with the fixed value 4 to the listener.
            mListener.onItemClick(mEntity,4);
        }
    }
}
