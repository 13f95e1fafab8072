/*
 * Shows a short text tip in a PopupWindow of the width passed in, either dropped below an anchor
 * view or placed at given coordinates. The constructor inflates the layout and configures the
 * window at once, so setInfo and the show methods can be called right after it. onDismiss closes
 * the window and drops the reference to it.
 */
package com.fendetor.certifi.popwin;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendetor.rock.R;

public class CertifiPopWin {
    private final String TAG = this.getClass().getSimpleName();
    private PopupWindow popWin = null;
    private Context mContext;
    private int width;
    private TextView mTxtView;

    public CertifiPopWin(Context mContext, int width) {
        super();
        this.mContext = mContext;
        this.width = width;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = inflater.inflate(R.layout.certifi_popwin_layout, null);
        // 创建 PopupWindow 实例 设置大小
        popWin = new PopupWindow(menuView, width, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置焦点和触摸屏幕取消事件
        popWin.setTouchable(true);
        // Tapping outside closes the window; on older Android releases PopupWindow honours outside
        // touches only when a background is set, which is why an empty BitmapDrawable follows.
        popWin.setFocusable(true);
        // 设置背景
        popWin.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击空白处取消事件
        popWin.setOutsideTouchable(true);
        // 设置取消监听
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // 设置动画
        popWin.setAnimationStyle(R.style.popwin_animation);

        mTxtView = (TextView) menuView.findViewById(R.id.txt_tips);
    }


    public void setInfo(String text) {
        mTxtView.setText(text);
    }

    // 在某个View下方显示
    public void showDown(View parent) {
        popWin.showAsDropDown(parent, 0, 0);
    }

    public void showAsDownOffset(View parent) {
        // 水平居中于锚点View
        int svWidth = parent.getWidth();
        // Example: popup width 300 and anchor width 100 give xoff 100, so shifting by -100 puts
        // the popup's centre over the anchor's centre; -18 raises it 18 pixels.
        int xoff = (width/2)-(svWidth/2);
        popWin.showAsDropDown(parent, -xoff, -18);
    }

    public void showAsLocation(View parent, int x, int y) {
        popWin.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    public void onDismiss() {
        if (popWin != null) {
            popWin.dismiss();
            popWin = null;
        }
    }


}
