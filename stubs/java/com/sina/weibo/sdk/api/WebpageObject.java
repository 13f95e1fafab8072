// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): the web page of a share.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String actionUrl;
    public String identify;
    public String title;
    public String description;
}
