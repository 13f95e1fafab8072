/*
 * Reusable row with a title on the left and, on the right, either an editable text field or a
 * circular image, configured from centerview XML attributes. init inflates the layout and binds
 * the views, then reads the title, right-side type and background position. It also hides the text
 * button and leaves the field unfocusable. updateInput and reset move the row into and out of an
 * editing state with the soft keyboard. Taps go to one IItemListener with SRC_NORMAL for the row,
 * image or text field and SRC_TEXT_BTN for the text button.
 */
package com.fendetor.mine.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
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
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.zenvotia.common.view.CircleImageView;
import com.fendetor.rock.R;
import com.util.SDLog;

public class MyInfoItemView extends RelativeLayout implements View.OnClickListener,NoConfusion{

    public static final int MAX_FONT_SIZE = 24;

    /**
     * Source codes passed as the second argument of IItemListener.onItemClick to tell an ordinary
     * row tap from a tap on the text button.
     */
    public static final int SRC_NORMAL = 0;
    public static final int SRC_TEXT_BTN = 1;

    @BindView(R.id.myinfo_rl)
    RelativeLayout mRelaMain;

    @BindView(R.id.myinfo_title)
    TextView mTxtTitle;

    @BindView(R.id.myinfo_txt_right)
    EditText mTxtRight;

    @BindView(R.id.myinfo_img_right)
    CircleImageView mImgRight;

    @BindView(R.id.myinfo_line)
    View mViewLine;

    @BindView(R.id.txt_btn)
    TextView mTxtBtn;

    @BindView(R.id.myinfo_img_arrow)
    ImageView imgArrow;

    /**
     * Values of the right-side type attribute; any other value leaves both right views as the
     * layout declares them.
     */
    private final int TYPE_RIGHT_TXT = 1;
    private final int TYPE_RIGHT_IMG = 2;

    /**
     * Values of the background position attribute. Top, middle and bottom each pick a selector
     * drawable; 0 or any other value keeps the layout's own background.
     */
    private final int LAYOUT_TOP = 1;
    private final int LAYOUT_MIDDLE = 2;
    private final int LAYOUT_BOTTOM = 3;

    private final  String TAG = this.getClass().getSimpleName();


    /**
     * Right-side type read in init; hideTitle uses it to decide which right view gets the new left
     * margin.
     */
    private int mType;

    private IItemListener mListener;


    public MyInfoItemView(Context context) {
        super(context);
        init(null);
    }

    public MyInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * With attrs null (single-argument constructor) the attributes fall back to the defaults given
     * below: type TYPE_RIGHT_TXT and position 0, so no background is replaced.
     */
    private void init(AttributeSet attrs) {
        String title = "";
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.myinfo_itemview_layout, this, true);
        ButterKnife.bind(this);

        // centerview attributes: 2 = title, 1 = right side type, 0 = background position
        TypedArray ta = getContext().obtainStyledAttributes(attrs,R.styleable.centerview);
        title = ta.getString(2);
        // The default TYPE_RIGHT_TXT means a row without this attribute shows the text field and
        // hides the image.
        mType = ta.getInt(1, TYPE_RIGHT_TXT);
        int layoutMode = ta.getInt(0, 0);
        ta.recycle();


        Drawable d = null;
        switch (mType) {
            case TYPE_RIGHT_TXT:
                mImgRight.setVisibility(GONE);
                mTxtRight.setVisibility(VISIBLE);
                break;
            case TYPE_RIGHT_IMG:
                mImgRight.setVisibility(VISIBLE);
                mTxtRight.setVisibility(GONE);
                break;
            default:
                break;
        }

        switch (layoutMode) {
            case LAYOUT_TOP:
                d = getResources().getDrawable(R.drawable.btn_top_white_selector);
                break;
            case LAYOUT_MIDDLE:
                d = getResources().getDrawable(R.drawable.btn_middle_white_selector);
                break;
            case LAYOUT_BOTTOM:
                d = getResources().getDrawable(R.drawable.btn_bottom_white_selector);
                // A bottom row also hides its divider line.
                mViewLine.setVisibility(GONE);
                break;
            default:
                break;
        }
        if (d != null) {
            mRelaMain.setBackground(d);
        }
        setTitle(title);

        // The text field starts unfocusable, so it displays text without taking input until
        // updateInput enables touch focus.
        mTxtRight.setFocusable(false);
        mTxtBtn.setVisibility(GONE);
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    public void setListener(IItemListener l) {
        mListener = l;
    }

    /**
     * The row, the text field and the image all report SRC_NORMAL with a null item, so the
     * listener cannot tell which of the three was tapped.
     */
    @OnClick({R.id.myinfo_img_right,R.id.myinfo_txt_right,R.id.myinfo_rl})
    public void onItemClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(null, SRC_NORMAL);
        }
    }

    public void setRightTxt(String src) {
        mTxtRight.setText(src);
    }

    public void setRightImge(Drawable d) {
        mImgRight.setImageDrawable(d);
    }

    /**
     * Enters edit mode: it focuses the text field and opens the keyboard for it. It then shows the
     * text button and hides the image and the arrow. From then on, taps on the text button arrive
     * at onClick and are reported as SRC_TEXT_BTN.
     */
    public void updateInput() {
        SDLog.d(TAG, "[updateInput]....");
        mTxtRight.requestFocus();
        mTxtRight.setFocusableInTouchMode(true);
        VirtualKeyUtils util = new VirtualKeyUtils();
        util.openKeyBord(getContext(), mTxtRight);
        mTxtBtn.setVisibility(VISIBLE);
        mImgRight.setVisibility(GONE);
        imgArrow.setVisibility(INVISIBLE);
        mTxtBtn.setOnClickListener(this);
    }

    /**
     * Leaves edit mode by closing the keyboard, hiding the text button, showing the arrow and
     * making the text field unfocusable again. The cast requires this view's context to be an
     * Activity, otherwise a ClassCastException is thrown.
     */
    public void reset() {
        VirtualKeyUtils.closeKeyBord((Activity)getContext());
        mTxtBtn.setVisibility(GONE);
        imgArrow.setVisibility(VISIBLE);
        mTxtBtn.setVisibility(GONE);
        mTxtRight.setFocusableInTouchMode(false);
        mTxtRight.setFocusable(false);
    }

    /**
     * Receives taps on mTxtBtn only, since updateInput is the one place that registers this view
     * as a click listener.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(null, SRC_TEXT_BTN);
        }
    }

    public String getRightTxt() {
        return mTxtRight.getText().toString();
    }

    /**
     * Hides the title and gives the right view that matches mType a left margin of dp_18. The cast
     * assumes that view's layout params are RelativeLayout params.
     */
    public void hideTitle() {
        if (this.mType == TYPE_RIGHT_IMG) {
            RelativeLayout.LayoutParams lp = (LayoutParams) mImgRight.getLayoutParams();
            lp.leftMargin = (int)getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_18);
            mImgRight.setLayoutParams(lp);
        }else if (this.mType == TYPE_RIGHT_TXT) {
            RelativeLayout.LayoutParams lp = (LayoutParams) mTxtRight.getLayoutParams();
            lp.leftMargin = (int)getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_18);
            mTxtRight.setLayoutParams(lp);
        }
        mTxtTitle.setVisibility(GONE);
    }

    public void updateTxtRightBold() {
        mTxtRight.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    /**
     * Replaces all existing input filters on the text field with a single length limit; for
     * example, num 10 stops input after 10 characters.
     */
    public void setMaxFontLen(int num) {
        InputFilter[] filters = {new InputFilter.LengthFilter(num)};
        mTxtRight.setFilters(filters);
    }



    /**
     * Only false has an effect, turning off focus, touch focus and the cursor; true changes
     * nothing.
     */
    public void setEditable(boolean flag) {
        if (!flag) {
            mTxtRight.setFocusable(false);
            mTxtRight.setFocusableInTouchMode(false);
            mTxtRight.setCursorVisible(false);
        }
    }
}
