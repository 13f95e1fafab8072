/*
 * Serializable data for one order card entry: ids, PTextCellEntity cells for amount, title,
 * status, button and ad text, a ColorEnum button color, flags, and sort and type codes.
 */
package com.fendetor.http.rsp;

import com.fendetor.entity.ColorEnum;

import java.io.Serializable;

/**
 * 订单卡入口
 */
public class PMyInfoCardEntity implements Serializable {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LASTITEM = 1;
    public String orderId;
    public String insuranceId;
    //列表
    public Integer cardType;
    public Boolean hasAlarm;
    public PTextCellEntity amountInFen;
    public PTextCellEntity title;
    public PTextCellEntity statusDesc;
    public PTextCellEntity button;
    public Integer buttonCode;
    //按钮颜色
    public ColorEnum vColor;
    //能否关闭
    public Boolean canClose;
    //专享字段
    public int advanceStatus;
    public PTextCellEntity userName;
    public PTextCellEntity enjoyDesc;
    public Integer tabType;
    public String huZhuAmount;
    public Integer sortWeight;
    public Boolean h5;
    public Boolean app;
    public PTextCellEntity adTitle;
   public PTextCellEntity adDesc;
   public String effectInsuranceId;
   //0-返回互助，1-返回加入互助，2-返回组队
    public Integer orderViewCode;
    public Integer diamondType;
    public Integer advanceOrderStatus;
    /**
     * Starts at TYPE_NORMAL (0); TYPE_LASTITEM (1) is the only other type value declared here.
     */
    public int vType = TYPE_NORMAL;
    public boolean vIsFake;
    //有可用订单
    public boolean vVaildOrder;
}
