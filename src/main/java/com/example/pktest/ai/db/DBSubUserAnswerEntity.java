/*
 * Plain DBFlow model: its four key fields and userAnswer are read and written only through the
 * getters and setters, which assign the fields directly with no checks.
 */
package com.example.pktest.ai.db;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One stored answer to a subjective question. QType, BigTid, SmallTid and correctType together
 * form the key (see DBSubUserAnswerEntity_Table); userAnswer is the text the user typed.
 */
@Table(database = AppDatabase.class)
public class DBSubUserAnswerEntity extends BaseModel {

    /**
     * Because all four fields form the key, saving another answer with the same four values names
     * the same row. Changing any one of them names a different row.
     */
    @PrimaryKey
    private String QType;
    @PrimaryKey
    private String BigTid;
    @PrimaryKey
    private String SmallTid;
    @PrimaryKey
    private String correctType;
    /**
     * The only column outside the key.
     */
    private String userAnswer;

    public String getQType() {
        return QType;
    }

    public void setQType(String QType) {
        this.QType = QType;
    }

    public String getBigTid() {
        return BigTid;
    }

    public void setBigTid(String bigTid) {
        BigTid = bigTid;
    }

    public String getSmallTid() {
        return SmallTid;
    }

    public void setSmallTid(String smallTid) {
        SmallTid = smallTid;
    }

    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
