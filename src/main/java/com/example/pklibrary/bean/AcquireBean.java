/*
 * Mutable holder for one invitee record: five String fields, each read and written only through
 * its own plain getter and setter, with no checks, defaults or conversion, so every field stays
 * null until set.
 */
package com.example.pklibrary.bean;

public class AcquireBean {
    private String inviteeUserId;

    private String ncName;

    private String loadImage;

    private String inviteePhone;
    /**
     * registerTime is stored as text; nothing here parses or validates it as a date.
     */
    private String registerTime;

    public String getInviteePhone() {
        return inviteePhone;
    }

    public void setInviteePhone(String inviteePhone) {
        this.inviteePhone = inviteePhone;
    }

    public String getInviteeUserId() {
        return inviteeUserId;
    }

    public void setInviteeUserId(String inviteeUserId) {
        this.inviteeUserId = inviteeUserId;
    }

    public String getLoadImage() {
        return loadImage;
    }

    public void setLoadImage(String loadImage) {
        this.loadImage = loadImage;
    }

    public String getNcName() {
        return ncName;
    }

    public void setNcName(String ncName) {
        this.ncName = ncName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
}
