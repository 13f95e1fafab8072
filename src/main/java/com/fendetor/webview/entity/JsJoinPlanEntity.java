/*
 * Holds a single integer insurance id in a public field.
 */
package com.fendetor.webview.entity;

import java.io.Serializable;

public class JsJoinPlanEntity implements Serializable {

    public Integer insId;
}
