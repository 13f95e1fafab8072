// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): the text of a share.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
    public String actionUrl;
}
