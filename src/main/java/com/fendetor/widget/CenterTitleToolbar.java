/*
 * Sends the title text and title color to one TextView that is added to the toolbar with centered
 * gravity and created on first use. setTitle and setTitleTextColor both go through getTextTitle,
 * so either call creates the view.
 */
package com.fendetor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * 标题居中的Toolbar: 标题显示在居中的TextView里, 不用Toolbar自带的左侧标题
 */
public class CenterTitleToolbar extends Toolbar {

    /**
     * Null until getTextTitle first runs; after that, the same view is reused.
     */
    private TextView mTitleView;

    public CenterTitleToolbar(Context context) {
        super(context);
    }

    public CenterTitleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 第一次用到时才加到Toolbar中间
     */
    public TextView getTextTitle() {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            // One line with an end ellipsis, so a long title is cut off rather than wrapped.
            mTitleView.setSingleLine();
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            // Toolbar.LayoutParams with Gravity.CENTER centers the view horizontally within the
            // toolbar.
            addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return mTitleView;
    }

    @Override
    public void setTitle(CharSequence title) {
        // super is not called, so the toolbar's own left-aligned title text is never set.
        getTextTitle().setText(title);
    }

    @Override
    public void setTitleTextColor(int color) {
        getTextTitle().setTextColor(color);
    }
}
