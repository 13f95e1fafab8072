/*
 * Holds the upgrade-order request sent by the page; AddUpgradeOrder fills it from JSON and sends
 * it back as JSON.
 */
package com.fendetor.webview.entity;

import java.io.Serializable;
import java.util.List;

public class JsAddUpgradeEntity implements Serializable {
    public String platform;
    public String channel;
    public String code;
    public String insuranceId;
    public Integer payType;
    public List<Long> orderIdList;
    public List<Integer> newInsuredUserList;
}
