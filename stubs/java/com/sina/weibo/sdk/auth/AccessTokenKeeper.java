// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): keeps a sign-in token. The
// stand-in token carries nothing, so there is nothing to keep.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
    }
}
