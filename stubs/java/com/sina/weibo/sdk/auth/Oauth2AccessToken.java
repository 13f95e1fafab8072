// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): a sign-in token. Sign-in is
// unavailable here, so no token is ever valid.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    public boolean isSessionValid() {
        return false;
    }
}
