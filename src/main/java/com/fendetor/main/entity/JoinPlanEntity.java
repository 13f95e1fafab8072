/*
 * Read-only holder for one page URL string.
 */
package com.fendetor.main.entity;

import java.io.Serializable;

/**
 * 加入互助计划页面地址
 */
public class JoinPlanEntity implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
