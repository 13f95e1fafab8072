/*
 * A dialog whose content is the given View, shown with the given style resource.
 */
package com.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 以传入的View为内容的对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View layout, int style) {
        super(context, style);
        setContentView(layout);
    }
}
