/*
 * Agreement row: a checkbox image the user toggles, and two link texts. The checked state lives
 * only in isSelect, starts false, and is read through isAgree; reset redraws the image from it.
 * Taps on the links go to the listener as TYPE_VIP or TYPE_PRIVATE, and nothing happens if no
 * listener is set.
 */
package com.fendetor.login.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

public class LoginProtocalView extends LinearLayout implements View.OnClickListener,
        NoConfusion {

    @BindView(R.id.protocal_img)
    ImageView mImgView;
    @BindView(R.id.protocal_vip)
    TextView  mTxtProtocalVip;
    @BindView(R.id.protocal_private)
    TextView  mTxtPrivate;
    private IItemListener mListener;
    /**
     * Every new instance starts unchecked.
     */
    private boolean isSelect = false;
    /**
     * Type codes sent as onItemClick's type argument; LoginFragmentPhone maps each one to a page
     * title and URL.
     */
    public static final int TYPE_VIP     = 1;
    public static final int TYPE_PRIVATE = 2;

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    public LoginProtocalView(Context context) {
        super(context);
        init();
    }

    public LoginProtocalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginProtocalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.login_protocalview_layout, this, true);
        ButterKnife.bind(this);
        mTxtProtocalVip.setOnClickListener(this);
        mTxtPrivate.setOnClickListener(this);
        mImgView.setOnClickListener(this);
        // Draws the image for the initial unchecked state.
        reset();
    }

    public boolean isAgree(){
        return isSelect;
    }

    @Override
    public void onClick(View v) {
        if (v == mImgView) {
            // Toggles and then redraws: one tap on an unchecked box sets isSelect to true and
            // shows the selected drawable, and a second tap reverts both.
            isSelect = !isSelect;
            reset();
        } else if (v == mTxtProtocalVip) {
            if (mListener != null) {
                mListener.onItemClick(null, TYPE_VIP);
            }
        } else if (v == mTxtPrivate) {
            if (mListener != null) {
                mListener.onItemClick(null, TYPE_PRIVATE);
            }
        }
    }

    /**
     * Only the image changes; the link texts stay the same.
     */
    private void reset() {
        Drawable drawable = null;
        if (isSelect) {
            drawable = getResources().getDrawable(R.drawable.login_pro_img_seleted);
        } else {
            drawable = getResources().getDrawable(R.drawable.login_pro_img_normal);
        }
        mImgView.setImageDrawable(drawable);
    }
}
