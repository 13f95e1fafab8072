/*
 * Serializable holder of chosen members, split into three lists by relation; Lombok generates a
 * getter and setter for each list, and each list starts null.
 */
package com.fendetor.main.entity;

import com.fendetor.pay.entity.PayUserInfoEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SelectedFamilyData implements Serializable {
    /**
     * 未成年子女
     */
    private List<PayUserInfoEntity> childData;
    /**
     * 长辈数据
     */
    private List<PayUserInfoEntity> parentData;
    /**
     * 本人或配偶
     */
    private List<PayUserInfoEntity> selfOrLoverData;
}
