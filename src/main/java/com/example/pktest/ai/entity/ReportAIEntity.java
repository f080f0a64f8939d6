/*
 * Plain data holder for an AI report: the outer class carries fields for one item plus several
 * counters whose names end in All, and QuestionListBean carries one entry per sub-question with
 * standard and user answers, score text and parsing strings. No method holds any logic; each
 * getter returns its field and each setter replaces it. Every String and list therefore stays
 * null, and every int 0, until something sets it.
 */
package com.example.pktest.ai.entity;

import java.util.List;

/**
 * Only the implicit no-arg constructor exists, so an instance starts empty and is filled through
 * its setters.
 */
public class ReportAIEntity {
    /**
     * score : 100
     * answerTime : 10
     * sort : 1
     * userScore : 100/100
     * type : 单选题、多选题、判断题
     * content : 题干
     * comment : 解析
     */

    private String id;
    private String law;
    private String content;
    /**
     * answerTime and score are ints, but userScore is a String; its note shows a slash-joined form
     * such as "100/100", so it cannot be added up like the int fields.
     */
    private int answerTime;
    private int score;
    /**
     * A single label string; its note lists three possible question kinds that the field can name.
     */
    private String type;
    private String userScore;
    private int sort;
    /**
     * answerAi : 标准答案
     * userAnswerAi : 用户答案
     * wordsScoreExplain : 得分
     * isOption : true true对 false错
     */

    private List<QuestionListBean> questionList;

    /**
     * Kept as text rather than a boolean, the same as isOption in QuestionListBean, so a
     * true/false flag here is a string.
     */
    private String itemIsOption;
    /**
     * These four ints default to 0, so a 0 read back cannot be told apart from a value that was
     * never set.
     */
    private int scoreAll;
    private int answerTimeAll;
    private int userScoreAll;
    private int userItemScore;

    private String comment;


    public int getScoreAll() {
        return scoreAll;
    }

    public void setScoreAll(int scoreAll) {
        this.scoreAll = scoreAll;
    }

    public String getLaw() {
        return law;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }


    public int getAnswerTimeAll() {
        return answerTimeAll;
    }

    public void setAnswerTimeAll(int answerTimeAll) {
        this.answerTimeAll = answerTimeAll;
    }

    public int getUserScoreAll() {
        return userScoreAll;
    }

    public void setUserScoreAll(int userScoreAll) {
        this.userScoreAll = userScoreAll;
    }

    public int getUserItemScore() {
        return userItemScore;
    }

    public void setUserItemScore(int userItemScore) {
        this.userItemScore = userItemScore;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public String getItemIsOption() {
        return itemIsOption;
    }

    public void setItemIsOption(String itemIsOption) {
        this.itemIsOption = itemIsOption;
    }

    /**
     * One sub-question entry; its id is an int, while the outer class keeps id as a String.
     */
    public static class QuestionListBean {
        private int id;
        private int sort;
        private int score;
        /**
         * content : 题干
         * answerAi : 标准答案
         * userAnswerAi : 用户答案
         * wordsScoreExplain : 得分
         * isOption : true true对 false错
         */

        private String content;
        private String answerAi;
        private String userAnswerAi;
        private String wordsScoreExplain;
        /**
         * A String holding true/false as text, not a boolean field.
         */
        private String isOption;

        /**
         * isPlay and isAudioPlay are tied to no other field; both start false and change only
         * through setPlay and setAudioPlay, and by bean naming their property names are play and
         * audioPlay.
         */
        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }


        public boolean isAudioPlay() {
            return isAudioPlay;
        }

        public void setAudioPlay(boolean audioPlay) {
            isAudioPlay = audioPlay;
        }

        /**
         * Declared after their accessors, which Java allows; placement has no effect on behaviour.
         */
        private boolean isAudioPlay;
        private boolean isPlay;


        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        private String comment;
        /**
         * An int here, while the outer class keeps userScore as a String.
         */
        private int userScore;
        /**
         * answer and userAnswer are separate from answerAi and userAnswerAi; setting one pair
         * never changes the other.
         */
        private String answer;
        private String userAnswer;
        /**
         * The three parsing strings are independent and each stays null until set.
         */
        private String videoParsing;
        private String imageParsing;
        private String audioParsing;

        public String getUserAnswerAi() {
            return userAnswerAi;
        }

        public void setUserAnswerAi(String userAnswerAi) {
            this.userAnswerAi = userAnswerAi;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }


        public String getWordsScoreExplain() {
            return wordsScoreExplain;
        }

        public void setWordsScoreExplain(String wordsScoreExplain) {
            this.wordsScoreExplain = wordsScoreExplain;
        }

        public String getIsOption() {
            return isOption;
        }

        public void setIsOption(String isOption) {
            this.isOption = isOption;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public String getVideoParsing() {
            return videoParsing;
        }

        public void setVideoParsing(String videoParsing) {
            this.videoParsing = videoParsing;
        }

        public String getImageParsing() {
            return imageParsing;
        }

        public void setImageParsing(String imageParsing) {
            this.imageParsing = imageParsing;
        }

        public String getAudioParsing() {
            return audioParsing;
        }

        public void setAudioParsing(String audioParsing) {
            this.audioParsing = audioParsing;
        }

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
    }
}
