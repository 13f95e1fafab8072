// Stand-in for the QQ open SDK (com.tencent.tauth, not served on Maven Central): the listener that
// receives a QQ share's result.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
