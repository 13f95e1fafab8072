// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): one share message.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
