/*
 * Inflates a fixed tips layout into itself when constructed. It binds no views, keeps no state and
 * offers no methods beyond the three constructors.
 */
package com.fendetor.auth.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.common.NoConfusion;
import com.fendetor.rock.R;

public class AuthTipsView extends RelativeLayout implements NoConfusion {
    public AuthTipsView(Context context) {
        super(context);
        init();
    }

    public AuthTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is attached directly to this RelativeLayout, so its children become this view's
     * children.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.auth_tipsview_layout, this, true);
    }
}
