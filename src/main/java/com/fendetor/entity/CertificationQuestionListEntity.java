/*
 * Read-only holder for one group of question-and-answer items tagged with an int type. Per the
 * class comment, type 20 marks the prepaid state.
 */
package com.fendetor.entity;

import com.fendetor.main.entity.JoinMutualQuestionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 证明页常见问题，按 type 区分保障类型（20 为预付状态）
 */
public class CertificationQuestionListEntity implements Serializable {

    private int type;
    private List<JoinMutualQuestionEntity.QuestionsBean> questions;

    public int getType() {
        return type;
    }

    public List<JoinMutualQuestionEntity.QuestionsBean> getQuestions() {
        return questions;
    }
}
