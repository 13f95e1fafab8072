/*
 * Shows a pair of self and family tabs and highlights one of them. updateSetIsSelf sets the
 * selected tab's text to orange-red and shows its underline, while the other tab turns to black_33
 * with its underline hidden. init applies this once, just after binding.
 */
package com.fendetor.auth.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.MApp;
import com.fendetor.rock.R;

public class AuthLinearView extends LinearLayout implements NoConfusion {

    @BindView(R.id.auth_img_self)
    TextView mImgFirst;
    @BindView(R.id.auth_img_family)
    TextView mImgFaimly;
    @BindView(R.id.view_line1)
    View viewLineSelf;
    @BindView(R.id.view_line2)
    View viewLineFamily;
    private boolean isSelf;
    private Context context;

    /**
     * Only this constructor stores context; the other two leave it null.
     */
    public AuthLinearView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AuthLinearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthLinearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.auth_linearview_layout, this, true);
        ButterKnife.bind(this);
        // isSelf still holds its default false here, so the family tab starts out highlighted
        // until a caller passes true.
        updateSetIsSelf(isSelf);
    }

    /**
     * Colors are resolved through MApp.getInstance() rather than this view's context, and the gray
     * comes from the R class of another package.
     */
    public void updateSetIsSelf(boolean isSelf){
        this.isSelf = isSelf;
        if (isSelf){
            mImgFaimly.setTextColor(ContextCompat.getColor(MApp.getInstance(), com.zenvotia.report.R.color.black_33));
            mImgFirst.setTextColor(ContextCompat.getColor(MApp.getInstance(), R.color.common_orange_red));
            viewLineFamily.setVisibility(GONE);
            viewLineSelf.setVisibility(VISIBLE);
        }else {
            mImgFaimly.setTextColor(ContextCompat.getColor(MApp.getInstance(), R.color.common_orange_red));
            mImgFirst.setTextColor(ContextCompat.getColor(MApp.getInstance(), com.zenvotia.report.R.color.black_33));
            viewLineFamily.setVisibility(VISIBLE);
            viewLineSelf.setVisibility(GONE);
        }
    }
}
