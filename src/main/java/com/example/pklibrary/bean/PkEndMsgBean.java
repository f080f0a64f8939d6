package com.example.pklibrary.bean;

import java.util.List;

/**
 * The end-of-battle message FightingActivity sends over the PK websocket (pkState "3").
 * winner stays null on a tie and is "-1" when the robot wins.
 */
public class PkEndMsgBean {
    private String username;
    private String to;
    private String from;
    private String groupId;
    private String pkState;
    private String winner;
    /** every answer of this user in the battle */
    private List<PkMessageBean.UserMsg> userMsg;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPkState() {
        return pkState;
    }

    public void setPkState(String pkState) {
        this.pkState = pkState;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public List<PkMessageBean.UserMsg> getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(List<PkMessageBean.UserMsg> userMsg) {
        this.userMsg = userMsg;
    }
}
