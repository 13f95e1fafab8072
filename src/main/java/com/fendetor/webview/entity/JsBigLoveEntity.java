/*
 * Holds an insurance id, a channel and a price code in public fields.
 */
package com.fendetor.webview.entity;

import java.io.Serializable;

public class JsBigLoveEntity implements Serializable {
    public String insId;
    public String channel;
    public String priceCode;
}
