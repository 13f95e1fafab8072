/*
 * A bottom-navigation tab that inflates the tab_indicator layout into itself and keeps its icon
 * and hint views. Callers can then set the icon, set the hint text and switch the hint between a
 * selected and an unselected colour.
 */
package com.fendetor.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.NoConfusion;
import com.fendetor.rock.R;

/**
 * 底部导航栏按钮
 */
public class TabBotton extends RelativeLayout implements NoConfusion {
    private ImageView ivTabIcon;
    private TextView tvTabHint;
    private String mTitle;

    public TabBotton(Context context) {
        super(context);
        initView(context);
    }

    public TabBotton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this before returning, so the icon and hint references are set before
     * any setter can use them.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.tab_indicator, this);
        ivTabIcon = (ImageView) findViewById(R.id.tab_indicator_icon);
        tvTabHint = (TextView) findViewById(R.id.tab_indicator_hint);
    }


    public void setTabHint(String title) {
        // The title is cached so getTabText returns the last value passed here, or null if
        // setTabHint was never called.
        mTitle = title;
        tvTabHint.setText(title);
    }

    public String getTabText() {
        return mTitle;
    }

    public void setTabIcon(int resID) {
        ivTabIcon.setImageResource(resID);
    }

    public void setTabHintColor(boolean selected) {
        if (selected) {
            tvTabHint.setTextColor(getResources().getColor(R.color.common_blue_0056fe));

        } else {
            tvTabHint.setTextColor(getResources().getColor(R.color.common_84));

        }
    }
}
