// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): the sign-in failure handed to
// WbAuthListener.onFailure; the app reads nothing from it.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
