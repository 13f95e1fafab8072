/*
 * Serializable data for one user row: ids, name, description, case type, image, amounts, counts,
 * region, money text and display codes.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PPubDetailUserEntity implements Serializable {
  /**
   * Primitive boolean, so it is false unless assigned.
   */
  public boolean vIsCurGroup;
  public int id;
  public String patientUserId;
  public String userName;
  public String patientUserDescrption;
  public String caseType;
  public String imgUrl;
  public Double totalShareAmount;
  public Double totalHelpCount;
  public Integer dayCount;

  //省、户籍
  public String provinceOfCard;

  //金额
  public String moneyDesc;



  /**
   * Integer code, null when never assigned.
   */
  public Integer isAdvanced;
  //是否要显示助力icon
  public Integer isShowIcon;
  //排序字段 low排前面
  public Integer showSequence;
  //转账图链接
  public String transferMoneyUrl;
}
