/*
 * A vertical list that draws one inflated row per RealCaseStepEntity, with the description text
 * and a state-dependent icon. Each setData call stores the given list and rebuilds every row from
 * it.
 */
package com.fendetor.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendetor.main.entity.RealCaseStepEntity;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class SDCustomStepView extends LinearLayout {

    /**
     * Kept from the constructor because init inflates rows with it.
     */
    private Context mContext;
    private List<RealCaseStepEntity> mDatas = new ArrayList<>();

    public SDCustomStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public SDCustomStepView(Context context) {
        this(context, null);
    }

    public SDCustomStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * removeAllViews first, so repeated calls replace the rows instead of adding to them. A null
     * list throws at list.size(), and an empty one leaves no rows.
     */
    private void init(List<RealCaseStepEntity> list) {
        this.removeAllViews();
        setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < list.size(); i++) {
            // attachToRoot is false, so the row gets layout params from this parent but is added
            // only by the addView below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_step_layout, this, false);

            TextView description_tv = view.findViewById(R.id.description_tv);
            View line_v = view.findViewById(R.id.line_v);
            ImageView stepicon_iv = view.findViewById(R.id.stepicon_iv);

            description_tv.setText(list.get(i).getDescription());

            // getCurrentState must not be null, since switching on a null String throws
            // NullPointerException. States other than the three listed keep the inflated defaults.
            switch (list.get(i).getCurrentState()) {
                case "COMPLETED":
                case "PROCESSING":
                    stepicon_iv.setImageResource(R.drawable.drawable_red_radius);
                    break;
                case "DEFAULT":
                    // A "DEFAULT" step hides its connecting line, while the other named states
                    // keep it.
                    line_v.setVisibility(View.GONE);
                    stepicon_iv.setImageResource(R.drawable.drawable_red_radius);
                    break;
            }
            this.addView(view);
        }
        this.requestLayout();
        this.invalidate();
    }

    public List<RealCaseStepEntity> getData() {
        return mDatas;
    }

    public void setData(List<RealCaseStepEntity> datas) {
        // The caller's list itself is stored, not a copy, and getData returns that same list.
        this.mDatas = datas;
        init(datas);
    }
}
