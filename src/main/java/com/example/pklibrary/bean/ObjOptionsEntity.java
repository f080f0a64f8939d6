package com.example.pklibrary.bean;

/**
 * One option row of an objective question, built on the client from the question's a..d.
 * answerType in analysis mode: "1", "2" or "3" as ObjectiveTestFragment sets it.
 */
public class ObjOptionsEntity {
    /** A..D, or √/× for a true/false question */
    private String option;
    private String content;
    private String answerType;
    /** whether the user picked it */
    private boolean select;

    public ObjOptionsEntity(String option, String content) {
        this.option = option;
        this.content = content;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
