/*
 * Phone-number input row: an EditText limited to 11 digits, plus a clear icon shown only while
 * text is present. The view inflates its own layout and binds its children when constructed. Its
 * internal TextWatcher first updates the clear icon, then forwards every callback to one outside
 * watcher set through setTextWatcher. Callers read and write the text through getInputTxt and
 * setInputTxt.
 */
package com.fendetor.login.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

public class LoginItemView extends RelativeLayout implements View.OnClickListener, NoConfusion {

    @BindView(R.id.input_editTxt)
    EditText mEditTxt;
    @BindView(R.id.img_closed)
    ImageView mImgClosed;
    private IItemListener mListener;
    /**
     * Maximum number of characters kept by the length filter; longer input is cut, so pasting 13
     * digits keeps the first 11.
     */
    public static final int MAX_CNT = 11;
    /**
     * Only one outside watcher is kept, and a later setTextWatcher replaces the earlier one;
     * events before it is set are not forwarded.
     */
    private TextWatcher mTextWatcher;

    public LoginItemView(Context context) {
        super(context);
        init();
    }

    public LoginItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so the view is fully set up however it is created.
     */
    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's children go directly under this
        // RelativeLayout, which is where the bind call below searches.
        inflater.inflate(R.layout.login_inputitemview_layout, this, true);
        ButterKnife.bind(this);
        String hint = getResources().getString(R.string.login_phone_empty);
        mEditTxt.setHint(hint);
        mImgClosed.setOnClickListener(this);
        mEditTxt.setFilters(new InputFilter[]{new InputFilter.AllCaps(),new InputFilter.LengthFilter(MAX_CNT)});
        // mTxtWatcher is a field initializer, and field initializers run before the constructor
        // body calls init, so it is already set here.
        mEditTxt.addTextChangedListener(mTxtWatcher);
        // Starts hidden because the field starts empty; afterTextChanged controls the icon from
        // here on.
        mImgClosed.setVisibility(GONE);
        mEditTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setTextWatcher(TextWatcher watcher){
        mTextWatcher = watcher;
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    public String getInputTxt() {
        return mEditTxt.getText().toString();
    }

    public void setInputTxt(String phone) {
        mEditTxt.setText(phone);
    }

    private TextWatcher mTxtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if(mTextWatcher != null){
                mTextWatcher.beforeTextChanged(s,start,count,after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(mTextWatcher != null){
                mTextWatcher.onTextChanged(s,start,before,count);
            }
        }

        // The icon is updated before forwarding, so the outside watcher already sees the icon in
        // its new state.
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                if (TextUtils.isEmpty(s.toString())) {
                    mImgClosed.setVisibility(GONE);
                } else {
                    mImgClosed.setVisibility(VISIBLE);
                }
            }
            if(mTextWatcher != null){
                mTextWatcher.afterTextChanged(s);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Clearing goes through setText, so the watchers fire, the icon hides itself and the
        // outside watcher sees empty text.
        if (v == mImgClosed) {
            mEditTxt.setText("");
        }
    }
}
