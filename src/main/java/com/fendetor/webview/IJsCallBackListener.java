/*
 * Lets page-jump strategies ask the host to show a share icon or share dialog.
 */
package com.fendetor.webview;

import com.fendetor.webview.entity.JsShareEntity;

public interface IJsCallBackListener {
    public void showShareIcon(JsShareEntity jsShareEntity);

    public void showShareDialog(JsShareEntity jsShareEntity);
}
