/*
 * Serializable wrapper for a list of PHomeInsureItemEntity entries.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PMutualHomeInsureEntity implements Serializable {
    public List<PHomeInsureItemEntity> insuranceList;
}
