package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AnyRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.fendetor.rock.R;

/**
 * Alert dialog whose content is built by SDAlertController; instances come from Builder, since the
 * constructor is package-private.
 */
public class SDAlertDialog extends Dialog implements DialogInterface {
	@AnyRes private static final int ID_NULL = 0;
    private SDAlertController mAlert;

	SDAlertDialog(Context context, @StyleRes int themeResId, boolean isAlertDialog){
		// A theme id of 0 leaves the theme choice to the Dialog base class, so a non-alert dialog
		// ignores themeResId.
		super(context, isAlertDialog ? resolveDialogTheme(context, themeResId) : 0);
		// The controller needs the dialog's context and window, which only exist once the super
		// constructor has run.
		this.mAlert =SDAlertController.create(getContext(), this, getWindow());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Content is installed when the dialog is first created, not in the constructor, after the
		// base class has set up the window.
		mAlert.installContent();
	}

	/**
	 * A resid that passes isValidResId is returned unchanged.
	 */
	@StyleRes private static int resolveDialogTheme(Context context, @StyleRes int resid) {
		if (isValidResId(resid)) {
			return resid;
		} else {
			TypedValue outValue = new TypedValue();
			return outValue.resourceId;
		}
	}

    /**
     * Resource ids are 0xPPTTEEEE, so the package byte and type byte must both be non-zero. For
     * example, 0x7f100001 passes and 0 (ID_NULL) fails. -1 (0xffffffff) would pass both byte
     * tests, so it is rejected explicitly.
     */
    private static boolean isValidResId(@AnyRes int resid) {
    	return resid != -1 && ((resid & 0xff000000) != 0x0) && ((resid & 0x00ff0000) != 0x0);
    }
    
	/**
	 * Collects settings in JDAlertParams, which are applied to the controller in create().
	 */
	public static class Builder {
		private final SDAlertController.JDAlertParams P;

		public Builder(Context context) {
			// Passing 0 fails isValidResId, so the theme comes from the fallback branch of
			// resolveDialogTheme.
			this(context, SDAlertDialog.resolveDialogTheme(context, 0));
		}

		public Builder(Context context, @StyleRes int themeResId) {
			// The themed wrapper is P.mContext, so every getText call and the dialog itself use
			// this theme.
			P = new SDAlertController.JDAlertParams(new ContextThemeWrapper(context, SDAlertDialog.resolveDialogTheme(context, themeResId)));
		}

		/**
		 * Returns a {@link Context} with the appropriate theme for dialogs created by this Builder.
		 * Applications should use this Context for obtaining LayoutInflaters for inflating views
		 * that will be used in the resulting dialogs, as it will cause views to be inflated with
		 * the correct theme.
		 *
		 * @return A Context for built Dialogs.
		 */
		public Context getContext() {
			return P.mContext;
		}

		/**
		 * Set the title using the given resource id.
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setTitle(@StringRes int titleId) {
			P.mTitle = P.mContext.getText(titleId);
			return this;
		}

		/**
		 * Set the title displayed in the {@link android.app.Dialog}.
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setTitle(CharSequence title) {
			P.mTitle = title;
			return this;
		}

		/**
		 * Set the message to display using the given resource id.
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setMessage(@StringRes int messageId) {
			P.mMessage = P.mContext.getText(messageId);
			return this;
		}

		/**
		 * Set the message to display.
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setMessage(CharSequence message) {
			P.mMessage = message;
			return this;
		}

		/**
		 * Set a listener to be invoked when the positive button of the dialog is pressed.
		 * @param textId The resource id of the text to display in the positive button
		 * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setPositiveButton(@StringRes int textId, final OnClickListener listener) {
			P.mPositiveButtonText = P.mContext.getText(textId);
			P.mPositiveButtonListener = listener;
			return this;
		}

		/**
		 * Set a listener to be invoked when the positive button of the dialog is pressed.
		 * @param text The text to display in the positive button
		 * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setPositiveButton(CharSequence text, final OnClickListener listener) {
			P.mPositiveButtonText = text;
			P.mPositiveButtonListener = listener;
			return this;
		}

		/**
		 * Set a listener to be invoked when the negative button of the dialog is pressed.
		 * @param textId The resource id of the text to display in the negative button
		 * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setNegativeButton(@StringRes int textId, final OnClickListener listener) {
			P.mNegativeButtonText = P.mContext.getText(textId);
			P.mNegativeButtonListener = listener;
			return this;
		}

		/**
		 * Set a listener to be invoked when the negative button of the dialog is pressed.
		 * @param text The text to display in the negative button
		 * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setNegativeButton(CharSequence text, final OnClickListener listener) {
			P.mNegativeButtonText = text;
			P.mNegativeButtonListener = listener;
			return this;
		}

		/**
		 * Sets whether the dialog is cancelable or not.
		 */
		public Builder setCancelable(boolean cancelable) {
			P.mCancelable = cancelable;
			return this;
		}

		/**
		 * Sets the callback that will be called if the dialog is canceled.
		 *
		 * <p>Even in a cancelable dialog, the dialog may be dismissed for reasons other than
		 * being canceled or one of the supplied choices being selected.
		 * If you are interested in listening for all cases where the dialog is dismissed
		 * and not just when it is canceled, see
		 * {@link #setOnDismissListener(android.content.DialogInterface.OnDismissListener) setOnDismissListener}.</p>
		 * @see #setCancelable(boolean)
		 * @see #setOnDismissListener(android.content.DialogInterface.OnDismissListener)
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setOnCancelListener(OnCancelListener onCancelListener) {
			P.mOnCancelListener = onCancelListener;
			return this;
		}

		/**
		 * Sets the callback that will be called when the dialog is dismissed for any reason.
		 *
		 * @return This Builder object to allow for chaining of calls to set methods
		 */
		public Builder setOnDismissListener(OnDismissListener onDismissListener) {
			P.mOnDismissListener = onDismissListener;
			return this;
		}

		/**
		 *
		 * Creates an {@link SDAlertDialog} with the arguments supplied to this
		 * builder.
		 *
		 * <p>Calling this method does not display the dialog. If no additional
		 * processing is needed, {@link #show()} may be called instead to both
		 * create and display the dialog.</p>
		 */
		public SDAlertDialog create() {
			// The dialog always gets R.style.SDMAlertDialog. The builder's theme only reaches it
			// through P.mContext.
			final SDAlertDialog dialog = new SDAlertDialog(P.mContext, R.style.SDMAlertDialog, true);
			P.apply(dialog.mAlert);
			// Only a cancelable builder turns on cancel-on-outside-touch. Otherwise the dialog
			// keeps its default outside-touch setting.
			dialog.setCancelable(P.mCancelable);
			if(P.mCancelable){
				dialog.setCanceledOnTouchOutside(true);
			}
			// Both listeners are set even when null, which replaces any listener already on the
			// dialog.
			dialog.setOnCancelListener(P.mOnCancelListener);
			dialog.setOnDismissListener(P.mOnDismissListener);
			if (P.mOnKeyListener != null) {
				dialog.setOnKeyListener(P.mOnKeyListener);
			}
			return dialog;
		}

		/**
		 * Creates an {@link SDAlertDialog} with the arguments supplied to this
		 * builder and {@link SDAlertDialog#show()}'s the dialog.
		 */
		public SDAlertDialog show() {
			final SDAlertDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
