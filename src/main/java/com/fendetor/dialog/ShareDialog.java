/*
 * A share sheet anchored to the bottom of the screen. The constructor sets the window gravity,
 * animation and cancel rules, and onCreate inflates the share layout and binds its click handler
 * with ButterKnife. Each tap is mapped from the view id to one of the SRC_ codes and sent to the
 * listener. The dialog then dismisses itself, whether or not a listener is set.
 */
package com.fendetor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.rock.R;

public class ShareDialog extends Dialog {
    private final String TAG = getClass().getSimpleName();

    /**
     * These codes are passed as the position argument of IItemListener.onItemClick, and the entity
     * argument is null in every call from this dialog.
     */
    public static final byte SRC_CANCLE = 1;

    public static final byte SRC_WECHAT = 2;
    public static final byte SRC_WECHAT_FRIEND = 3;
    public static final byte SRC_QQ = 4;
    public static final byte SRC_QZONE = 5;
    public static final byte SRC_WEIBO = 6;

    private IItemListener mListener;
    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Runs in the constructor, before onCreate, so the window settings are in place when the
     * dialog first shows.
     */
    private void init() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置对话框置底部
        dialogWindow.setWindowAnimations(R.style.popwin_animation); // 设置dialog动画
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_share_layout, null, false);
        ButterKnife.bind(this, rootView);

        // Width is the screen width minus 10 pixels. On a 1080-pixel screen the content is 1070
        // wide and fills the height.
        int scrrenWidth = DisplayUtils.getInstance(this.getContext()).getScreenWidth() - 10;
        setContentView(rootView, new ViewGroup.LayoutParams(scrrenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * All six ids route here, and the switch picks the code by the tapped view's id.
     */
    @OnClick({R.id.dialog_cancel, R.id.layout_wechat, R.id.layout_wechat_friend, R.id.layout_qq, R.id.layout_qzone, R.id.layout_weibo})
    public void onItemClick(View view) {
        if(mListener != null) {
            switch (view.getId()) {
                case R.id.dialog_cancel :
                    mListener.onItemClick(null, SRC_CANCLE);
                    break;

                case R.id.layout_wechat :
                    mListener.onItemClick(null, SRC_WECHAT);
                    break;

                case R.id.layout_wechat_friend :
                    mListener.onItemClick(null, SRC_WECHAT_FRIEND);
                    break;

                case R.id.layout_qq :
                    mListener.onItemClick(null, SRC_QQ);
                    break;

                case R.id.layout_qzone :
                    mListener.onItemClick(null, SRC_QZONE);
                    break;

                case R.id.layout_weibo :
                    mListener.onItemClick(null, SRC_WEIBO);
                    break;

            }//switch end
        }

        // Runs after the switch even with no listener, so any tap closes the sheet.
        dismiss();
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }
}
