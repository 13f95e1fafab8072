/*
 * Vertical form of a guide step: one title text between a top connector line and a bottom one. The
 * step comes from a layout attribute read in init, or from a later setStep call. The first step
 * hides the top line and the fourth hides the bottom one, using INVISIBLE so the lines still take
 * up their space.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.rock.R;

public class GuideItemViewV2 extends RelativeLayout implements NoConfusion {

    @BindView(R.id.line_top)
    View mViewTop;

    @BindView(R.id.line_bottom)
    View mViewBottom;

    @BindView(R.id.guide_txt_title)
    TextView mTxtTitle;

    private int mStep;

    private final int STEP_1 = 1;
    private final int STEP_2 = 2;
    private final int STEP_3 = 3;
    private final int STEP_4 = 4;

    public GuideItemViewV2(Context context) {
        super(context);
        init(null);
    }

    public GuideItemViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GuideItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_guideview_itemview_layout, this, true);
        ButterKnife.bind(this);
        // -1 is kept when there are no attributes or the attribute is absent. It matches no step,
        // so the title is set to null and shows as empty.
        int step = -1;
        if (attrs != null) {
            TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.guideview);
            // Index 0 reads the first attribute declared in the guideview styleable.
            step = typedArray.getInt(0, -1);
            typedArray.recycle();
        }
        setStep(step);
    }

    public void setStep(int step) {
        mStep = step;
        String tips = null;
        switch (mStep) {
            case STEP_1:
                tips = getContext().getResources().getString(R.string.home_guide_first);
                mViewTop.setVisibility(INVISIBLE);
                break;
            case STEP_2:
                tips = getContext().getResources().getString(R.string.home_guide_second);
                break;
            case STEP_3:
                tips = getContext().getResources().getString(R.string.home_guide_third);
                break;

            case STEP_4:
                tips = getContext().getResources().getString(R.string.home_guide_forth);
                mViewBottom.setVisibility(INVISIBLE);
                break;
        }
        // The title shows the tip string rather than the step number.
        mTxtTitle.setText(tips);
    }
}
