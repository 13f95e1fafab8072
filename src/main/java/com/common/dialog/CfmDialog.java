/*
 * A confirm dialog with a title, a body text and two buttons. Button clicks go to one
 * IItemListener with a source code, and the dialog stays open until the listener closes it.
 */
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.IItemListener;
import com.fendetor.rock.R;

/**
 * 确认框: 标题、内容和左右两个按钮; 左按钮回调1, 右按钮回调2, 点击后不自动关闭
 */
public class CfmDialog extends Dialog implements View.OnClickListener {

    private TextView mTxtTitle;
    private TextView mTxtContent;
    private TextView mBtnLeft;
    private TextView mBtnRight;
    /**
     * This is the line between the two buttons; hideBtnLeft hides it too, so a lone right button
     * has no stray divider.
     */
    private View mBtnDivider;
    private IItemListener mListener;

    public CfmDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_widget_confirm_layout);
        mTxtTitle = findViewById(R.id.widget_dialog_title);
        mTxtContent = findViewById(R.id.widget_dialog_content);
        mBtnLeft = findViewById(R.id.widget_dialog_left);
        mBtnRight = findViewById(R.id.widget_dialog_right);
        mBtnDivider = findViewById(R.id.widget_dialog_divider);
        // Both buttons route to onClick here, which tells them apart by view identity.
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    public void setInfo(String title, String leftTxt, String rightTxt) {
        mTxtTitle.setText(title);
        mBtnLeft.setText(leftTxt);
        mBtnRight.setText(rightTxt);
    }

    public void setContents(String contents) {
        mTxtContent.setText(contents);
    }

    /**
     * 返回键和点击外部是否可关闭
     */
    public void setMCancleAble(boolean cancleAble) {
        setCancelable(cancleAble);
        setCanceledOnTouchOutside(cancleAble);
    }

    public void hideBtnLeft() {
        mBtnLeft.setVisibility(View.GONE);
        // The right button is left as it is, so the dialog then offers only the OK source.
        mBtnDivider.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks do nothing, and because the dialog never dismisses itself
        // it then stays open until cancelled.
        if (mListener == null) {
            return;
        }
        if (v == mBtnLeft) {
            mListener.onItemClick(this, IItemListener.SRC_CANCLE);
        } else if (v == mBtnRight) {
            mListener.onItemClick(this, IItemListener.SRC_OK);
        }
    }
}
