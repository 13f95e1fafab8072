/*
 * Single-line TextView that shrinks its text size in 1px steps until the text fits the width
 * inside the padding or the size reaches 10px. Each fit starts from the size captured at
 * construction and runs again whenever the text or the width changes.
 */
package com.zenvotia.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字过长时自动缩小字号，保证一行放下
 */
public class AdaptionSizeTextView extends TextView {

    /**
     * 最小字号(px)
     */
    private static final float MIN_TEXT_SIZE = 10f;

    /**
     * 布局中设置的原始字号(px)
     */
    private float maxTextSize;

    private final Paint testPaint = new Paint();

    public AdaptionSizeTextView(Context context) {
        this(context, null);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured after super so layout attributes are applied; every refit starts here, so
        // shorter text grows back up to this size.
        maxTextSize = getTextSize();
        setSingleLine();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    private void refitText(String text, int width) {
        // maxTextSize在构造前的setText回调里还没赋值
        if (width <= 0 || maxTextSize <= 0) {
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // Example: starting at 40px with 200px available, a text measuring 250px at 40px and 200px
        // at 32px stops at 32; shrinking never continues once the size is no longer above 10px.
        while (size > MIN_TEXT_SIZE && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        // Skipped when the size is unchanged, avoiding a needless relayout.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
