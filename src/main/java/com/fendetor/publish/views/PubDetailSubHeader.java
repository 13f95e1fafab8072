/*
 * Holds the insurance-detail second-level channel row: it inflates its layout and hands all
 * further work to a PubDetailSubHeaderViewHolder. The holder is built once in init from the
 * inflated root and the context. setInfo, setSelectEntity and reset only forward to it, so this
 * class keeps no state besides the holder.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.entity.BInsuranceTypeEntity;
import com.fendetor.publish.itemview.PubDetailSubHeaderViewHolder;
import com.fendetor.rock.R;

import java.util.List;

/**
 * 保险详情 二级频道
 */
public class PubDetailSubHeader extends LinearLayout implements NoConfusion {

    /**
     * Created once in init and reused by every later setInfo, setSelectEntity and reset call.
     */
    private PubDetailSubHeaderViewHolder mViewHolder;

    public PubDetailSubHeader(Context context) {
        super(context);
        init();
    }

    public PubDetailSubHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubDetailSubHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.pub_detail_header_sub_layout, this, true);
        // inflate with attachToRoot true returns the root passed in, so convertView is this view
        // and the holder searches its children.
        mViewHolder = new PubDetailSubHeaderViewHolder(convertView, getContext());
    }

    /**
     * The list and listener are passed through unchanged; building and selecting the items is left
     * to the holder.
     */
    public void setInfo(List<BInsuranceTypeEntity> list, IItemListener listener) {
        mViewHolder.setInfo(list, listener);
    }

    public void setSelectEntity(BInsuranceTypeEntity entity) {
        mViewHolder.setSelectEntity(entity);
    }

    public void reset() {
        mViewHolder.reset();
    }
}
