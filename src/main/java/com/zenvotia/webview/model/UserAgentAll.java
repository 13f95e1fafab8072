package com.zenvotia.webview.model;

/**
 * 完整 UA：在 appName 上加 type 和 platform
 */
public class UserAgentAll extends UserAgent {
    public String type;
    public String platform;
}
