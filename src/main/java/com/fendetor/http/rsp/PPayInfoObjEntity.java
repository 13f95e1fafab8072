/*
 * Serializable wrapper holding one PPayInfoEntity under payInfo.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PPayInfoObjEntity implements Serializable {
    public PPayInfoEntity payInfo;
}
