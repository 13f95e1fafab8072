/*
 * Static view that only inflates pub_memheadertips_layout into itself; it binds nothing and has no
 * setters, so all its content comes from the layout.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.common.NoConfusion;
import com.fendetor.rock.R;

public class PubMemHeaderTipsView extends RelativeLayout implements NoConfusion {

    public PubMemHeaderTipsView(Context context) {
        super(context);
        init();
    }

    public PubMemHeaderTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubMemHeaderTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so the content is present whether the view comes from XML
     * or from code.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pub_memheadertips_layout, this, true);
    }
}
