/*
 * Serializable holder of two strings, phone and time, with no logic.
 */
package com.fendetor.main.entity;

import java.io.Serializable;

public class BKFEntity implements Serializable{
    public String phone;
    public String time;
}
