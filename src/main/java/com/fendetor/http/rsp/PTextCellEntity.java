/*
 * Serializable text cell: text, color codes as strings, and an Integer minimum-version background
 * color.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PTextCellEntity implements Serializable {
    public String text;
    public String textColorCode;
    public String bgColorCode;
    //最小版本app背景颜色
    public Integer minAppBgColorCode;
}
