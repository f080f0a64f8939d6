package com.example.pktest.ai.entity;

/**
 * An AI homework volume of a class (myAiHomeworkVolumn/getAiHomework). continue and
 * lastPosition are set on the client from the local answering history.
 */
public class QuestionListEntity {
    private String id;
    private String title;
    /** "0" not answered yet */
    private String exerciseStatus;
    /** tip shown before answering */
    private String prompt;
    /** deadline as yyyy-MM-dd */
    private String endTime;
    /** deadline in epoch milliseconds */
    private long endDate;
    /** server time in epoch milliseconds */
    private long currentTime;
    private int lastPosition;
    /** client state: saved progress exists */
    private boolean isContinue;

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

    public String getExerciseStatus() {
        return exerciseStatus;
    }

    public void setExerciseStatus(String exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }
}
