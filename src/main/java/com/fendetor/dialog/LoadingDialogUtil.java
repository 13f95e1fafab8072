/*
 * Keeps at most one loading dialog in a static field. show closes any previous dialog before
 * creating a new MLoadingDialog. close dismisses the dialog if it is showing and clears the
 * reference.
 */
package com.fendetor.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fendetor.rock.R;

/**
 * 全局唯一的加载框: show会先关掉上一个, close关掉当前的
 */
public class LoadingDialogUtil {

    private static MLoadingDialog sDialog;

    public static void show(Context context) {
        show(context, null);
    }

    /**
     * 空的提示用默认文字; 已结束的Activity上不显示
     */
    public static void show(Context context, String tips) {
        // Closing first means a skipped show (null context or finishing Activity) still removes
        // the old dialog.
        close();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        sDialog = new MLoadingDialog(context, R.style.MyDialogBg);
        sDialog.show();
        // The tips are set after show(), using the common_loading string when tips is null or
        // empty.
        sDialog.setTips(TextUtils.isEmpty(tips) ? context.getResources().getString(R.string.common_loading) : tips);
    }

    public static void close() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
