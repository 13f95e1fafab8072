/*
 * Shows one PMineMoreItemEntity as a row with a logo image, title and description, and reports a
 * tap on the row to the item listener. ButterKnife.bind in the constructor fills the view fields
 * and wires the click handler.
 */
package com.fendetor.mine.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PMineMoreItemEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class MineMoreViewHolder extends BaseViewHolder {

    @BindView(R.id.mine_more_itemview_title)
    TextView mTxtTitle;

    @BindView(R.id.mine_more_itemview_desc)
    TextView mTxtDesc;

    @BindView(R.id.mine_more_logo)
    ImageView mImgLogo;

    private IItemListener mListener;

    private PMineMoreItemEntity mEntity;

    public MineMoreViewHolder(Context context, View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    /**
     * The entity must be non-null; it is kept so a later click reports the entity bound most
     * recently.
     */
    public void setInfo(PMineMoreItemEntity pMineMoreItemEntity) {
        mEntity = pMineMoreItemEntity;

        String imgUrl = mEntity.logo;
        ImageLoaderUtil.showImg(mImgLogo, imgUrl);

        String title = mEntity.title;
        mTxtTitle.setText(title);


        String desc = mEntity.content;
        mTxtDesc.setText(desc);
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.mine_more_rela_main)
    public void onItemClick(View view) {
        if (mListener != null) {
            // The second argument is always -1 here, and nothing is reported while no listener has
            // been set.
            mListener.onItemClick(mEntity, -1);
        }
    }
}
