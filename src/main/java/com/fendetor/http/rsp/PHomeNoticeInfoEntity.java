/*
 * Serializable notice block: a list of PHomeUserEntity entries and the notice link.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PHomeNoticeInfoEntity implements Serializable {
    public List<PHomeUserEntity> userInfoList;
    public String noticeUrl;
}
