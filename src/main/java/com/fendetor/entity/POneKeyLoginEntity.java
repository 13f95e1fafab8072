/*
 * Serializable set of fields carrying a request id, access token, timestamp, SDK version, operator
 * code, version, signature and app id.
 */
package com.fendetor.entity;

import java.io.Serializable;

public class POneKeyLoginEntity implements Serializable {
    public String reqId;
    public String accessToken;
    public long timestamp;
    public String sdkVersion;
    public int operator;
    public String version;
    public String sign;
    public String appid;
}
