/*
 * A clickable text span that reports its fixed type to a listener on click and draws its text in a
 * fixed colour. The owner sets the listener and decides what each type opens.
 */
package com.fendetor.splash;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fendetor.rock.R;

/**
 * 超链接文字点击
 */
public class TextClick extends ClickableSpan {
    /**
     * This may stay null, in which case clicks do nothing.
     */
    private OnTextClickListener mOnTextClickListener;
    private Context mContext;
    private int mType;

    public TextClick(Context context, int type) {
        mContext = context;
        mType = type;
    }

    @Override
    public void onClick(View view) {
        if (mOnTextClickListener != null) {
            mOnTextClickListener.onTextClick(mType);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super is not called, so only the colour changes and no default link underline is
        // applied.
        ds.setColor(mContext.getApplicationContext().getResources().getColor(R.color.color_1F59F8));
    }

    public interface OnTextClickListener {
        void onTextClick(int type);
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.mOnTextClickListener = listener;
    }
}
