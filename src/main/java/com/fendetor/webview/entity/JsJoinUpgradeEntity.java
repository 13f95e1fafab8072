/*
 * Holds the insurance id, channel and price code that JsJoinUpgrade reads from page JSON.
 */
package com.fendetor.webview.entity;

import java.io.Serializable;

public class JsJoinUpgradeEntity implements Serializable {

    public String insId;
    public String channel;
    public String priceCode;
}
