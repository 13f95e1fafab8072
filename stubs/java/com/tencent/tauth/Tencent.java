// Stand-in for the QQ open SDK (com.tencent.tauth, not served on Maven Central). QQ is not
// installed here, so a share answers with an error and no result ever comes back to the app.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * QQ 未安装，无法分享：直接回调 onError
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError());
    }

    /**
     * 没有打开过 QQ，不会有分享结果，什么也不做
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }
}
