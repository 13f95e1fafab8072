/*
 * The outer class has no fields and only holds QuestionsBean, which pairs one question with its
 * answer lines. CertificationQuestionListEntity reuses this bean for its list.
 */
package com.fendetor.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 加入互助常见问题（阿波罗配置 questions 的元素）
 */
public class JoinMutualQuestionEntity implements Serializable {

    /**
     * 一个问题及其回答，每条回答单独成行
     */
    public static class QuestionsBean implements Serializable {
        private String question;
        private List<String> answers;

        public String getQuestion() {
            return question;
        }

        public List<String> getAnswers() {
            return answers;
        }
    }
}
