/*
 * Serializable value and unit pair, both held as strings.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PUnitEntity implements Serializable {

    public String value;
    public String unit;

}
