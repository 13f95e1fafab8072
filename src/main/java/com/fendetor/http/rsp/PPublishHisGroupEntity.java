/*
 * Serializable pairing of a year string with its list of PPublishHisItemEntity history items.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * 年
 */

public class PPublishHisGroupEntity implements Serializable {
    public String year;
    public List<PPublishHisItemEntity> noticeGroupHistoryDetailVOList;
}
