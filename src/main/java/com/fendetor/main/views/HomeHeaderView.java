/*
 * Header row for a home section that shows a single title. The layout is inflated and bound in
 * init, which every constructor calls, and setTitle then writes straight into the bound text view.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

public class HomeHeaderView extends RelativeLayout implements NoConfusion {
    private final String TAG = this.getClass().getSimpleName();

    public static final int SRC_MSG = 1;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    private IItemListener mListener;

    public HomeHeaderView(Context context) {
        super(context);
        init();
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_headerview_layout, this, true);
        ButterKnife.bind(this);

    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Relies on mTxtTitle having been bound in init; a null title shows as empty text.
     */
    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }
}
