/*
 * Holds one row of the test history: the id, title and creation time as sent, plus answerTime in
 * seconds, through plain getters and setters with no checks or conversions.
 */
package com.example.pklibrary.bean;

/**
 * A submitted test in the history list; id opens its report.
 */
public class ObjTestHistoryEntity {
    private String id;
    private String title;
    /**
     * Kept as text; nothing here parses it.
     */
    private String createDateStr;
    /** seconds */
    private int answerTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }
}
