// Stand-in for JCore (cn.jiguang.api): the switch that lets the push SDK start and collect data.
// Written from the app's caller (pktest/MainActivity.kt).
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * While the switch is off the push service does not start: JPushInterface.init does nothing and
 * alias calls report that the service is not ready. The switch is kept in memory.
 */
public class JCollectionAuth {

    private static volatile boolean auth = true;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    /** Whether the switch is on; read by JPushInterface. */
    public static boolean isAuth() {
        return auth;
    }
}
