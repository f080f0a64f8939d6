/*
 * Has no fields or methods, so two instances differ only by identity.
 */
package com.example.pklibrary.bean.Event;

public class ForegroundEvent {
}
