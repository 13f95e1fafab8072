/*
 * Serializable money pool data held as strings, with a helper that creates a PHawkEntity.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.ArrayList;

public class PLatestBottomEntity implements Serializable {
    public String moneyPoolBalance;
    public String moneyPoolDetail;
    public String moneyPoolEndDate;
    public String tweetUrl;

    /**
     * Reads none of this object's fields; it returns a PHawkEntity whose result list holds exactly
     * one empty PHawkResEntity and whose projectConfig is null.
     */
    public PHawkEntity buildHawkEntity() {
        PHawkEntity entity = new PHawkEntity();
        entity.result = new ArrayList();
        entity.result.add(new PHawkResEntity());
        return entity;
    }
}
