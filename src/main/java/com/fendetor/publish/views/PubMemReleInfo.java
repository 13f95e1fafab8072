/*
 * Shows a titled grid of related entries from a PPubMemberEntity, plus a button and a
 * PubKFItemView, and reports taps on any of the three to one IItemListener. Every constructor runs
 * init, which inflates the layout into this view and binds the child fields, so setInfo can fill
 * them right away. Each callback puts one of the SRC_ constants in the position argument, so the
 * listener tells the three sources apart by that number and not by a list position.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.publish.adapter.PubMemGridAdapter;
import com.fendetor.rock.R;

public class PubMemReleInfo extends RelativeLayout implements NoConfusion{

    /**
     * Source codes sent as the second argument of onItemClick; every callback from this view uses
     * one of these instead of a real position.
     */
    public static final int SRC_THIRD_PAPER = 1;
    public static final int SRC_KF = 2;
    public static final int SRC_GRIDITEM = 3;

    @BindView(R.id.pub_mem_relainfo_title)
    TextView mTxtTitle;

    @BindView(R.id.pub_mem_gridview)
    GridView mGridView;

    @BindView(R.id.pub_mem_thirdpaper_title)
    Button mBtnThirdPaper;

    @BindView(R.id.pub_mem_kfview)
    PubKFItemView mKFItemView;


    private PubMemGridAdapter mAdapter;

    private IItemListener mListener;

    private PPubMemberEntity mEntity;

    public PubMemReleInfo(Context context) {
        super(context);
        init();
    }

    public PubMemReleInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubMemReleInfo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.pub_mem_relainfo_layout,this,true);
        ButterKnife.bind(this);
        mGridView.setFocusable(false);
        // The KF view's own item data and position are dropped, so the listener receives null
        // together with SRC_KF.
        mKFItemView.setIItemListener((itemData, position) -> {
            if(mListener != null){
                mListener.onItemClick(null,SRC_KF);
            }
        });
    }

    public void setInfo(PPubMemberEntity entity){
        // entity must not be null, because its vRelativeInfo is read below without a check.
        this.mEntity = entity;
        String relaInfo = getResources().getString(R.string.pub_mem_relainfo);
        mTxtTitle.setText(relaInfo);
        // The adapter is built only on the first call; later calls hand the existing adapter the
        // new list, so the grid keeps the same adapter and item listener.
        if(mAdapter == null){
            mAdapter = new PubMemGridAdapter(mEntity.vRelativeInfo,getContext());
            mAdapter.setItemListener(mGridItemListener);
            mGridView.setAdapter(mAdapter);
        }else{
            mAdapter.setList(mEntity.vRelativeInfo);
        }
    }

    /**
     * Passes the stored entity, which is still null if the button is tapped before setInfo has
     * run.
     */
    @OnClick(R.id.pub_mem_thirdpaper_title)
    public void onItemClick(View view){
        if(mListener != null){
            mListener.onItemClick(mEntity,SRC_THIRD_PAPER);
        }
    }


    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Forwards the grid item's data but replaces its position with SRC_GRIDITEM. The field
     * initializer runs before any constructor body, so this listener exists by the time setInfo
     * attaches it.
     */
    private IItemListener mGridItemListener = ((itemData, position) -> {
        if(mListener != null){
            mListener.onItemClick(itemData,SRC_GRIDITEM);
        }
    });
}
