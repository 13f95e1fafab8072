/*
 * Shows a confirm dialog from a fixed layout; the title, content, both buttons and the divider are
 * looked up once in the constructor. Chained setters change texts, visibility and behaviour in
 * place, and the dialog type shows or hides the content, the left button and the divider together.
 * Both buttons share one click handler: it dismisses the dialog, then calls the positive listener
 * for the right button or the negative listener for the left.
 */
package com.fendetor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fendetor.rock.R;

/**
 * 通用提示框, 设置方法可链式调用: 标题、内容、左(negative)右(positive)按钮;
 * 点击任一按钮先关闭再回调
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    public enum DialogTypeEnum {
        /**
         * 标题+内容+两个按钮(默认)
         */
        TWO_BTN,
        /**
         * 只有标题和右侧一个按钮
         */
        ONE_BTN_NO_CONTENT
    }

    private TextView mTxtTitle;
    private TextView mTxtContent;
    private TextView mBtnLeft;
    private TextView mBtnRight;
    private View mBtnDivider;

    /**
     * Either listener may stay null; a click on that button then only dismisses the dialog.
     */
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;

    public CommonDialog(Context context) {
        // The layout is set in the constructor, so every setter can be used before show().
        super(context, R.style.WidgetDialog);
        setContentView(R.layout.dialog_widget_confirm_layout);
        mTxtTitle = findViewById(R.id.widget_dialog_title);
        mTxtContent = findViewById(R.id.widget_dialog_content);
        mBtnLeft = findViewById(R.id.widget_dialog_left);
        mBtnRight = findViewById(R.id.widget_dialog_right);
        mBtnDivider = findViewById(R.id.widget_dialog_divider);
        mBtnLeft.setOnClickListener(this);
        // The dialog handles both clicks itself, and onClick tells the buttons apart by identity.
        mBtnRight.setOnClickListener(this);
    }

    public CommonDialog setDialogType(DialogTypeEnum type) {
        // Any type other than TWO_BTN hides the content, the left button and the divider, which
        // leaves the title and the right button.
        boolean twoBtn = type == DialogTypeEnum.TWO_BTN;
        mTxtContent.setVisibility(twoBtn ? View.VISIBLE : View.GONE);
        mBtnLeft.setVisibility(twoBtn ? View.VISIBLE : View.GONE);
        mBtnDivider.setVisibility(twoBtn ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog setTitleStr(String title) {
        mTxtTitle.setText(title);
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        mTxtContent.setText(content);
        return this;
    }

    /**
     * 内容对齐方式, 同TextView.setGravity
     */
    public CommonDialog setGravity(int gravity) {
        mTxtContent.setGravity(gravity);
        return this;
    }

    /**
     * 内容里的链接(ClickableSpan)是否可点击
     */
    public CommonDialog setContentMovementMethod(boolean clickable) {
        if (clickable) {
            // LinkMovementMethod makes ClickableSpans in the content respond to taps; a
            // transparent highlight hides the tint shown while a link is pressed.
            mTxtContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTxtContent.setHighlightColor(Color.TRANSPARENT);
        } else {
            // Null removes the link handling, so spans in the content no longer react to taps.
            mTxtContent.setMovementMethod(null);
        }
        return this;
    }

    public CommonDialog setLeftButton(String text) {
        mBtnLeft.setText(text);
        return this;
    }

    public CommonDialog setRightButton(String text) {
        mBtnRight.setText(text);
        return this;
    }

    public CommonDialog setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialog setCancelabled(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CommonDialog setPositiveListener(View.OnClickListener listener) {
        mPositiveListener = listener;
        return this;
    }

    public CommonDialog setNegativeListener(View.OnClickListener listener) {
        mNegativeListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the callback, so the dialog is already closing when the listener
        // runs.
        dismiss();
        // Any view that is not the right button counts as negative; only the two buttons have this
        // handler.
        View.OnClickListener listener = v == mBtnRight ? mPositiveListener : mNegativeListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
