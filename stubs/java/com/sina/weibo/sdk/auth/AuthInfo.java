// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): the app key,
// redirect URL and scope for Weibo sign-in, which is unavailable here, so nothing reads them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
