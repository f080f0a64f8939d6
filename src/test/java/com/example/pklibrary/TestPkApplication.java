package com.example.pklibrary;

import java.lang.reflect.Field;

/**
 * PkApplication for the tests: Robolectric starts a new application for each test in the same
 * class loader, so the process-wide state the app keeps in statics (the login flags, the cached
 * preferences file, the cookie jar, EventBus's subscribers) is reset first, as a new process has it.
 */
public class TestPkApplication extends PkApplication {
    @Override
    public void onCreate() {
        set("com.example.pklibrary.utils.SharePreferencesUtil", "preferences", null);
        set("com.example.pklibrary.http.HttpUtil", "cookieJar", null);
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        set("com.example.pklibrary.PkApplication", "isLogin", false);
        set("com.example.pklibrary.PkApplication", "isPermissionsExpired", false);
        set("com.example.pklibrary.PkApplication", "currentTemplate", null);
        set("com.example.pklibrary.PkApplication", "currentTemplateId", null);
        set("com.example.pklibrary.PkApplication", "validDate", null);
        set("com.example.pklibrary.PkApplication", "examDate", null);
        set("com.example.pklibrary.PkApplication", "mQuestionMode", "1");
        super.onCreate();
    }

    private static void set(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + field, e);
        }
    }
}
