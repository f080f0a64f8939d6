/*
 * Plain data holder for the AI grading of one subjective item. It carries totals for the whole
 * item and a list of per-sub-question gradings, each with the standard answer, the user's answer
 * and two client-side playback flags. It has getters and setters only and no logic, so any rules
 * about the values rest with whoever fills or reads it.
 */
package com.example.pktest.ai.entity;

import java.util.List;

/**
 * AI report of a subjective item (aiChapterSys/reportAi), with one entry per sub-question.
 */
public class ReportAIEntityDf {
    /**
     * Read and written only through the accessors; nothing here validates it.
     */
    private String typeName;
    private String content;
    /** seconds */
    private int answerTime;
    /**
     * Item-level points, kept apart from the per-sub-question scores in detailesZgs; nothing here
     * sums one into the other.
     */
    private int score;
    private int userScore;
    /**
     * Null until setDetailesZgs is called, so code that iterates it must handle null as well as an
     * empty list.
     */
    private List<DetailesZgsBean> detailesZgs;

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

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public List<DetailesZgsBean> getDetailesZgs() {
        return detailesZgs;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getDetailesZgs.
     */
    public void setDetailesZgs(List<DetailesZgsBean> detailesZgs) {
        this.detailesZgs = detailesZgs;
    }

    /**
     * The AI's grading of one sub-question. play/audioPlay are client state: whether the
     * standard answer is being read aloud / the audio is playing.
     */
    public static class DetailesZgsBean {
        /**
         * Sub-question text, separate from the outer content field.
         */
        private String content;
        /** 标准答案 */
        private String answerAi;
        /** 用户答案 */
        private String userAnswerAi;
        private int score;
        private int userScore;
        /**
         * Both flags start false and are independent: nothing in this class stops play and
         * audioPlay from being true at once.
         */
        private boolean play;
        private boolean audioPlay;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAnswerAi() {
            return answerAi;
        }

        public void setAnswerAi(String answerAi) {
            this.answerAi = answerAi;
        }

        public String getUserAnswerAi() {
            return userAnswerAi;
        }

        public void setUserAnswerAi(String userAnswerAi) {
            this.userAnswerAi = userAnswerAi;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public boolean isPlay() {
            return play;
        }

        /**
         * Client-only state; setting it has no effect beyond this field.
         */
        public void setPlay(boolean play) {
            this.play = play;
        }

        public boolean isAudioPlay() {
            return audioPlay;
        }

        public void setAudioPlay(boolean audioPlay) {
            this.audioPlay = audioPlay;
        }
    }
}
