package com.example.pklibrary.bean;

/**
 * Posted on the default EventBus when the user logs in (true) or out (false).
 */
public class LoginEvent {
    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
