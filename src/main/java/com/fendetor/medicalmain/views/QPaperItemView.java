/*
 * Custom layout that shows a titled block of question-paper items in a vertical RecyclerView. Each
 * constructor inflates the same layout into this view. setInfo shows the title and creates the
 * adapter on its first call; later calls only swap the adapter's list. Item clicks go through the
 * inner listener, which first tells the caller's listener and then moves the selection. So the
 * caller sees the item's isSelected value from before the change.
 */
package com.fendetor.medicalmain.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PMediacalQPaperEntity;
import com.fendetor.http.rsp.PQPaperItemEntity;
import com.fendetor.medicalmain.adapter.QPaperRecyleAdapter;
import com.fendetor.rock.R;

public class QPaperItemView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.title)
    TextView mTxtTitle;

    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;

    private PMediacalQPaperEntity mEntity;

    private IItemListener mListener;

    private QPaperRecyleAdapter mAdapter;

    private PQPaperItemEntity mItemEntitySelected;

    public QPaperItemView(Context context) {
        super(context);
        init();
    }

    public QPaperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QPaperItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view. Because of
     * that, ButterKnife.bind(this) can find the title and the recycler.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.medicalhome_dialog_qpaper_itemview_layout, this, true);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyleView.setLayoutManager(layoutManager);
        mRecyleView.setFocusableInTouchMode(false);
    }

    public void setInfo(PMediacalQPaperEntity entity, IItemListener l) {
        mEntity = entity;
        String title = mEntity.title;
        mTxtTitle.setText(title);

        mListener = l;
        // The adapter always gets the inner listener, not l. Storing l in mListener lets a later
        // setInfo change which caller is told about clicks without rebuilding the adapter.
        if (mAdapter == null) {
            mAdapter = new QPaperRecyleAdapter(getContext(), entity.list, listener);
            mRecyleView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(mEntity.list);
        }
    }

    /**
     * Keeps one selected item. Example: click A first, with nothing selected yet; the adapter's
     * setSelected(false) runs, A flips to true and is remembered. Click B: A is set false and B
     * flips to true. Click B again: B is first set false, then flipped back to true, so it stays
     * selected.
     */
    private IItemListener listener = new IItemListener() {
        @Override
        public void onItemClick(Object o, int position) {
            if (mListener != null) {
                mListener.onItemClick(o, position);
            }
            if (o instanceof PQPaperItemEntity) {
                if (mItemEntitySelected != null) {
                    mItemEntitySelected.isSelected = false;
                } else {
                    // This branch runs only before the first selection has been remembered in this
                    // view.
                    mAdapter.setSelected(false);
                }
                PQPaperItemEntity itemEntity = ((PQPaperItemEntity) o);
                itemEntity.isSelected = !itemEntity.isSelected;
                mItemEntitySelected = itemEntity;
                // The whole list is redrawn because two rows may have changed, the old selection
                // and the new one.
                mAdapter.notifyDataSetChanged();
            }
        }
    };
}
