/*
 * Holds one age row. toString shows birth year, age and CommonMethod.getYear(bornYear), except at
 * age 66, which gets a fixed over-65 message.
 */
package com.fendetor.auth.entity;

import com.util.CommonMethod;

public class BAgeEntity {

    public int bornYear;
    public int old;
    public String zodiac;

    @Override
    public String toString() {

        if(old!=66) {

            return "出生于"+bornYear+"年, " + old + "周岁   属"+
                    CommonMethod.getYear(bornYear);

        } else {
            return "年龄已经超过了65周岁";
        }
    }
}
