/*
 * Describes one recharge amount as public fields; the recharge cell shows money and uses recommend
 * to show or hide its label.
 */
package com.fendetor.joinplan.entity;

import java.io.Serializable;

public class BReChargeEntity implements Serializable {

    public String money;
    public String desc;
    public String priceCode;
    public boolean isSelected;
    public boolean isActive;
    public int yuan;

    /**
     * 是否推荐内容
     */
    public boolean recommend;

    public String amountTitle;

}
