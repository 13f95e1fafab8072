/*
 * Holder listing one confirmation result per entry: person name, insurance name, amount in fen and
 * a status code. Dividing the amount by 100 gives yuan, so 12345 is 123.45 yuan. The list has no
 * default and is null unless filled.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * 健康告知确认结果
 */
public class QueryHealthyConditionInfoEntity implements Serializable {

    private List<ConfirmResultListBean> confirmResultList;

    public List<ConfirmResultListBean> getConfirmResultList() {
        return confirmResultList;
    }

    /**
     * confirmStatus: 1 确认成功, 2 确认失败; amount 单位为分
     */
    public static class ConfirmResultListBean implements Serializable {
        private String name;
        private String insuranceName;
        private long amount;
        private int confirmStatus;

        public String getName() {
            return name;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public long getAmount() {
            return amount;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }
    }
}
