/*
 * Serializable home header grouping an ad list, notice info and a button bar list into one object.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PHomeHeadEntity implements Serializable {
    public List<PHomeAdEntity> headAdList;
    public PHomeNoticeInfoEntity noticeInfo;
    public List<PHomeBtnBarEntity> barList;
}
