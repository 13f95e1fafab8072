/*
 * Holds an integer type read from page JSON, which getTpye returns.
 */
package com.fendetor.webview.entity;

import java.io.Serializable;

public class CertificationSuccessEntity implements Serializable{

    private int type;

    public int getTpye() {
        return type;
    }
}
