/*
 * A RelativeLayout that shows a tips line above a horizontal list of PMyInfoCardEntity cards.
 * setInfo sets the tips text and arrow from the order count and appends one extra entity with
 * vType 1 to the given list. On its first call it also creates the MineMutualAdapter with that
 * list and the current listener. Because of the appended entity, hasData, getFirstOrderEntity and
 * onItemClick treat more than one adapter item as real data.
 */
package com.fendetor.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PMyInfoCardEntity;
import com.fendetor.main.decoration.SpacesItemDecoration;
import com.fendetor.mine.adapter.MineMutualAdapter;
import com.fendetor.rock.R;

import java.util.List;

public class MineMutualView extends RelativeLayout implements NoConfusion{
    public static final int SRC_URL = 1;
    public static final int SRC_ITEM = 2;
    public static final int SRC_ITEM_BUTTON = 3;
    public static final int SRC_DEL = 4;
    @BindView(R.id.mine_mutual_tips)
    TextView mTxtTips;
    @BindView(R.id.mine_mutual_recyleview)
    RecyclerView mRecyleView;

    private IItemListener mListener;
    private MineMutualAdapter mAdapter;

    public MineMutualView(Context context) {
        super(context);
        init();
    }

    public MineMutualView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineMutualView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mine_mutal_layout,this,true);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyleView.setLayoutManager(manager);
        // getDimension returns pixels as a float, and the cast drops the fraction before the
        // spacing is passed to the decoration.
        int dimen = (int)getContext().getResources().getDimension(
                com.zenvotia.paylib.R.dimen.dp_12);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(dimen);
        mRecyleView.addItemDecoration(itemDecoration);
    }

    @OnClick({R.id.mine_mutual_tips})
    public void onItemClick(View v){
        // Taps are ignored until a listener is set and setInfo has created the adapter.
        if (mListener != null && mAdapter != null) {
            // More than one item means there is at least one entity besides the appended one, so
            // the first entity is reported; otherwise null goes out with SRC_URL.
            if (mAdapter.getItemCount() > 1) {
                PMyInfoCardEntity entity = mAdapter.getFirstItemEntity();
                mListener.onItemClick(entity, SRC_URL);
            } else {
                mListener.onItemClick(null, SRC_URL);
            }
        }
    }

    public boolean hasData() {
        return mAdapter != null && mAdapter.getItemCount() > 1;
    }

    public PMyInfoCardEntity getFirstOrderEntity() {
        if (mAdapter != null && mAdapter.getItemCount() > 1) {
            return mAdapter.getFirstItemEntity();
        }
        return null;
    }

    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    /*
        orderCount  互保订单的条数
     */
    public void setInfo(int orderCount, List<PMyInfoCardEntity> list,boolean isReAdd) {
        String tips = null;
        // A positive order count shows the tips text with a right arrow; the arrow's bounds are
        // set to its own size, which setCompoundDrawables requires.
        if (orderCount > 0) {
            tips = getResources().getString(R.string.mine_mutual_tips);
            Drawable drawable= getResources().getDrawable(R.drawable.arrow_right_blue);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTxtTips.setCompoundDrawables(null, null, drawable, null);
        }else {
            // With no orders, the no-order text without an arrow appears on the first call, and on
            // later calls only when isReAdd is false.
            if (mAdapter == null) {  // 第一次
                tips = getResources().getString(R.string.mine_mutual_tips_no_order);
                mTxtTips.setCompoundDrawables(null, null, null, null);
            } else if (!isReAdd) {
                if (orderCount <= 0) {
                    tips = getResources().getString(R.string.mine_mutual_tips_no_order);
                    mTxtTips.setCompoundDrawables(null, null, null, null);
                } else if (orderCount + 1 != mAdapter.getItemCount() && mAdapter.getItemCount() > 1) {
                    tips = getResources().getString(R.string.mine_mutual_tips);
                    Drawable drawable = getResources().getDrawable(R.drawable.arrow_right_blue);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTxtTips.setCompoundDrawables(null, null, drawable, null);
                }
            }
        }
        // tips stays null when isReAdd is true on a later call with no orders, so the current text
        // is kept.
        if (tips != null) {
            mTxtTips.setText(tips);
        }

        // 列表末尾追加一个 vType 为 1 的条目
        PMyInfoCardEntity entity = new PMyInfoCardEntity();
        // vVaildOrder records whether the list held any entity before this one was appended; for
        // example, an empty list gets one entity with vVaildOrder false.
        entity.vType = 1;
        if (list.size() > 0) {
            entity.vVaildOrder = true;
        } else {
            entity.vVaildOrder = false;
        }
        // The list passed in is modified, so calling setInfo again with the same list object
        // appends a second trailing entity.
        list.add(entity);
        if (mAdapter == null) {
            mAdapter = new MineMutualAdapter(getContext(),list);
            // The adapter receives the listener only here, so a listener set after the first
            // setInfo is not passed on to it.
            mAdapter.setListener(mListener);
            mRecyleView.setAdapter(mAdapter);
        } else {
            // With isReAdd true, the adapter keeps its old list and the list built in this call is
            // not shown.
            if (!isReAdd)
                mAdapter.setList(list);
        }
    }
}
