/*
 * Serializable holder for a version string and an app name.
 */
package com.zenvotia.paylib.entity;

import java.io.Serializable;

public class PayUserAgent implements Serializable {

    public String version;
    public String appName;

}
