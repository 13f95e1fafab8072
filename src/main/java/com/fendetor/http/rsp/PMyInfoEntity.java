/*
 * Serializable holder for the personal info page: one summary, five PMyInfoItemEntity entries of
 * the same shape, and lists of more-service items and banners.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PMyInfoEntity implements Serializable {
    public PMyInfoSummeryEntity userSummery;
    public PMyInfoItemEntity medicalCard;
    public PMyInfoItemEntity phoneDoctor;
    public PMyInfoItemEntity medicalExamination;
    public PMyInfoItemEntity insurance;
    public PMyInfoItemEntity evaluation;
    public List<PMineMoreItemEntity> moreServiceList;
    public List<PMineBannerEntity> portraitVoList;
}
