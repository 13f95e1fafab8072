/*
 * Provides a titled form row that inflates its own layout and binds its children through
 * ButterKnife; the host then configures it. setType decides whether the text field is typed into
 * or acts as a tap target with a side button, and setInputType can restrict the field to ID-card
 * characters. Taps go to a single IItemListener, whose second argument tells which part was
 * tapped. The field's text is written with setContent and read with getContents.
 */
package com.fendetor.auth.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

public class AuthInputItemView extends RelativeLayout implements View.OnClickListener, NoConfusion {
    @BindView(R.id.auth_input_title)
    TextView mTxtTitle;

    @BindView(R.id.auth_input_btn)
    TextView mTxtBtn;

    @BindView(R.id.auth_edittxt)
    EditText mEditTxt;

    @BindView(R.id.img_arrow_right)
    ImageView imgArrow;

    @BindView(R.id.auth_item_line_bottom)
    View mViewLine;

    /**
     * Row mode: TYPE_INPUT_NORMAL (1), TYPE_SELECT_BTN (2) or TYPE_SELECT_ARROW (3); it stays 0
     * until setType is called.
     */
    private int mType;
    public static final int TYPE_SELECT_BTN = 2;
    public static final int TYPE_SELECT_ARROW = TYPE_SELECT_BTN + 1;
    public static final int TYPE_INPUT_NORMAL = 1;
    private IItemListener mListener;
    private final int ID_CARD_MAX_LEN = 18;
    private int mInputType;
    /**
     * Characters the ID-card input accepts: digits, plus x, y and z in either case.
     */
    private final String ID_CARD_NUMBER = "0123456789xyzXYZ";
    public static final int INPUT_TYPE_IDCARD = 1;

    public AuthInputItemView(Context context) {
        super(context);
        init();
    }

    public AuthInputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthInputItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflating with attachToRoot true places the layout's views under this RelativeLayout;
     * binding has to come afterwards, because the bound views only exist once inflated.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.auth_inputitemview_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setItemListener(IItemListener iItemListener) {
        mListener = iItemListener;
    }

    /**
     * The side button reports TYPE_SELECT_BTN with a null view, while a tap on the text field
     * (onClick) reports TYPE_INPUT_NORMAL with this row, so the listener tells the two apart by
     * the second argument.
     */
    @OnClick(R.id.auth_input_btn)
    public void onItemClick(View view) {
        if (mListener != null) {
            mListener.onItemClick(null, TYPE_SELECT_BTN);
        }
    }

    public void setType(int type) {
        mType = type;
        reset();
    }

    public TextView getCurrentSubmit() {
        return mTxtBtn;
    }

    /**
     * The select modes make the field non-focusable, so a tap opens no keyboard and reaches
     * onClick instead. TYPE_SELECT_ARROW leaves the arrow as the layout set it, and any other type
     * value changes nothing.
     */
    private void reset() {
        switch (mType) {
            case TYPE_INPUT_NORMAL:
                mTxtBtn.setVisibility(View.GONE);
                imgArrow.setVisibility(View.GONE);
                break;
            case TYPE_SELECT_BTN:
                mTxtBtn.setVisibility(View.VISIBLE);
                mEditTxt.setFocusable(false);
                imgArrow.setVisibility(View.GONE);
                mEditTxt.setOnClickListener(this);
                break;
            case TYPE_SELECT_ARROW:
                mTxtBtn.setVisibility(View.GONE);
                mEditTxt.setFocusable(false);
                mEditTxt.setOnClickListener(this);
                break;
        }
    }

    /**
     * Only INPUT_TYPE_IDCARD has an effect, limiting input to ID_CARD_NUMBER and to 18 characters;
     * any other value is just stored.
     */
    public void setInputType(int type) {
        mInputType = type;
        if (mInputType == INPUT_TYPE_IDCARD) {
            mEditTxt.setKeyListener(DigitsKeyListener.getInstance(ID_CARD_NUMBER));
            mEditTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ID_CARD_MAX_LEN)});
        }
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    public void setContent(String content) {
        mEditTxt.setText(content);
    }

    public final String getContents() {
        return mEditTxt.getText().toString();
    }

    public void setHint(String hint) {
        mEditTxt.setHint(hint);
    }

    public void hideBottomLine() {
        mViewLine.setVisibility(GONE);
    }

    public void setContentColorGrey() {
        int color = getResources().getColor(R.color.common_acadb3);
        mEditTxt.setTextColor(color);
    }

    public EditText getEditText() {
        return mEditTxt;
    }

    @Override
    public void onClick(View v) {
        if (v == mEditTxt && mListener != null) {
            mListener.onItemClick(this, TYPE_INPUT_NORMAL);
        }
    }
}
