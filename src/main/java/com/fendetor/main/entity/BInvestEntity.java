/*
 * Serializable holder for one picture address; buildInvestEntity returns a new instance with a
 * fixed image address on each call.
 */
package com.fendetor.main.entity;

import java.io.Serializable;

public class BInvestEntity implements Serializable{
    public String picUrl;
    public static final BInvestEntity buildInvestEntity(){
        BInvestEntity bInvestEntity = new BInvestEntity();
        bInvestEntity.picUrl = "https://assets.example/app/imgs/pj_touzijigou.png";
        return bInvestEntity;
    }
}
