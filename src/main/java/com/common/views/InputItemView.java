/*
 * A single input row for either a phone number or a verification code. updateInputType sets the
 * title, hint, keyboard and length filter, and every text change reports INPUT_TYPE_CHANGED to the
 * item listener. In code mode, a click on the verify label sends code 2 to the listener only while
 * isLocked is false, and the click then sets the lock. startTimer starts a countdown in which
 * rTimerDown and resetTxtByCount post each other once a second until count runs out. When count
 * runs out the lock clears and the label returns to its retry style. isLocked and count are shared
 * by the click handler, the countdown and reset.
 */
package com.common.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

/**
 * 通用InputItem，用于填写手机号或者验证码
 */
public class InputItemView extends RelativeLayout implements View.OnClickListener, NoConfusion {

    @BindView(R.id.input_title)
    TextView mTxtTitle;
    @BindView(R.id.input_editTxt)
    EditText mEditTxt;
    @BindView(R.id.input_txtview_verify)
    TextView mTxtVerifyCode;
    @BindView(R.id.input_line_right)
    View mViewLineRight;
    @BindView(R.id.line_bottom)
    View mLineBottom;

    /**
     * True from a code request (a click or startTimer) until resetLock, reset or the end of a
     * countdown. While true, clicks are ignored and the label shows the countdown style.
     */
    private boolean isLocked = false;

    private int mInputType;
    public static final int INPUT_TYPE_PHONE = 1;
    public static final int INPUT_TYPE_VERIFYCODE = 2;
    /**
     * Same input rules as INPUT_TYPE_VERIFYCODE, but the title and right divider are hidden and
     * the bottom line is recoloured.
     */
    public static final int INPUT_TYPE_VERIFYCODE_V2 = 3;
    /**
     * Not a layout mode: this is the code sent to the listener, with a null first argument, on
     * each text change.
     */
    public static final int INPUT_TYPE_CHANGED = 4;

    private IItemListener mListener;

    public InputItemView(Context context) {
        super(context);
        init();
    }

    public InputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this row.
     * Binding must come after inflation so mEditTxt exists before the watcher is added.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.itemview_input_layout, this, true);
        ButterKnife.bind(this);
        mEditTxt.addTextChangedListener(mWatcher);
    }

    /**
     * Any other type only stores mInputType. Title and hint stay null and the length stays 0, so
     * the text, hint and filters are left as they were.
     */
    public void updateInputType(int type) {
        this.mInputType = type;

        String title = null;
        String hint = null;
        int inputfilterLength = 0;

        switch (mInputType) {
            case INPUT_TYPE_PHONE:
                title = "+86";
                hint = "请输入手机号";
                inputfilterLength = 11;

                mViewLineRight.setVisibility(View.GONE);
                mTxtVerifyCode.setVisibility(View.GONE);
                mEditTxt.setInputType(InputType.TYPE_CLASS_PHONE);

                break;
            case INPUT_TYPE_VERIFYCODE:
            case INPUT_TYPE_VERIFYCODE_V2:
                title = "验证码";
                hint = "请输入验证码";
                inputfilterLength = 6;
                mEditTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The verify label gets its click handler only in the two code modes. In phone
                // mode it is hidden and this method sets no listener on it.
                mTxtVerifyCode.setOnClickListener(this);

                if (mInputType == INPUT_TYPE_VERIFYCODE_V2) {
                    mTxtTitle.setVisibility(View.GONE);
                    mViewLineRight.setVisibility(View.GONE);
                    int color = getResources().getColor(R.color.common_ededed);
                    mLineBottom.setBackgroundColor(color);
                }
                break;

        }

        if (inputfilterLength > 0) {
            // Replaces any earlier filters. Input is upper-cased and capped, for example at 11
            // characters for a phone number or 6 for a code.
            mEditTxt.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(inputfilterLength)});
        }

        if (title != null) {
            mTxtTitle.setText(title);
        }
        if (hint != null) {
            mEditTxt.setHint(hint);
        }

    }

    /**
     * Restoring count to 60 with the lock cleared makes resetTxtByCount take its unlocked branch.
     * That shows the retry label and removes any queued tick.
     */
    public void reset() {
        isLocked = false;
        count = 60;
        resetTxtByCount();
    }


    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps made while locked are dropped, so a burst of taps sends only one request.
        if (!isLocked) {
            isLocked = true;
            if (mListener != null) {
                mListener.onItemClick(null, 2);
            }
        }

    }

    /**
     * Clears only the flag. The label text and any queued tick stay until the next
     * resetTxtByCount.
     */
    public void resetLock() {
        isLocked = false;
    }

    /**
     * The first tick is posted with no delay, so the label changes at once. count is not reset
     * here: after a finished countdown or reset() it is 60, so the first label shows 59s.
     */
    public void startTimer() {
        isLocked = true;
        getHandler().postDelayed(rTimerDown, 0);
    }

    /**
     * Seconds remaining. Traced: 60 becomes 59 on the first tick, and the tick that takes 1 to 0
     * restores 60 and clears the lock.
     */
    private int count = 60;
    private Runnable rTimerDown = () -> {
        count--;
        if (count <= 0) {
            count = 60;
            isLocked = false;
        }
        resetTxtByCount();
    };

    /**
     * The locked branch queues the next tick one second later, which keeps the countdown going.
     * The unlocked branch cancels any queued tick. With no handler, nothing is queued or cancelled
     * and only the label style changes.
     */
    private void resetTxtByCount() {
        Handler handler = getHandler();
        Drawable drawable;
        int txtColor;
        if (isLocked) {
            String txt = count + "s 后重新获取";
            mTxtVerifyCode.setText(txt);
            if (handler != null) {
                handler.postDelayed(rTimerDown, 1000);
            }
            int backgroundColor = getResources().getColor(R.color.common_white);
            drawable = new ColorDrawable(backgroundColor);

            txtColor = getResources().getColor(R.color.color_b1b1b1);
        } else {
            mTxtVerifyCode.setText("重新获取");
            if (handler != null) {
                handler.removeCallbacks(rTimerDown);
            }
            drawable = getResources().getDrawable(R.drawable.white_transbg_selector);
            txtColor = getResources().getColor(R.color.common_blue_0056fe);
        }
        mTxtVerifyCode.setBackground(drawable);
        mTxtVerifyCode.setTextColor(txtColor);
    }

    /**
     * Returns the text as stored, which the filters have already upper-cased and capped in length.
     */
    public String getTextStr() {
        return mEditTxt.getText().toString();
    }

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs on every change, including text set from code.
        @Override
        public void afterTextChanged(Editable s) {
            if (mListener != null) {
                mListener.onItemClick(null, INPUT_TYPE_CHANGED);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the pending countdown tick of this view.
        removeCallbacks(rTimerDown);
    }
}
