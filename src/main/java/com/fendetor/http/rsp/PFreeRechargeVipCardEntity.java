/*
 * Serializable text, link and boxed code describing a vip card entry.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PFreeRechargeVipCardEntity implements Serializable {
    public String content;
    public String url;
    public Integer code;
}
