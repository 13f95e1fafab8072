/*
 * Maps whole amounts to fixed code strings, and getCodeByAmt scans values() in declaration order
 * for the constant with a given amount. No two constants share an amount, so at most one can
 * match: 29 gives TWENTY_NINE, and 25 gives null, which callers must handle.
 */
package com.fendetor.pay.entity;

public enum AmtCodeEnum {
    TEN(10, "cHJpY2Uw"),
    NINETEEN(19, "cHJpY2Ux"),
    TWENTY_NINE(29, "cHJpY2Uy"),
    FOURTY(40, "cHJpY2Uz"),
    SIXTY(60, "cHJpY2U1"),
    SEVENTTY(70, "cHJpY2U2"),
    EIGHTY(80, "cHJpY2U3"),
    NINETY(90, "cHJpY2U4"),
    NINE(9, "cHJpY2U5"),
    THIRTY(30, "cHJpY2UxMQ=="),
    FIFTH(50, "cHJpY2UxMg=="),
    ONE_HUNDRED(100, "cHJpY2UxMw=="),
    ONE_HUNDRED_FIFTY(150, "cHJpY2UxNA=="),
    TWO_HUNDRED(200, "cHJpY2UxNQ=="),
    THREE_HUNDRED(300, "cHJpY2UxNg=="),
    THREE_HUNDRED_FIFTY(350, "cHJpY2UxNw=="),
    THREE(3, "cHJpY2UxOA=="),
    ONE(1, "cHJpY2UxOQ=="),
    FIFTEEN(15, "Vrw+9v8zMATpEJRDWOlapp1");
    /**
     * code is an opaque string that is passed through as given; nothing here parses it.
     */
    private int amt;
    private String code;

    AmtCodeEnum(int amt, String code) {
        this.amt = amt;
        this.code = code;
    }

    public int getAmt() {
        return amt;
    }

    public String getCode() {
        return code;
    }

    public static AmtCodeEnum getCodeByAmt(int amt) {
        for (AmtCodeEnum en : AmtCodeEnum.values()) {
            if (en != null && en.getAmt() == amt) {
                return en;
            }
        }
        return null;
    }
}
