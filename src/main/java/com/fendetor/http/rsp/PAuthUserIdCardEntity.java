/*
 * Pairs a masked name with a masked id-card number; toString builds the display line announcing a
 * just-completed verification.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PAuthUserIdCardEntity implements Serializable {

    public String maskName;
    public String maskIdcard;


    @Override
    public String toString() {
        return "刚刚 " + maskName + " " + maskIdcard + "  已完成认证";
    }
}
