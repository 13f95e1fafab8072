/*
 * Draws one numbered step of a four-step guide: the step number, a tip string, and connector lines
 * towards the left and right neighbours. Views are inflated and bound in init, and callers then
 * pick the step through setStep. setStep hides the outer line on the first and last steps and
 * gives each remaining line a small gap next to the number.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.rock.R;

public class GuideItemView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.line_left)
    View mLineLeft;

    @BindView(R.id.line_right)
    View mLineRight;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @BindView(R.id.txt_tips)
    TextView mTxtTips;

    /**
     * Values accepted by setStep; the number itself is also shown as the title text.
     */
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;

    private int mStep;

    public GuideItemView(Context context) {
        super(context);
        init();
    }

    public GuideItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.guide_itemview_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Any value outside STEP_1 to STEP_4 matches no case. The lines then keep their current layout
     * and the tips text is set to null, which a TextView shows as empty, while the title still
     * shows the number.
     */
    public void setStep(int step) {
        mStep = step;
        String tips = null;
        // A single dimension resource, converted to pixels, gives the gap between each visible
        // line and the number.
        int ginMargin = (int) getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_6);
        switch (mStep) {
            // The first step has no left neighbour, so only the right line stays, pushed away from
            // the number by the gap.
            case STEP_1:
                mLineLeft.setVisibility(GONE);
                tips = getResources().getString(R.string.home_guide_first);
                LayoutParams rightParams = (LayoutParams) mLineRight.getLayoutParams();
                rightParams.leftMargin = ginMargin;
                mLineRight.setLayoutParams(rightParams);
                break;
            case STEP_2:
            // Middle steps keep both lines, each spaced from the number on its own side, and
            // differ only in the tip string.
            case STEP_3:
                LayoutParams leftParams = (LayoutParams) mLineLeft.getLayoutParams();
                leftParams.rightMargin = ginMargin;
                mLineLeft.setLayoutParams(leftParams);
                rightParams = (LayoutParams) mLineRight.getLayoutParams();
                rightParams.leftMargin = ginMargin;
                mLineRight.setLayoutParams(rightParams);
                tips = (mStep == STEP_2) ?
                        getResources().getString(R.string.home_guide_second) :
                        getResources().getString(R.string.home_guide_third);
                break;
            case STEP_4:
                mLineRight.setVisibility(GONE);
                tips = getResources().getString(R.string.home_guide_forth);
                leftParams = (LayoutParams) mLineLeft.getLayoutParams();
                leftParams.rightMargin = ginMargin;
                mLineLeft.setLayoutParams(leftParams);
                break;
        }
        // Appending an empty string turns the int into text; passing the int directly would make
        // setText treat it as a string resource id.
        mTxtTitle.setText(mStep + "");
        mTxtTips.setText(tips);
    }
}
