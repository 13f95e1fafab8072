/*
 * Holds one apply URL string, null until set.
 */
package com.fendetor.pay.entity;

public class SignEntity {
    private String applyUrl;

    public String getApplyUrl() {
        return applyUrl;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }
}
