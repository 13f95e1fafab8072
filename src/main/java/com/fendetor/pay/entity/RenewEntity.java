/*
 * Getter and setter holder for renewal payment details: order number, pay sequence, product name
 * and number, pay and total amounts, insured name, protection period text, remaining days, current
 * period, a display id and a pay-all flag. Amounts, day counts and periods are all kept as
 * strings, so any arithmetic or comparison needs parsing by the caller. Nothing is validated or
 * derived, and nothing links payAmount to totalAmount. Every string stays null until set.
 */
package com.fendetor.pay.entity;

public class RenewEntity {

    private String orderNo;

    private String paySeq;

    private String productName;

    private String payAmount;

    private String insuredName;

    private String protectTimeDesc;

    private String remainProtectDay;

    private String currentPeriod;

    private String baseProductNo;

    /**
     * The only boolean field; it defaults to false, so a new instance reads as not paying all
     * until setPayAll(true).
     */
    private boolean payAll;

    private String displayId;

    private String totalAmount;

    /**
     * Returns the stored string as is; it may be null or any text, since setTotalAmount does no
     * checking.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaySeq() {
        return paySeq;
    }

    public void setPaySeq(String paySeq) {
        this.paySeq = paySeq;
    }

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getProtectTimeDesc() {
        return protectTimeDesc;
    }

    public void setProtectTimeDesc(String protectTimeDesc) {
        this.protectTimeDesc = protectTimeDesc;
    }

    public String getRemainProtectDay() {
        return remainProtectDay;
    }

    public void setRemainProtectDay(String remainProtectDay) {
        this.remainProtectDay = remainProtectDay;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public boolean isPayAll() {
        return payAll;
    }

    public void setPayAll(boolean payAll) {
        this.payAll = payAll;
    }
}
