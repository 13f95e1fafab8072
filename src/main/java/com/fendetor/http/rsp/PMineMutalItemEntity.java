/*
 * Serializable item with an int status, names, button text, amount and left and right strings.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMineMutalItemEntity implements Serializable {
    public int status;
    public String name;

    public String btnTxt;
    public String insuranceName;
    public String amt;
    public String strLeft;
    public String strRight;
}
