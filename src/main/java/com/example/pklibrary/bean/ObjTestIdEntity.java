package com.example.pklibrary.bean;

/**
 * A question id of a test, with the answer and seconds saved for resuming it.
 * Law tests send the id in tid, the other tests in id.
 */
public class ObjTestIdEntity {
    private String id;
    private String tid;
    private String userAnswer;
    /** seconds spent on the question */
    private int useTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
