/*
 * Holds one item with no logic of its own. The outer fields describe the stem, and each
 * QuestionListBean in questionList carries one sub-question's id, text, isOption value and sort
 * value.
 */
package com.example.pktest.ai.entity;

import java.util.List;

/**
 * A subjective item to answer (aiChapterSys/question): the stem and its sub-questions.
 */
public class DoQuestionEntity {
    private String id;
    private String typeName;
    /** 题干, may start with a tip */
    private String content;
    /**
     * Null until setQuestionList is called. The getter hands back the stored list itself, so
     * changes to that list show in the entity.
     */
    private List<QuestionListBean> questionList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * A sub-question of the item.
     */
    public static class QuestionListBean {
        /**
         * Each sub-question has its own id field, distinct from the enclosing DoQuestionEntity's
         * id.
         */
        private String id;
        private String content;
        /** passed back unchanged with the answer */
        private String isOption;
        /**
         * This is an int, so it reads 0 when never set. Nothing here orders questionList by it.
         */
        private int sort;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIsOption() {
            return isOption;
        }

        public void setIsOption(String isOption) {
            this.isOption = isOption;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
