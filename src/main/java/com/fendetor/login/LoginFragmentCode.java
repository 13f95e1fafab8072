/*
 * Second login step: it shows the number passed to newInstance, starts the code countdown as soon
 * as its view is set up, and turns InputItemView events into SRC_ types for the listener set by
 * setListener. A resend request (view type 2) is forwarded as SRC_VERIFY_CODE_CLICK with the
 * phone. A complete code (view type 4) goes out as SRC_VERIFY_CODE_CHANGED with a
 * BPhoneCodeEntity, and a tap on the KF area as SRC_KF.
 */
package com.fendetor.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.views.InputItemView;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.rock.R;

public class LoginFragmentCode extends BaseFragment implements View.OnClickListener {

    /**
     * Types passed to the listener; LoginActivity's code listener handles 1 as resend, 2 as login
     * and 3 as the KF dialog.
     */
    public static final int SRC_VERIFY_CODE_CLICK = 1;
    public static final int SRC_VERIFY_CODE_CHANGED = 2;
    public static final int SRC_KF = 3;
    @BindView(R.id.itemview_input)
    InputItemView mInputItemView;
    @BindView(R.id.txt_title_sub)
    TextView mTxtSub;
    @BindView(R.id.linear_kf)
    View mViewKf;
    private String mPhone;
    private IItemListener mListener;

    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    /**
     * The phone travels in the arguments under the key "phone" and is read back in initView.
     */
    public static LoginFragmentCode newInstance(String phone) {
        LoginFragmentCode fragment = new LoginFragmentCode();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_fragment_code_layout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        mPhone = bundle.getString("phone");
        String txtSub = getResources().getString(R.string.login_code_title_sub, mPhone);
        mTxtSub.setText(txtSub);
        mInputItemView.updateInputType(3);
        mInputItemView.setItemListener(mItemListener);
        // The countdown starts at once, because LoginActivity only shows this step after a code
        // request succeeds.
        mInputItemView.startTimer();
        mViewKf.setOnClickListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Both methods do nothing until initView has bound the view.
     */
    public void resetTimer() {
        if (mInputItemView != null) {
            mInputItemView.startTimer();
        }
    }

    public void reset() {
        if (mInputItemView != null) {
            mInputItemView.reset();
        }
    }

    private IItemListener mItemListener = new IItemListener() {
        @Override
        public void onItemClick(Object item, int type) {
            if (type == 2) {
                if (mListener != null) {
                    mListener.onItemClick(mPhone, SRC_VERIFY_CODE_CLICK);
                }
            } else if (type == 4) {
                String code = mInputItemView.getTextStr();
                // Acts only on exactly four characters: "123" and "12345" are ignored, while
                // "1234" is sent on as a login.
                if (TextUtils.isEmpty(code) || code.length() != 4) {
                    return;
                }
                BPhoneCodeEntity entity = new BPhoneCodeEntity();
                entity.code = mInputItemView.getTextStr();
                entity.phone = mPhone;
                mListener.onItemClick(entity, SRC_VERIFY_CODE_CHANGED);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The KF event carries no item.
        if (mListener != null && v == mViewKf) {
            mListener.onItemClick(null, SRC_KF);
        }
    }

    /**
     * The phone and code pair carried by a SRC_VERIFY_CODE_CHANGED event.
     */
    public static class BPhoneCodeEntity {
        public String phone;
        public String code;
    }
}
