/*
 * Hosts a NoScrollGridView filled by a MyInfoGridAdapter. The first setInfo creates the adapter
 * with the current listener and attaches it, and later calls only swap the adapter's list.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.main.adapter.MyInfoGridAdapter;
import com.fendetor.rock.R;
import com.fendetor.widget.NoScrollGridView;

import java.util.List;

public class MyInfoGridView extends RelativeLayout implements NoConfusion{
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.gridview)
    NoScrollGridView mGridView;
    /**
     * Created lazily by the first setInfo and reused afterwards.
     */
    private MyInfoGridAdapter mAdapter ;
    private IItemListener mListener;

    public MyInfoGridView(Context context) {
        super(context);
        init();
    }

    public MyInfoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyInfoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.myinfo_gridview_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Must be called before the first setInfo; a listener set later is stored here but is not
     * handed to the adapter that already exists.
     */
    public void setListener(IItemListener mListener) {
        this.mListener = mListener;
    }

    public void setInfo(List<MyInfoGridAdapter.BMyInfoGridItemEntity> listData) {
        // A null listData is passed on unchanged in either branch.
        if(mAdapter == null) {
            mAdapter = new MyInfoGridAdapter(getContext(), listData);
            mAdapter.setListener(mListener);
            mGridView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(listData);
        }
    }
}
