/*
 * Serializable course with name, logo and price kept as a string.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PMedicalCourseEntity implements Serializable {
    public String name;
    public String logo;
    public String price;
}
