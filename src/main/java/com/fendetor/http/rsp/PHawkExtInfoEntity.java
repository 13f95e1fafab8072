/*
 * Serializable extra details for a PHawkResEntity: a link, a time and three amounts held as
 * strings.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PHawkExtInfoEntity implements Serializable {
    public String url;
    public String huzhurenshu;// 互助人数
    public String fentanjine;// 分摊金额
    public String shengyu;// 剩余金额
    public String time;
}
