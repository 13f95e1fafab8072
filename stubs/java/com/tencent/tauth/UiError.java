// Stand-in for the QQ open SDK (com.tencent.tauth, not served on Maven Central): the error handed to
// IUiListener.onError; the app reads nothing from it.
package com.tencent.tauth;

public class UiError {
}
