// Stand-in for JPush (cn.jpush.android): the service an app subclasses to receive push callbacks.
// Written from the app's callers (service/JPushReceiver.kt, service/JPushMessageResultService.kt).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Declared in the manifest by its subclasses. The stand-in push service calls
 * {@link #onAliasOperatorResult} on every declared subclass when an alias call completes; the
 * message callbacks are called by whoever delivers a message (no push server is reached here).
 * The base methods do nothing.
 */
public class JPushMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
