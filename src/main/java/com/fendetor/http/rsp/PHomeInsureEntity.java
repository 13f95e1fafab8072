/*
 * Serializable insurance section: one PHomeInsurRecEntity recommendation followed by a list of
 * PHomeInsureItemEntity entries.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PHomeInsureEntity implements Serializable {
    public PHomeInsurRecEntity insuranceRecommend;

    public List<PHomeInsureItemEntity> insuranceList;
}
