package com.example.pktest.ai.db;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A paper the user left before submitting: whose it is (userId), what kind (zkgType,
 * questionType, correctType), which paper (spare1 holds the volume id), the page reached
 * (position) out of size pages, and when it was saved (timeStamp, in milliseconds). id is the
 * row's auto-increment key, 0 until the row is inserted.
 */
@Table(database = AppDatabase.class)
public class DBQuestionHistoryEntity extends BaseModel {

    @PrimaryKey(autoincrement = true)
    private long id;
    private String userId;
    private long timeStamp;
    private String zkgType;
    private String questionType;
    private String correctType;
    private String spare1;
    private int position;
    private int size;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getZkgType() {
        return zkgType;
    }

    public void setZkgType(String zkgType) {
        this.zkgType = zkgType;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
