/*
 * Wraps one public, mutable int status that the constructor sets and any holder can later
 * overwrite.
 */
package com.example.pklibrary.bean.Event;

public class AvatarEvent {
    public int status;

    public AvatarEvent(int status) {
        this.status = status;
    }
}
