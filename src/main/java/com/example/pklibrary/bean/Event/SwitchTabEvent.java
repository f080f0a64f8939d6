package com.example.pklibrary.bean.Event;

/**
 * Asks HomeActivity to show the page at position (0 home ... 4 mine).
 */
public class SwitchTabEvent {
    public int position;

    public SwitchTabEvent(int position) {
        this.position = position;
    }
}
