/*
 * An alert dialog built only through its Builder. The Builder stores the title, message and two
 * button texts and listeners, then create inflates the layout and wires each button so that it
 * dismisses the dialog and then calls its listener with the matching DialogInterface button
 * constant.
 */
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.fendetor.rock.R;

/**
 * 提示框: 标题、内容和左(取消类)右(确认类)两个按钮, 点击按钮后关闭并回调
 */
public class DropAlertDialog extends Dialog {

    /**
     * The constructor is private, so every instance comes from Builder.create with the
     * WidgetDialog style and the shared confirm layout.
     */
    private DropAlertDialog(Context context) {
        super(context, R.style.WidgetDialog);
        setContentView(R.layout.dialog_widget_confirm_layout);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mNegativeText;
        private CharSequence mPositiveText;
        private OnClickListener mNegativeListener;
        private OnClickListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Resource text is resolved right away through the Builder's Context, so later calls
         * overwrite earlier ones.
         */
        public Builder setTitle(@StringRes int titleId) {
            mTitle = mContext.getText(titleId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        /**
         * The listener may be null; the button still dismisses the dialog when clicked.
         */
        public Builder setNegativeButton(@StringRes int textId, OnClickListener listener) {
            mNegativeText = mContext.getText(textId);
            mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, OnClickListener listener) {
            mPositiveText = mContext.getText(textId);
            mPositiveListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current Builder state. A title or message never
         * set is passed as null and shows as empty text.
         */
        public DropAlertDialog create() {
            final DropAlertDialog dialog = new DropAlertDialog(mContext);
            ((TextView) dialog.findViewById(R.id.widget_dialog_title)).setText(mTitle);
            ((TextView) dialog.findViewById(R.id.widget_dialog_content)).setText(mMessage);
            // A button never configured gets null text and no listener, but it stays visible and
            // still dismisses the dialog on click.
            bindButton(dialog, R.id.widget_dialog_left, mNegativeText, mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
            bindButton(dialog, R.id.widget_dialog_right, mPositiveText, mPositiveListener, DialogInterface.BUTTON_POSITIVE);
            return dialog;
        }

        private void bindButton(final DropAlertDialog dialog, int id, CharSequence text,
                                final OnClickListener listener, final int which) {
            TextView button = dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener((View v) -> {
                // Dismissing comes before the callback, so the listener runs with the dialog
                // already closing and may safely open another.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
