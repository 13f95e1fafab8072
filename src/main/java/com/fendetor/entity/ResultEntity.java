/*
 * Mutable holder for a success flag and an accompanying tips string.
 */
package com.fendetor.entity;

public class ResultEntity {

    public boolean isSucc;
    public String tips;
}
