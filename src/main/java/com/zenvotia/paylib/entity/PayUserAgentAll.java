/*
 * Extends PayUserAgent with type and platform string fields.
 */
package com.zenvotia.paylib.entity;

public class PayUserAgentAll  extends PayUserAgent{
    public String type;
    public String platform;
}
