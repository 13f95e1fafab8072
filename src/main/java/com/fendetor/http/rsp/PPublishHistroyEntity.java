/*
 * Serializable page of history: an Integer page number and its list of year groups.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PPublishHistroyEntity implements Serializable {
  public Integer pageNo;
  //第一个是ZMF互助广播
  public List<PPublishHisGroupEntity> noticeGroupHistoryList;

}
