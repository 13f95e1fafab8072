/*
 * Activation time plus a list of share record items; this class is not Serializable.
 */
package com.fendetor.http.rsp;

import java.util.List;

public class PShareRecordEntity {
    //激活时间
    public String activeTime;
    public List<PShareRecordItemEntity> shareRecordList;
}
