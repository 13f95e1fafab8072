/*
 * Serializable selection state for one product code: how many members may be chosen, how many are
 * chosen, whether children qualify, and who was chosen.
 */
package com.fendetor.main.entity;

import com.fendetor.pay.entity.PayUserInfoEntity;

import java.io.Serializable;
import java.util.List;

public class MutualSelectedEntity implements Serializable {
    private String priceCode; //险种编码
    private int maxSelectedNum;//最大可被选数量
    /**
     * Stored on its own; nothing here keeps it equal to the size of selectedEntityList, so whoever
     * changes one must change the other.
     */
    private int selectedSum;//已被选数量

    private boolean isChildItem;//是否能被儿童选中

    private List<PayUserInfoEntity> selectedEntityList;//已被选的成员

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public int getMaxSelectedNum() {
        return maxSelectedNum;
    }

    public void setMaxSelectedNum(int maxSelectedNum) {
        this.maxSelectedNum = maxSelectedNum;
    }

    public int getSelectedSum() {
        return selectedSum;
    }

    public void setSelectedSum(int selectedSum) {
        this.selectedSum = selectedSum;
    }

    public boolean isChildItem() {
        return isChildItem;
    }

    public void setChildItem(boolean childItem) {
        isChildItem = childItem;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<PayUserInfoEntity> getSelectedEntityList() {
        return selectedEntityList;
    }

    public void setSelectedEntityList(List<PayUserInfoEntity> selectedEntityList) {
        this.selectedEntityList = selectedEntityList;
    }
}
