// Stand-in for JPush (cn.jpush.android): the push SDK's entry points. Written from the app's
// callers (http/HttpUtil.kt, utils/SharePreferencesUtil.kt, pktest/MainActivity.kt). No push
// server is reached: the state lives in memory.
package cn.jpush.android.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.service.JPushMessageService;

/**
 * Keeps whether the service started, the alias and the badge number. Alias calls complete
 * asynchronously: the result goes, on the main thread, to every JPushMessageService subclass the
 * app's manifest declares. Error codes follow the SDK's documented ones: 6001 empty alias, 6002
 * service not started (init not called, or collection switched off), 6003 invalid characters,
 * 6004 longer than 40 bytes.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final Pattern VALID_ALIAS = Pattern.compile("[\\p{L}\\p{N}_@!#$&*+=.|]+");

    private static volatile boolean started;
    private static volatile String alias;
    private static volatile int badgeNumber;

    public static void init(Context context) {
        if (!JCollectionAuth.isAuth()) {
            Log.w(TAG, "init ignored: collection is switched off");
            return;
        }
        started = true;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = Math.max(0, number);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        int code;
        if (newAlias == null || newAlias.isEmpty()) {
            code = 6001;
        } else if (!started) {
            code = 6002;
        } else if (!VALID_ALIAS.matcher(newAlias).matches()) {
            code = 6003;
        } else if (newAlias.getBytes(StandardCharsets.UTF_8).length > 40) {
            code = 6004;
        } else {
            alias = newAlias;
            code = 0;
        }
        report(context, new JPushMessage(code == 0 ? newAlias : alias, sequence, code));
    }

    public static void deleteAlias(Context context, int sequence) {
        int code;
        if (!started) {
            code = 6002;
        } else {
            alias = null;
            code = 0;
        }
        report(context, new JPushMessage(alias, sequence, code));
    }

    private static void report(Context context, final JPushMessage message) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final List<JPushMessageService> receivers = declaredServices(app);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (JPushMessageService receiver : receivers) {
                    receiver.onAliasOperatorResult(app, message);
                }
            }
        });
    }

    private static List<JPushMessageService> declaredServices(Context context) {
        List<JPushMessageService> result = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) {
                return result;
            }
            for (ServiceInfo service : info.services) {
                Class<?> type;
                try {
                    type = Class.forName(service.name, false, context.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (JPushMessageService.class.isAssignableFrom(type)) {
                    result.add((JPushMessageService) type.getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot reach the declared push services", e);
        }
        return result;
    }
}
