/*
 * Mutable holder pairing a newTemp flag, false until set, with a desc String, null until set.
 */
package com.example.pklibrary.bean;

public class TempBean {

    private boolean newTemp;
    private String desc;

    public boolean isNewTemp() {
        return newTemp;
    }

    public void setNewTemp(boolean newTemp) {
        this.newTemp = newTemp;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
