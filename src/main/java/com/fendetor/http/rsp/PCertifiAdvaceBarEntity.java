/*
 * Serializable bar data: card type, title, description, status text, tips and a nested
 * PCertiBtnEntity button.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PCertifiAdvaceBarEntity implements Serializable {
    public Integer cardType;
    public String description;
    public PCertiBtnEntity button;
    public String statusDesc;
    public String tips;
    public String title;
}
