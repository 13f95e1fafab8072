/*
 * Shows one enterprise card as a picture plus a caption, both taken from a PImgCardItemEntity.
 * setInfo stores the entity and listener and fills both views; a tap on the picture reports that
 * entity to the listener with the code 6.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PImgCardItemEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class HomeEnterpriseView extends RelativeLayout implements View.OnClickListener, NoConfusion {

    @BindView(R.id.enterprise_imgview)
    ImageView mImgView;

    @BindView(R.id.enterprise_desc)
    TextView mTxtDesc;

    private IItemListener mListener;

    private PImgCardItemEntity entity;

    public HomeEnterpriseView(Context context) {
        super(context);
        init();
    }

    public HomeEnterpriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.enterprise_item_layout, this, true);
        ButterKnife.bind(this);
        // Only the picture is clickable; the caption has no listener.
        mImgView.setOnClickListener(this);
    }

    /**
     * entity must not be null. An empty thumbnail URL clears the picture, and an empty name clears
     * the text.
     */
    public void setInfo(PImgCardItemEntity entity, IItemListener listener) {
        this.entity = entity;
        this.mListener = listener;
        String url = this.entity.thumbImages;
        // Clearing on empty input, rather than skipping, keeps a reused card from showing an
        // earlier entity's picture or caption.
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtil.showImg(mImgView, url);
        } else {
            mImgView.setImageDrawable(null);
        }

        // The caption text comes from the entity's name field.
        String price = this.entity.name;
        if (!TextUtils.isEmpty(price)) {
            mTxtDesc.setText(price);
        } else {
            mTxtDesc.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are reported only when a listener is set; the entity stored by the last setInfo
        // goes out together with the code 6.
        if (mListener != null && v == mImgView) {
            mListener.onItemClick(entity, 6);
        }
    }
}
