/*
 * Base for dialogs that show a subclass-supplied view, either docked at the bottom of the screen
 * or along its right edge. The constructor builds the Dialog at once: isRightStyle picks the theme
 * and layout, getCustomView's view goes into the layout's container, and getDialogSize sets the
 * height for the bottom style or the width for the right style. These abstract methods run from
 * the superclass constructor, so subclass fields assigned in the subclass constructor are not yet
 * set when they are called.
 */
package com.fendetor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import com.fendetor.rock.R;

/**
 * 类描述： 封装了一个可以展示自定义View的底部弹窗和右侧弹窗
 */
public abstract class CustomBottomDialog {
    protected Context context;
    protected Dialog dialog;
    private FrameLayout vCustomView;

    protected CustomBottomDialog(Context context) {
        dialog = initBottomDialog(context);
    }

    /**
     * 显示dialog
     */
    @UiThread
    public void show() {
        if (dialog != null) {

            dialog.show();

        }
    }

    /**
     * 隐藏dialog
     */
    @UiThread
    public void dismiss() {
        if (dialog != null) {

            dialog.dismiss();

        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    @UiThread
    private Dialog initBottomDialog(Context context) {
        Dialog dialog =  null ;
        // isRightStyle is called three times during setup, so it should return the same answer
        // each time.
        if(isRightStyle()){
            dialog = new Dialog(context, R.style.RightDialogs);
        }else {
            dialog = new Dialog(context, R.style.bottom_dialog);
        }

        this.context = context;

        View view = LayoutInflater.from(context).inflate(isRightStyle()?R.layout.clean_library_right_dialog:R.layout.clean_library_bottom_dialog,null);


        vCustomView = view.findViewById(R.id.bottomDialog_custom_view);

        View customView = getCustomView();

        if (customView != null) {

            // A view can have only one parent, so it is detached first; removeAllViews clears
            // every child of the old parent, not only this view.
            if (customView.getParent() != null) {

                ((ViewGroup) customView.getParent()).removeAllViews();

            }

            // If getCustomView returns null, the container stays empty.
            vCustomView.addView(customView);
        }

        dialog.setContentView(view);

        // The back key can cancel the dialog.
        dialog.setCancelable(true);
        if(isRightStyle()){
            // In the right style, getDialogSize is the width and the height fills the screen; in
            // the bottom style it is the height and the width fills.
            dialog.getWindow().setLayout(getDialogSize(), WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.RIGHT);
        }else {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,getDialogSize());
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        return dialog;
    }



    /**
     * 自定义view
     */
    protected abstract View getCustomView();

    protected abstract boolean isRightStyle() ;

    protected abstract int getDialogSize();

}
