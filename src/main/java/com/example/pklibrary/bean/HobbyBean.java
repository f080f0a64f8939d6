package com.example.pklibrary.bean;

/**
 * A study preference (smawhitelist/hobbies). selected marks the user's current one; Kotlin reads
 * it both as isSelected and as selected.
 */
public class HobbyBean {

    private String id;
    private String hoName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHoName() {
        return hoName;
    }

    public void setHoName(String hoName) {
        this.hoName = hoName;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
