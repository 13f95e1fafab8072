/*
 * Serializable content for a relation-choice dialog: which relation type triggered it, its title
 * and hint text, and the list of options to show. Lombok's @Data supplies accessors, equals,
 * hashCode and toString for the outer fields only; the nested option class has no annotation and
 * writes its own getters and setters.
 */
package com.fendetor.main.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SelectRelationInfoEntity implements Serializable {
    /**
     * 需要展示对话框的对应的关系类型:1(当前选中的是父母) 2:（当前选中的是未成年子女）
     */
    private int showRelationType;
    /**
     * 弹窗title
     */
    private String showDialogTitle;
    /**
     * 弹窗提示
     */
    private String showDialogHintDesc;

    private List<RelationInfoEntity> showContentList;

    /**
     * One option row holding two title strings, a count already chosen, a maximum allowed and a
     * selected flag.
     */
    public static class RelationInfoEntity {
        /**
         *   showRelationType为1(父母)展示：0：长辈、 1：未成年子女、2：配偶或未成年子女
         *   showRelationType为2(子女)展示：0：兄弟姐妹、1：祖孙三代、 2：配偶或父母或祖父母或外祖父母
         * */
        private String showSecondLevelTitle;
        /**
         * showRelationType为1(父母)展示 1：最多只能选择2位长辈
         *  showRelationType为2(子女)展示 1：最多只能选择2位
         *
         */
        private String showFirstLevelTitle;
        /**
         * 标识:已经选择的总是
         */
        private int alreadySelectedSum;
        /**
         * 允许选择的最大数值
         */
        private int selectedMaxSum;
        /**
         * 是否已经选中
         */
        private boolean isSelected;

        /**
         * No check here ties alreadySelectedSum to selectedMaxSum; a zero maximum is stored as is.
         */
        public int getAlreadySelectedSum() {
            return alreadySelectedSum;
        }

        public void setAlreadySelectedSum(int alreadySelectedSum) {
            this.alreadySelectedSum = alreadySelectedSum;
        }

        public int getSelectedMaxSum() {
            return selectedMaxSum;
        }

        public void setSelectedMaxSum(int selectedMaxSum) {
            this.selectedMaxSum = selectedMaxSum;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getShowFirstLevelTitle() {
            return showFirstLevelTitle;
        }

        public void setShowFirstLevelTitle(String showFirstLevelTitle) {
            this.showFirstLevelTitle = showFirstLevelTitle;
        }
    }
}
