/*
 * Carries three string values as public fields; Serializable so it can be passed between
 * components.
 */
package com.fendetor.joinplan.entity;

import java.io.Serializable;

public class BJoinPlanParamEntity implements Serializable {

    /**
     * 来源渠道
     */
    public String channel;

    public String code;

    /**
     * 投保Id
     */
    public String inSureId;

}
