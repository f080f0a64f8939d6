/*
 * Wraps one public, mutable String info taken unchecked from the constructor, so it may be null.
 */
package com.example.pklibrary.bean.Event;

public class YearSetEvent {
    public String info;

    public YearSetEvent(String info) {
        this.info = info;
    }
}
