/*
 * Serializable counters for people in four relation groups: public fields hold current counts, and
 * private fields with getters and setters hold selected counts plus a total. selectedAllNum is
 * stored, not computed, so a caller that changes a group count must also set the total. For
 * example, setting self to 1 and child to 2 leaves the total unchanged until setSelectedAllNum(3).
 * Nothing checks that a selected count stays within the matching current count.
 */
package com.fendetor.pay.entity;

import java.io.Serializable;

public class SelectedAddPeopleNumEntity implements Serializable {

    public int curentParentNum;

    public int currentSelfNum;

    public int currentChildNum;

    public int currentLoverNum;

    private int selectedSelfNum;//已选择本人

    private int selectedLoverNum;//已选择配偶

    private int selectedChildNum;//已选择子女


    private int selectedParentNum;//已选择父母数
    private int selectedAllNum;//已选择总人数

    public int getSelectedChildNum() {
        return selectedChildNum;
    }

    public void setSelectedChildNum(int selectedChildNum) {
        this.selectedChildNum = selectedChildNum;
    }

    public int getSelectedParentNum() {
        return selectedParentNum;
    }

    public void setSelectedParentNum(int selectedParentNum) {
        this.selectedParentNum = selectedParentNum;
    }

    public int getSelectedAllNum() {
        return selectedAllNum;
    }

    public void setSelectedAllNum(int selectedAllNum) {
        this.selectedAllNum = selectedAllNum;
    }

    public int getSelectedSelfNum() {
        return selectedSelfNum;
    }

    public void setSelectedSelfNum(int selectedSelfNum) {
        this.selectedSelfNum = selectedSelfNum;
    }

    public int getSelectedLoverNum() {
        return selectedLoverNum;
    }

    public void setSelectedLoverNum(int selectedLoverNum) {
        this.selectedLoverNum = selectedLoverNum;
    }
}
