/*
 * Holds a list of recharge orders, each an OrderListBean with the order's amounts, day counts,
 * timestamps and insured user. Neither class has logic: every accessor only reads or writes its
 * field, and values arrive either through the setters or through field reflection.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class OrderRechargeListEntity implements Serializable {


    /**
     * Null until set. getOrderList returns this same list object, so changes the caller makes to
     * it show in this entity.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Static nested, so instances can be created without an enclosing OrderRechargeListEntity.
     */
    public static class OrderListBean {

        /**
         * The only numeric field held as a long, so values beyond the int range fit; the others
         * are int and default to 0 when unset.
         */
        private long activeTime;
        private int insuredMonths;
        private String insuredUserName;
        private int userId;
        /**
         * Kept as a String next to the int amountInt; the two are set independently and nothing
         * here keeps them in step.
         */
        private String amount;
        /**
         * Because the field keeps its "is" prefix, the accessors are named isIsNotEnough and
         * setIsNotEnough with a doubled prefix, and callers must use those names.
         */
        private boolean isNotEnough;
        private int orderId;
        /**
         * Follows the same doubled naming: isIsAdvance and setIsAdvance.
         */
        private boolean isAdvance;
        private String url;
        private int remainDays;
        private String userRelType;
        private int insuranceId;
        private String insuranceName;
        private int addDays;
        /**
         * Separate from the String amount above; for example, setting amount to "30" leaves
         * amountInt at 0 until setAmountInt is called.
         */
        private int amountInt;
        private int averageCost;
        private int paymentMax;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isIsNotEnough() {
            return isNotEnough;
        }

        public void setIsNotEnough(boolean isNotEnough) {
            this.isNotEnough = isNotEnough;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public boolean isIsAdvance() {
            return isAdvance;
        }

        public void setIsAdvance(boolean isAdvance) {
            this.isAdvance = isAdvance;
        }


        public long getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(long activeTime) {
            this.activeTime = activeTime;
        }

        public int getInsuredMonths() {
            return insuredMonths;
        }

        public void setInsuredMonths(int insuredMonths) {
            this.insuredMonths = insuredMonths;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getRemainDays() {
            return remainDays;
        }

        public void setRemainDays(int remainDays) {
            this.remainDays = remainDays;
        }

        public String getUserRelType() {
            return userRelType;
        }

        public void setUserRelType(String userRelType) {
            this.userRelType = userRelType;
        }

        public int getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(int insuranceId) {
            this.insuranceId = insuranceId;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public String getInsuredUserName() {
            return insuredUserName;
        }

        public void setInsuredUserName(String insuredUserName) {
            this.insuredUserName = insuredUserName;
        }

        public int getAddDays() {
            return addDays;
        }

        public void setAddDays(int addDays) {
            this.addDays = addDays;
        }

        public int getAmountInt() {
            return amountInt;
        }

        public void setAmountInt(int amountInt) {
            this.amountInt = amountInt;
        }

        public int getAverageCost() {
            return averageCost;
        }

        public void setAverageCost(int averageCost) {
            this.averageCost = averageCost;
        }

        public int getPaymentMax() {
            return paymentMax;
        }

        public void setPaymentMax(int paymentMax) {
            this.paymentMax = paymentMax;
        }
    }
}
