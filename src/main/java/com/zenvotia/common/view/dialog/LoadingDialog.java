/*
 * Loading dialog that can stand in for another Dialog class: when a class is given and has a
 * public constructor taking a Context, show and cancel are forwarded to that instance; otherwise
 * its own layout on a transparent window is shown.
 */
package com.zenvotia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zenvotia.common.R;

/**
 * 加载对话框：传入了对话框类时显示该类的实例，否则显示默认的转圈+加载中
 */
public class LoadingDialog extends Dialog {

    /**
     * 由传入的类创建的对话框
     */
    private Dialog customDialog;

    public LoadingDialog(Context context, Class<Dialog> clazz) {
        super(context);
        if (clazz != null) {
            try {
                // Any reflection failure is printed and leaves customDialog null, so the built-in
                // layout is used.
                customDialog = clazz.getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_loading_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        if (customDialog != null) {
            customDialog.show();
        } else {
            super.show();
        }
    }

    @Override
    public void cancel() {
        if (customDialog != null) {
            customDialog.cancel();
        } else {
            super.cancel();
        }
    }
}
