/*
 * Fills a dialog window with the shared confirm layout and keeps the title, message and button
 * data. JDAlertParams collects these values, and apply copies them into a controller;
 * installContent must be called after that because it reads the copied fields to set texts, hide
 * empty parts and wire the buttons. Each button click dismisses the DialogInterface first and then
 * calls its listener.
 */
package com.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fendetor.rock.R;

/**
 * SDAlertDialog的内容：标题、内容和左右两个按钮，按钮点击后关闭对话框再回调
 */
public class SDAlertController {
    private final Context mContext;
    private final DialogInterface mDialog;
    private final Window mWindow;

    private CharSequence mTitle;
    private CharSequence mMessage;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;

    /**
     * The constructor is private, so instances come only from create, which just forwards the
     * three arguments.
     */
    private SDAlertController(Context context, DialogInterface dialog, Window window) {
        mContext = context;
        mDialog = dialog;
        mWindow = window;
    }

    public static SDAlertController create(Context context, DialogInterface dialog, Window window) {
        return new SDAlertController(context, dialog, window);
    }

    public void installContent() {
        mWindow.setContentView(R.layout.dialog_widget_confirm_layout);
        TextView title = mWindow.findViewById(R.id.widget_dialog_title);
        title.setText(mTitle);
        // A null or empty title removes the title view from the layout instead of leaving a blank
        // row.
        title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        ((TextView) mWindow.findViewById(R.id.widget_dialog_content)).setText(mMessage);
        setupButton(R.id.widget_dialog_right, mPositiveText, mPositiveListener, DialogInterface.BUTTON_POSITIVE);
        setupButton(R.id.widget_dialog_left, mNegativeText, mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
        // The divider stays only when both buttons are shown; for example, positive "OK" with no
        // negative text hides the left button and the divider, leaving the right button alone.
        if (TextUtils.isEmpty(mPositiveText) || TextUtils.isEmpty(mNegativeText)) {
            mWindow.findViewById(R.id.widget_dialog_divider).setVisibility(View.GONE);
        }
    }

    private void setupButton(int id, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        TextView button = mWindow.findViewById(id);
        // A button with empty text is hidden and gets no click listener, so its listener is never
        // called.
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            // Dismissing happens before the callback, the same as in DropAlertDialog.
            mDialog.dismiss();
            if (listener != null) {
                listener.onClick(mDialog, which);
            }
        });
    }

    /**
     * Public, mutable holder for dialog settings before a controller exists; mCancelable defaults
     * to true.
     */
    public static class JDAlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public DialogInterface.OnKeyListener mOnKeyListener;

        public JDAlertParams(Context context) {
            mContext = context;
        }

        /**
         * Copies only the title, message and the two button texts and listeners; the cancelable
         * flag and the cancel, dismiss and key listeners are not copied into the controller.
         */
        public void apply(SDAlertController controller) {
            controller.mTitle = mTitle;
            controller.mMessage = mMessage;
            controller.mPositiveText = mPositiveButtonText;
            controller.mPositiveListener = mPositiveButtonListener;
            controller.mNegativeText = mNegativeButtonText;
            controller.mNegativeListener = mNegativeButtonListener;
        }
    }
}
