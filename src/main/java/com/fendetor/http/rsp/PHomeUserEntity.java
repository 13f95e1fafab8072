/*
 * Serializable user entry: names, link, thanks letters, image, three PUnitEntity values for help
 * amount, cost and receive day, and an int vSrc.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PHomeUserEntity implements Serializable {
    public String name;
    public String insuranceName;
    public String jumpUrl;
    public List<String> thanksLetterList;
    public PUnitEntity helpAmount;
    public PUnitEntity cost;
    public PUnitEntity receiveDay;
    /**
     * Primitive int, so it reads 0 when never assigned.
     */
    public int vSrc;

    public String image;
}
