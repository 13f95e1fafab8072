/*
 * Shows a horizontally scrolling strip of TabItemView tabs built from a list of
 * PCertiTabListItemEntity, and keeps the selected tab scrolled toward the middle of the screen.
 * setTabInfo rebuilds the strip and mViews together. Every tab click passes through mItemListener
 * to the listener set with setIItemListener, and setIndex moves the selection. setIndex has to
 * follow setTabInfo, since the selected tab is looked up by its position in mViews.
 */
package com.fendetor.certifi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.Global;
import com.common.IItemListener;
import com.common.NoConfusion;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class CertifiSubHeader extends RelativeLayout implements NoConfusion {

    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.horizon)
    HorizontalScrollView mHorizScrollView;

    @BindView(R.id.layout_linear)
    LinearLayout mLinear;

    private List<PCertiTabListItemEntity> mList;

    /**
     * Holds the tabs in the same order as mList and as the children of mLinear, so an index refers
     * to the same tab in all three.
     */
    private List<TabItemView> mViews = new ArrayList<>();

    private IItemListener mListener;

    /**
     * A value of -1 means no tab has been selected yet.
     */
    private int mIndex = -1;

    public CertifiSubHeader(Context context) {
        super(context);
        init();
    }

    public CertifiSubHeader(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CertifiSubHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.certifi_subheader_layout, this,true);
        ButterKnife.bind(this);
    }

    public void setTabInfo(List<PCertiTabListItemEntity> lists){
        mList = lists;
        // Old tabs are removed from both the layout and mViews, so indexes restart at 0. mIndex
        // keeps its previous value.
        mLinear.removeAllViews();
        mViews.clear();
        for (int k = 0;  k<mList.size(); k++) {
            PCertiTabListItemEntity entity = mList.get(k);
            TabItemView itemView = new TabItemView(getContext());
            itemView.setListener(mItemListener);
            // Each tab receives its position k, so a click can report which tab it came from.
            itemView.setTabItemEntity(entity, k);
            // Every tab gets a fixed dp_48 height and a width that wraps its content.
            int  height = (int) getResources().getDimension(com.zenvotia.common.R.dimen.dp_48);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
            mViews.add(itemView);
            mLinear.addView(itemView, layoutParams);
        }
    }

    /**
     * Forwarding through this field lets setIItemListener be called before or after setTabInfo,
     * because mListener is read only at click time.
     */
    private IItemListener mItemListener = (entity,index) -> {
        if (mListener!=null){
            mListener.onItemClick(entity,index);
        }
    };

    public void setIItemListener(IItemListener listener){
        mListener = listener;
    }

    /**
     * Only the previous tab is deselected, and only when its index still falls within mViews. The
     * new tab is selected and scrolled even when the index is unchanged.
     */
    public void setIndex(int index){
        if (mIndex!=index) {
            if (mIndex>=0 && mIndex<mViews.size()){
                TabItemView itemView = mViews.get(mIndex);
                itemView.setSelect(false);
            }
        }
        mIndex = index;
        smooth(mIndex);
    }

    /**
     * Posting defers selection and scrolling to a later main-thread message. The scroll places the
     * tab's left edge half a screen width in from the strip's visible left edge. With a 1080 px
     * screen, scrollX 200 and a tab at left 900, dis is 700 and the strip scrolls by 700 - 540 =
     * 160.
     */
    private void smooth(int curIndex){
        post(() -> {
                // curIndex must be a valid position in mViews, because it is read here without a
                // bounds check.
                TabItemView itemView = mViews.get(curIndex);
                itemView.setSelect(true);
                int screenWidth = DisplayUtils.getInstance(Global.getContext()).getScreenWidth();
                int disLutionX = screenWidth / 2;
                if (disLutionX <= 0 || mViews == null || mViews.size() <= 0) {
                    return;
                }
                int extraScrollX = screenWidth / 2;  // 额外再滚动的一半
                TabItemView itemView1 = mViews.get(curIndex);
                int curScrollX = mHorizScrollView.getScrollX();
                int tag_curScrollX = itemView1.getLeft();
                int dis = tag_curScrollX - curScrollX;
                // HorizontalScrollView limits the move to its scroll range, so tabs near either
                // end of the strip cannot reach the middle.
                mHorizScrollView.smoothScrollBy(dis - extraScrollX, 0);
        });
    }
}
