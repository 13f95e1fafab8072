/*
 * Tab row of five category labels above a PubMidCardView. init inflates the layout, binds the
 * views, registers this as click listener on each label and adds them to mTextList in TYPE_ order,
 * so a list position equals its TYPE_ constant; the TextSubIndicator gets the same list. A click
 * maps the label to its constant, highlights it through setIndex, then reports the constant to the
 * item listener. Card data and tip visibility are passed straight through to the card.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PLatestInfoEntity;
import com.fendetor.rock.R;
import com.fendetor.widget.indicator.TextSubIndicator;

import java.util.ArrayList;
import java.util.List;

public class PubMidSubHeader extends RelativeLayout implements View.OnClickListener, NoConfusion {
    /**
     * Tab indices; each value equals the label's position in mTextList and is what the indicator
     * and the listener receive.
     */
    public static final byte TYPE_MUTUAL =  0;
    public static final byte TYPE_YOUNG  =  1;
    public static final byte TYPE_CHILD  =  2;
    public static final byte TYPE_OLD    =  3;
    public static final byte TYPE_ACC    =  4;

    @BindView(R.id.txt_mutual)
    TextView mTxtMutual;
    @BindView(R.id.txt_young)
    TextView mTxtYoung;
    @BindView(R.id.txt_old)
    TextView mTxtOld;
    @BindView(R.id.txt_child)
    TextView mTxtChild;
    @BindView(R.id.txt_acc)
    TextView mTxtAcc;
    @BindView(R.id.txt_indicator)
    TextSubIndicator indicator;
    private IItemListener mListener;
    @BindView(R.id.pub_cardview)
    PubMidCardView pubCardView;
    private PLatestInfoEntity entity;

    /**
     * Filled in init in the order mutual 0, young 1, child 2, old 3, acc 4, which differs from the
     * field order (old before child).
     */
    private List<TextView> mTextList = new ArrayList<>();

    public PubMidSubHeader(Context context) {
        super(context);
        init();
    }

    public PubMidSubHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubMidSubHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pub_midsubheader_layout, this, true);
        ButterKnife.bind(this);
        mTxtMutual.setOnClickListener(this);
        mTxtYoung.setOnClickListener(this);
        mTxtChild.setOnClickListener(this);
        mTxtOld.setOnClickListener(this);
        mTxtAcc.setOnClickListener(this);

        mTextList.add(mTxtMutual);
        mTextList.add(mTxtYoung);
        mTextList.add(mTxtChild);
        mTextList.add(mTxtOld);
        mTextList.add(mTxtAcc);

        indicator.setViews(mTextList);
        // Starts with the first tab highlighted.
        setIndex(0);
    }


    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }


    @Override
    public void onClick(View v) {
        // Falls back to the first tab if the clicked view is none of the five labels.
        int index = TYPE_MUTUAL;
        if (v == mTxtMutual) {
            index = TYPE_MUTUAL;
        } else if (v == mTxtYoung) {
            index = TYPE_YOUNG;
        } else if (v == mTxtChild) {
            index = TYPE_CHILD;
        } else if (v == mTxtOld) {
            index = TYPE_OLD;
        } else if (v == mTxtAcc) {
            index = TYPE_ACC;
        }

        setIndex(index);
        if (mListener != null) {
            // The listener receives a null view and the tab index as its position.
            mListener.onItemClick(null, index);
        }

    }

    /**
     * Recolors every label: e.g. setIndex(2) gives the child label common_333 and the other four
     * common_666. An index outside 0 to 4 leaves all five in the normal color, while the indicator
     * still receives it unchanged.
     */
    public void setIndex(int index) {
        indicator.setIndex(index);
        int selectedColor = getResources().getColor(R.color.common_333);
        int nomralColor = getResources().getColor(R.color.common_666);

        for (int i = 0; i < mTextList.size(); i++) {
            TextView textView = mTextList.get(i);
            if (i == index) {
                textView.setTextColor(selectedColor);
            } else {
                textView.setTextColor(nomralColor);
            }
        }
    }

    public void setInfo(PLatestInfoEntity info) {
        this.entity = info;
        // The card is always given index TYPE_MUTUAL, so it shows the notice's first user.
        pubCardView.setInfo(entity, TYPE_MUTUAL);
    }

    public void showBottomTips(boolean show) {
        pubCardView.showBottomTips(show);
    }
}
