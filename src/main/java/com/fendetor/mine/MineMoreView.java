/*
 * A RelativeLayout that shows PMineMoreItemEntity items in a three-column grid. The first
 * setInfoList call creates the MineMoreAdapter from the given context, list and listener; later
 * calls only hand the new list to that adapter.
 */
package com.fendetor.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PMineMoreItemEntity;
import com.fendetor.mine.adapter.MineMoreAdapter;
import com.fendetor.rock.R;

import java.util.List;

public class MineMoreView extends RelativeLayout implements NoConfusion {
    @BindView(R.id.mine_more_recyleview)
    RecyclerView mRecyleView;

    /**
     * The last list given to setInfoList, which later calls pass to the existing adapter.
     */
    private List<PMineMoreItemEntity> mList;
    private MineMoreAdapter mAdapter;
    public MineMoreView(Context context) {
        super(context);
        init();
    }

    public MineMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mine_moreview_layout,this,true);
        ButterKnife.bind(this);
        // Three items per row; the layout manager is set once here, before any adapter exists.
        mRecyleView.setLayoutManager(new GridLayoutManager(getContext(),3));
    }

    public void setInfoList(Context context,List<PMineMoreItemEntity> list, IItemListener listener){
        this.mList = list;

        // On later calls the context and listener arguments are ignored, so the listener from the
        // first call stays in effect.
        if (mAdapter == null) {
            mAdapter = new MineMoreAdapter(context,list);
            mAdapter.setItemListener(listener);
            mRecyleView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(mList);
        }
    }
}
