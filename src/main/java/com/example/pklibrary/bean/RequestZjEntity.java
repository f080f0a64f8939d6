package com.example.pklibrary.bean;

import java.util.List;

/**
 * Body of an objective test submission. type XKCS (a law's test, with lawId) or ZJCS (a
 * chapter's test, with chapterId); other tests send exerciseId.
 */
public class RequestZjEntity {
    private String exerciseId;
    private String lawId;
    private String chapterId;
    private String type;
    private List<Answers> userAnswers;

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Answers> getUserAnswers() {
        return userAnswers;
    }

    public void setUserAnswers(List<Answers> userAnswers) {
        this.userAnswers = userAnswers;
    }

    /**
     * One answer: question id, the answer and the seconds spent.
     */
    public static class Answers {
        private String id;
        private String a;
        private int t;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}
