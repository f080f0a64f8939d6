/*
 * Request body for submitting one item's answers: the item id, the total answering time and one
 * entry per answered sub-question. Only getters and setters sit here, so the order of questionList
 * is whatever the caller builds.
 */
package com.example.pktest.ai.entity;

import java.util.List;

/**
 * Body of aiChapterSys/submintAI: the answers of one item.
 */
public class RequestSubmitAIEntity {
    private String itemId;
    /** seconds */
    private int answerTime;
    /**
     * Null until set; the entries go out in list order.
     */
    private List<QuestionListBean> questionList;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * The answer to one sub-question.
     */
    public static class QuestionListBean {
        /**
         * Sub-question id, distinct from the outer itemId.
         */
        private String id;
        private String answer;
        /**
         * Held as a String, not a boolean, so any flag values are whatever the caller puts in.
         */
        private String isOption;
        /**
         * An explicit position, kept as well as the entry's place in questionList; nothing here
         * keeps the two in step.
         */
        private int sort;
        /**
         * Time for this one sub-question, separate from the item-level answerTime; nothing checks
         * that these add up to the total.
         */
        private int answerTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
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

        public int getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }
    }
}
