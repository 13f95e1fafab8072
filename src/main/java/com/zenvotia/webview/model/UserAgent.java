/*
 * Serializable holder for the app name carried in the user agent.
 */
package com.zenvotia.webview.model;

import java.io.Serializable;

/**
 * UA 中的应用信息
 */
public class UserAgent implements Serializable {

    public String appName;

}
