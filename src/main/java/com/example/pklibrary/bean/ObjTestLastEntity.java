/*
 * Mutable holder for an int countDownTime, an int lastPosition and an ArrayList of
 * ObjTestIdEntity, with plain accessors.
 */
package com.example.pklibrary.bean;

import java.util.ArrayList;

public class ObjTestLastEntity {
    private int countDownTime;
    /**
     * lastPosition is not checked against the size of lastIds; both ints read 0 and lastIds reads
     * null until set.
     */
    private int lastPosition;
    private ArrayList<ObjTestIdEntity> lastIds;

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public ArrayList<ObjTestIdEntity> getLastIds() {
        return lastIds;
    }

    public void setLastIds(ArrayList<ObjTestIdEntity> lastIds) {
        this.lastIds = lastIds;
    }
}
