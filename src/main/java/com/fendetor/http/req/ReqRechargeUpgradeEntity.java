/*
 * Wraps a single org.json JSONObject as the request payload.
 */
package com.fendetor.http.req;

import java.io.Serializable;

import org.json.JSONObject;

public class ReqRechargeUpgradeEntity implements Serializable {

    public JSONObject request;

}
