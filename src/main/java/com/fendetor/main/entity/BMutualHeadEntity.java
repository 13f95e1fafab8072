package com.fendetor.main.entity;

import com.fendetor.http.rsp.PHomeAdEntity;
import com.fendetor.http.rsp.PHomeBtnBarEntity;
import com.fendetor.http.rsp.PHomeNumCfgEntity;

import java.util.List;

/**
 * Plain data for a list header: ad items, a button bar list and a number configuration.
 */
public class BMutualHeadEntity{
    public List<PHomeAdEntity> headAdList;
    public List<PHomeBtnBarEntity> barList;
    public PHomeNumCfgEntity numCfgEntity;
}
