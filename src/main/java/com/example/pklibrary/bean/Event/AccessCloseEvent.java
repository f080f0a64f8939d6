/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.example.pklibrary.bean.Event;

public class AccessCloseEvent {
}
