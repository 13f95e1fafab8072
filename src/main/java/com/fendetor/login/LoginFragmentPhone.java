/*
 * Phone-number step of the login flow: a fragment with a phone input, a login button, a WeChat
 * entry and an agreement checkbox row. Clicks go to one IItemListener set by the host, as
 * SRC_LOGIN_BTN or SRC_WECHAT_BTN. The host then reads the number through getInputPhone and the
 * checkbox state through isAgree. The input's text watcher switches the button background between
 * its disabled and enabled looks, and taps on the agreement links open a web page.
 */
package com.fendetor.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.IItemListener;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.login.views.LoginItemView;
import com.fendetor.login.views.LoginProtocalView;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class LoginFragmentPhone extends BaseFragment implements View.OnClickListener {

    private final String TAG                  = getClass().getSimpleName();
    /**
     * Source codes passed as the type argument of onItemClick, so the host can tell the login
     * button from the WeChat entry.
     */
    public static final int  SRC_LOGIN_BTN  = 1;
    public static final int  SRC_WECHAT_BTN = 2;
    @BindView(R.id.txt_btn)
    TextView          mTxtBtn;
    @BindView(R.id.login_img_wechat)
    ImageView         mImgWeChat;
    @BindView(R.id.login_txt_wechat)
    TextView          mTxtWeChat;
    @BindView(R.id.login_proto_view)
    LoginProtocalView mProtocalView;
    @BindView(R.id.login_item_phone)
    LoginItemView     mLoginItemView;
    private IItemListener mListener;

    /**
     * The arguments are an empty Bundle; this class reads nothing from them.
     */
    public static LoginFragmentPhone newInstance() {
        LoginFragmentPhone fragment = new LoginFragmentPhone();
        Bundle bt = new Bundle();
        fragment.setArguments(bt);
        return fragment;
    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    @Override
    protected void initView() {
        mTxtBtn.setOnClickListener(this);
        mImgWeChat.setOnClickListener(this);
        mTxtWeChat.setOnClickListener(this);
        mProtocalView.setItemListener(mProtoListener);
        // The watcher is installed before the setText below, so that empty text reaches it and the
        // button starts with the disabled background.
        mLoginItemView.setTextWatcher(mTxtWatcher);
        mLoginItemView.setInputTxt("");
    }

    public boolean isAgree(){
        // Returns false when the agreement view is not bound, for example after unbind has nulled
        // the field.
        return mProtocalView != null && mProtocalView.isAgree();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, every click is dropped. An empty number makes the login button do
        // nothing even though it stays clickable. The WeChat image and its caption both count as
        // the WeChat entry.
        if (mListener != null) {
            if (v == mTxtBtn) {
                if (!TextUtils.isEmpty(mLoginItemView.getInputTxt())) {
                    mListener.onItemClick(null, SRC_LOGIN_BTN);
                }
            } else if (v == mImgWeChat || v == mTxtWeChat) {
                mListener.onItemClick(null, SRC_WECHAT_BTN);
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    public String getInputPhone() {
        return mLoginItemView.getInputTxt();
    }

    private TextWatcher mTxtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Only the background changes here; the empty check in onClick is what actually blocks the
        // login. For example, deleting the last digit leaves an empty string and shows the
        // disabled drawable.
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                Drawable drawable = null;
                if (TextUtils.isEmpty(s.toString())) {
                    drawable = getResources().getDrawable(R.drawable.login_btn_disable_bg);
                } else {
                    drawable = getResources().getDrawable(R.drawable.login_btn_selector);
                }
                mTxtBtn.setBackground(drawable);
            }
        }
    };

    /**
     * Maps the agreement view's link type to a title string and a page URL, then opens them in the
     * web view activity.
     */
    private IItemListener mProtoListener = (v, type) -> {
        String url = null;
        String title = null;
        switch (type) {
            case LoginProtocalView.TYPE_VIP:
                title = getResources().getString(R.string.login_proto_vip);
                url =
                        "https://www.company.example/agreement/convention?channel=hz_app_shezhi";
                break;
            case LoginProtocalView.TYPE_PRIVATE:
                title = getResources().getString(R.string.login_proto_private);
                url =
                        "https://www.company.example/agreement/concealV2?channel=hz_app_shezhi";
                break;
        }
        IntentUtils.startWebViewActivity(getActivity(), url, title);
    };

    @Override
    protected int getLayoutId() {
        return R.layout.login_fragment_stepfirst_layout;
    }
}
